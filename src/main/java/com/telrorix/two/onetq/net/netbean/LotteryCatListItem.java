package com.telrorix.two.onetq.net.netbean;

/**
 * One draw of a lottery: red balls in host_num, blue balls in first_num, space-separated ("0" = none).
 */
public class LotteryCatListItem {
    private String name;
    private String number;
    private String open_time;
    /**
     * Red balls, space-separated, e.g. "01 05 12 18 26 33".
     */
    private String host_num;
    /**
     * Blue balls in the same format; "0" means there are none.
     */
    private String first_num;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getHost_num() {
        return host_num;
    }

    public String getFirst_num() {
        return first_num;
    }
}
