package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;

/**
 * The rows of CpListActivity: the same stream row as CpListItemStreamAdapter.
 */
public class CpListItemAdapter extends CpListItemStreamAdapter {
    /**
     * This adds nothing, so rows bind exactly as in CpListItemStreamAdapter.
     */
    public CpListItemAdapter(Context context) {
        super(context);
    }
}
