/*
 * Binds KeyIndexAdapter to LifeNewsType items; the list behaviour comes from the base class, and
 * the constructor only passes the context on.
 */
package com.telrorix.two.onetq.news.adapter;

import android.content.Context;

import com.telrorix.two.onetq.adapter.KeyIndexAdapter;
import com.telrorix.two.onetq.news.entity.LifeNewsType;

/**
 * Index list of news channels by name.
 */
public class LifeNewsKeyIndexAdapter extends KeyIndexAdapter<LifeNewsType> {
    public LifeNewsKeyIndexAdapter(Context context) {
        super(context);
    }
}
