/*
 * Bean holding the qq and weichar strings. Because it extends LitePal's DataSupport, an instance
 * can be saved to and queried from the local LitePal database.
 */
package com.telrorix.two.onetq.net.netbean;

import org.litepal.crud.DataSupport;

/**
 * 客户信息
 */

public class Customer extends DataSupport{

    private String qq;
    private String weichar;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeichar() {
        return weichar;
    }

    public void setWeichar(String weichar) {
        this.weichar = weichar;
    }
}
