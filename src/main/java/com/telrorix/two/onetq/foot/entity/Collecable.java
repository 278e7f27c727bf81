/*
 * Contract for records carrying a key, a name and a local collected flag.
 */
package com.telrorix.two.onetq.foot.entity;

public interface Collecable {
    String getKey();
    void setKey(String key);
    String getName();
    void setName(String name);
    boolean isLOCAL_isCollected();
    void setLOCAL_isCollected(boolean isLOCAL_isCollected);
}
