package com.telrorix.two.onetq.chess.bean;

/**
 * One chess channel in the channel editor; type holds the ChessType class_id.
 */
public class ChessChannelEntity {
    private long id;
    private String name;
    private int type;

    /**
     * No setters: the fields are set only here.
     */
    public ChessChannelEntity(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
