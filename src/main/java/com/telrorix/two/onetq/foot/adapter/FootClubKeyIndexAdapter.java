/*
 * A KeyIndexAdapter fixed to FootNewsKey items, feeding the football channels tab's index list; it
 * adds no behaviour.
 */
package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;

import com.telrorix.two.onetq.adapter.KeyIndexAdapter;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;

/**
 * The football keys of an index ListView.
 */
public class FootClubKeyIndexAdapter extends KeyIndexAdapter<FootNewsKey> {
    public FootClubKeyIndexAdapter(Context context) {
        super(context);
    }
}
