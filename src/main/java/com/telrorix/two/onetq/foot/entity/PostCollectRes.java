package com.telrorix.two.onetq.foot.entity;

/**
 * Answer of the collect toggle: coin is "1" when the post is now collected, "0" when not.
 */
public class PostCollectRes {
    /**
     * This is a string, so compare it with "1" rather than reading it as a number.
     */
    private String coin;

    public String getCoin() {
        return coin;
    }
}
