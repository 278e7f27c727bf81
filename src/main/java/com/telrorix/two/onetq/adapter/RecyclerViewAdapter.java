package com.telrorix.two.onetq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A one-layout list adapter with the plain view holder.
 */
public abstract class RecyclerViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Every item uses this one row layout.
     */
    public RecyclerViewAdapter(int layoutResId) {
        super(layoutResId);
    }
}
