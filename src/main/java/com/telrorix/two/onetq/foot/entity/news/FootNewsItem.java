/*
 * Getter-only football news row; FootNewsListAdapter binds title, time and thumb and hides the
 * thumbnail when thumb is empty.
 */
package com.telrorix.two.onetq.foot.entity.news;

/**
 * One row of a football news list.
 */
public class FootNewsItem {
    private String id;
    private String title;
    private String time;
    private String thumb;

    public String getId() {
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
