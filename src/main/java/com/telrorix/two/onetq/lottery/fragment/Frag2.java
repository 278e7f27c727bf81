package com.telrorix.two.onetq.lottery.fragment;

/**
 * Holds the result key under which the index-list screens return the chosen type.
 */
public class Frag2 {
    /**
     * Sender and receiver must both use this field so the key matches on both sides.
     */
    public static String CHOSE_TYPE_BUNDLE_KEY = "CHOSE_TYPE";
}
