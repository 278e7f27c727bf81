/*
 * Title bean whose key and type fields mirror each other, with a local collected flag that starts
 * as true.
 */
package com.telrorix.two.onetq.net.netbean;

import com.telrorix.two.onetq.foot.entity.CollecableAbs;

public class CpTitleItem extends CollecableAbs{

    private String key;
    private String name;
    private String type;
    // 控制本地的收藏，默认为true
    private boolean LOCAL_isCollected =true;

    @Override
    public boolean isLOCAL_isCollected() {
        return LOCAL_isCollected;
    }

    /**
     * setKey and setType each write both fields, so the last call wins: setKey("a") followed by
     * setType("b") leaves getKey() and getType() both returning "b".
     */
    @Override
    public void setKey(String key) {
        this.key=key;
        this.type=key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setLOCAL_isCollected(boolean LOCAL_isCollected) {
        this.LOCAL_isCollected = LOCAL_isCollected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        this.key=type;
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
