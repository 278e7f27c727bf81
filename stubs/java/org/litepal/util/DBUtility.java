// Stand-in for LitePal's org.litepal.util.DBUtility: table names and table lookup in sqlite_master.
package org.litepal.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBUtility {

    /** The simple class name, e.g. "a.b.User" gives "User". */
    public static String getTableNameByClassName(String className) {
        return className == null ? null : className.substring(className.lastIndexOf('.') + 1);
    }

    public static boolean isTableExists(String tableName, SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND lower(name) = lower(?)",
                new String[]{tableName});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }
}
