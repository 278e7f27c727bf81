package com.telrorix.two.onetq.net.netbean;

/**
 * One row of a chess list; id opens its detail.
 */
public class ChessList {
    private int id;
    private String title;
    private String author;
    private String time;
    private String thumb;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getThumb() {
        return thumb;
    }
}
