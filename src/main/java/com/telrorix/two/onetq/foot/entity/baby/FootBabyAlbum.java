package com.telrorix.two.onetq.foot.entity.baby;

/**
 * One image of a football-baby album.
 */
public class FootBabyAlbum {
    private String title;
    /**
     * The thumb is the only field FootBabyListAdapter loads. The title is not shown.
     */
    private String thumb;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}
