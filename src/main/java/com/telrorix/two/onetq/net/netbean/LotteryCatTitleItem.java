package com.telrorix.two.onetq.net.netbean;

import java.io.Serializable;

/**
 * A lottery category; id is the class_id of its draw list. Passed as an Intent extra.
 */
public class LotteryCatTitleItem implements Serializable {
    /**
     * The class_id of this category's draw list.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
