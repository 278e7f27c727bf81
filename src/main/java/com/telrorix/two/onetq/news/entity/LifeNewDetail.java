package com.telrorix.two.onetq.news.entity;

/**
 * A news article with its HTML content; coin is 1 when the asking user has collected it.
 */
public class LifeNewDetail {
    private String title;
    private String time;
    private String thumb;
    private String content;
    private int coin;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }

    public int getCoin() {
        return coin;
    }
}
