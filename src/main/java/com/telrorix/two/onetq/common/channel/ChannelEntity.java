package com.telrorix.two.onetq.common.channel;

/**
 * One cell of the channel grid: a name and the type text that tells the channel apart.
 */
public class ChannelEntity {
    private long id;
    private String name;
    private String type;

    public ChannelEntity(long id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * The text ChannelAdapter shows on the channel's cell.
     */
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
