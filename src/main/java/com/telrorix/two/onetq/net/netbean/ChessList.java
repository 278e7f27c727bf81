package com.telrorix.two.onetq.net.netbean;

import com.telrorix.two.onetq.news.entity.LifeNewsItem;

/**
 * One row of a chess list: a news row with its author; id opens its detail.
 */
public class ChessList extends LifeNewsItem {
    /**
     * The author's name as sent; the rest of the row comes from LifeNewsItem.
     */
    private String author;

    public String getAuthor() {
        return author;
    }
}
