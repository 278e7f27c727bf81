/*
 * Holds one news row: a numeric id plus title, time and thumbnail strings, exposed through getters
 * with no setters.
 */
package com.telrorix.two.onetq.news.entity;

/**
 * One row of a news list.
 */
public class LifeNewsItem {
    private int id;
    private String title;
    private String time;
    private String thumb;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getThumb() {
        return thumb;
    }
}
