package com.telrorix.two.onetq.foot.entity.club;

/**
 * One score table of a club; type selects its post.
 */
public class FootClubScore {
    private String title;
    /**
     * The type goes unchanged to getFootClubScorePost as its query value.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
