package com.telrorix.two.onetq.net.netbean;

/**
 * One entry of the lottery hall.
 */
public class CpHall {
    /**
     * The only field; the hall grid shows it in name_tv.
     */
    private String name;

    public String getName() {
        return name;
    }
}
