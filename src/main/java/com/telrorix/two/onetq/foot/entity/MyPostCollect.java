package com.telrorix.two.onetq.foot.entity;

/**
 * One row of the user's collection list; id is the collected post's id.
 */
public class MyPostCollect {
    private int id;
    private String title;
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The time is shown exactly as received, with no formatting.
     */
    public String getTime() {
        return time;
    }
}
