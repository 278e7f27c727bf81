package com.telrorix.two.onetq.foot.entity.news;

import com.telrorix.two.onetq.foot.entity.CollecableAbs;

/**
 * A football news channel: key picks its news list, name is shown.
 */
public class FootNewsKey extends CollecableAbs {
    private String key;
    private String name;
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
