package com.telrorix.two.onetq.net.netbean;

/**
 * One row of a lottery news list; id is a String because it goes into a String extra.
 */
public class CpListItem {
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
