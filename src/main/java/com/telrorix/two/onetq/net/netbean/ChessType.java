package com.telrorix.two.onetq.net.netbean;

import com.telrorix.two.onetq.foot.entity.CollecableAbs;

/**
 * A chess type whose key and class_id are kept in step; setting either one also sets the other.
 */
public class ChessType extends CollecableAbs {
    private int class_id;
    private String name;
    private String key;
    /**
     * Starts as collected until a setter changes it.
     */
    private boolean LOCAL_isCollected = true;

    @Override
    public boolean isLOCAL_isCollected() {
        return LOCAL_isCollected;
    }

    @Override
    public void setLOCAL_isCollected(boolean LOCAL_isCollected) {
        this.LOCAL_isCollected = LOCAL_isCollected;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
        this.class_id = Integer.parseInt(key);
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
        this.key = class_id + "";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
