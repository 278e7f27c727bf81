package com.telrorix.two.onetq.net.netbean;

/**
 * A chess article with its HTML content; coin is 1 when the asking user has collected it.
 */
public class ChessDetail {
    private String title;
    private String author;
    private String time;
    private String thumb;
    private String content;
    private int coin;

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

    public String getContent() {
        return content;
    }

    public int getCoin() {
        return coin;
    }
}
