package com.telrorix.two.onetq.foot.entity.club;

/**
 * The HTML content of one score table.
 */
public class FootClubScorePost {
    /**
     * The content is HTML markup, so it needs HTML rendering rather than a plain text view.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
