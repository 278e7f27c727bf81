package com.telrorix.two.onetq.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The view holder of the news stream rows.
 */
public class StreamViewHolder extends BaseViewHolder {
    /**
     * Only wraps the row view; every lookup comes from BaseViewHolder.
     */
    public StreamViewHolder(View view) {
        super(view);
    }
}
