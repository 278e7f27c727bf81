package com.telrorix.two.onetq.foot.entity.club;

import java.io.Serializable;

/**
 * A club (league) key; passed between screens as an Intent extra.
 */
public class FootClubKey implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
