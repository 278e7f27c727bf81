/*
 * Holds a user profile with getters only and no setters or constructor, so its five fields get
 * values only through reflection-based deserialization.
 */
package com.telrorix.two.onetq.foot.entity;

/**
 * Profile of one user as the server returns it (user_info).
 */
public class UserInfo {
    private String username;
    private String nickname;
    private String phone;
    private String emall;
    private String img;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmall() {
        return emall;
    }

    public String getImg() {
        return img;
    }
}
