/*
 * Checks whether LitePal has created a table for a model class. The class name is mapped to a
 * table name, its case is normalised, and the existence check runs against the open LitePal
 * database.
 */
package com.telrorix.two.onetq.common.util;

import org.litepal.LitePal;
import org.litepal.util.BaseUtility;
import org.litepal.util.DBUtility;

public class LitePalUtil {

    /**
     * 判断当前表是否存在
     */
    public static boolean isTableExist(Class clazz) {
        return DBUtility.isTableExists(BaseUtility.changeCase
                (DBUtility.getTableNameByClassName(clazz.getName()))
                , LitePal.getDatabase());
    }
}
