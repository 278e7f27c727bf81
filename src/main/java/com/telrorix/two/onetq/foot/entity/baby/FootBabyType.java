package com.telrorix.two.onetq.foot.entity.baby;

/**
 * A football-baby album type; class_id selects its albums.
 */
public class FootBabyType {
    /**
     * class_id is an int, so it reads 0 when the answer does not set it.
     */
    private int class_id;
    private String title;
    private String thumb;

    public int getClass_id() {
        return class_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}
