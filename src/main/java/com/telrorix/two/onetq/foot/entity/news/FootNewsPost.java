package com.telrorix.two.onetq.foot.entity.news;

/**
 * A football article with its HTML content; coin is 1 when collected.
 */
public class FootNewsPost {
    private String title;
    private String time;
    private String thumb;
    private String content;
    /**
     * This coin is an int, unlike PostCollectRes's string coin, so 1 means collected here.
     */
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
