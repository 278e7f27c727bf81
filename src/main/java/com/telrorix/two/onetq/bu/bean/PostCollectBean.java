package com.telrorix.two.onetq.bu.bean;

import org.litepal.crud.DataSupport;

/**
 * Local mirror of a post's star: one row per collected post id.
 */
public class PostCollectBean extends DataSupport {
    private String collectId;
    private boolean collected;

    /**
     * LitePal needs a no-argument constructor to build the rows it reads.
     */
    public PostCollectBean() {
    }

    public PostCollectBean(String collectId, boolean collected) {
        this.collectId = collectId;
        this.collected = collected;
    }
}
