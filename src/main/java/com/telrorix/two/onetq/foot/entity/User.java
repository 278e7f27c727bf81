package com.telrorix.two.onetq.foot.entity;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user, as the server returns it on login/register and as it is stored locally.
 */
public class User extends DataSupport {
    /**
     * LitePal stores these fields as columns of the local row.
     */
    public int userId;
    private String username;
    /**
     * The password is kept locally for the chat sign-in; the server does not send it.
     */
    public String pwd;
    public String img;

    /**
     * The newest stored row is the signed-in user, the same rule as DataSupport.findLast(User.class);
     * null when nobody is signed in.
     */
    public static User getLoginUser() {
        return DataSupport.findLast(User.class);
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getImg() {
        return img;
    }

    /**
     * This changes only this object. The stored row keeps the old image until the object is saved.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
