package com.telrorix.two.onetq.common.channel.helper;

/**
 * Told when the channel grid enters editing (true) and when an edit is finished (false).
 */
public interface OnEditChangeListener {
    /**
     * Also called with false right after a channel is added outside editing.
     */
    void onEditChange(boolean isEdit);
}
