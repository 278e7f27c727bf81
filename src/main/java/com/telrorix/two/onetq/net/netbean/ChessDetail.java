package com.telrorix.two.onetq.net.netbean;

import com.telrorix.two.onetq.foot.entity.news.FootNewsPost;

/**
 * A chess article with its author and HTML content; coin is 1 when the asking user has collected
 * it.
 */
public class ChessDetail extends FootNewsPost {
    /**
     * The author's name as the server sends it; the rest comes from FootNewsPost.
     */
    private String author;

    public String getAuthor() {
        return author;
    }
}
