/*
 * Lets the user arrange news channels in a four-column grid split into shown and hidden sections.
 * init sets up a GridLayoutManager, a drag ItemTouchHelper and a ChannelAdapter that holds both
 * channel lists. reqData then fetches the channel keys from FootNewsServer and refills those
 * lists. When the adapter leaves edit mode, both lists are turned back into FootNewsKey records in
 * their current order and handed to CollectionUtil.
 */
package com.telrorix.two.onetq.foot.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.bu.CollectionUtil;
import com.telrorix.two.onetq.common.channel.ChannelAdapter;
import com.telrorix.two.onetq.common.channel.ChannelEntity;
import com.telrorix.two.onetq.common.channel.helper.ItemDragHelperCallback;
import com.telrorix.two.onetq.common.channel.helper.OnEditChangeListener;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.ChannelActivityBinding;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;
import com.telrorix.two.onetq.foot.net.FootNewsServer;

import java.util.ArrayList;
import java.util.List;

public class FootNewsChannelSelectAct extends BaseActivity<ChannelActivityBinding> {

    /**
     * Package-private so the span lookup and the edit listener, both anonymous classes, can read
     * item types and channel lists from it. It is set in init before either of them can run.
     */
    ChannelAdapter adapter;
    private RecyclerView mRecy;

    @Override
    public void initView() {
        // Looked up by id rather than through binding, and init dereferences it, so this lookup
        // must come first.
        mRecy = findViewById(R.id.recy);
        init();
        // The result is set as soon as the screen opens, so the caller gets RESULT_OK without
        // waiting for any save step.
        setResult(RESULT_OK);
    }

    private void init() {
        ArrayList<ChannelEntity> mMyChannelItems = new ArrayList<>();
        ArrayList<ChannelEntity> mOtherChannelItems = new ArrayList<>();

        // Four columns; the span lookup below returns 4 for full-row items so they match this
        // count.
        GridLayoutManager gridManager = new GridLayoutManager(this, 4);
        mRecy.setLayoutManager(gridManager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // The same helper is attached to the list and passed to the adapter, so drags follow the
        // ItemDragHelperCallback rules.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecy);
        adapter = new ChannelAdapter(this, helper, mMyChannelItems, mOtherChannelItems);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // channel items take one cell, everything else spans the whole row
                switch (adapter.getItemViewType(position)) {
                    case ChannelAdapter.TYPE_MY:
                    case ChannelAdapter.TYPE_OTHER:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        adapter.setOnEditChangeListener(new OnEditChangeListener() {
            @Override
            public void onEditChange(boolean isEdit) {
                // Entering edit mode needs no work; the state is saved only when editing ends.
                if (isEdit) {

                } else {
                    // Shown channels come first and are marked collected, then hidden ones marked
                    // not collected, each in on-screen order. The entity type carries the channel
                    // key set in reqData. For example, shown [A,B] and hidden [C] become [A true,
                    // B true, C false].
                    List<FootNewsKey> all = new ArrayList<>();
                    for (ChannelEntity en : adapter.getmMyChannelItems()) {
                        FootNewsKey f = new FootNewsKey();
                        f.setLOCAL_isCollected(true);
                        f.setName(en.getName());
                        f.setKey(en.getType());
                        all.add(f);
                    }
                    for (ChannelEntity en : adapter.getmOtherChannelItems()) {
                        FootNewsKey f = new FootNewsKey();
                        f.setLOCAL_isCollected(false);
                        f.setName(en.getName());
                        f.setKey(en.getType());
                        all.add(f);
                    }
                    // The whole list is passed each time, not only the channels that moved.
                    CollectionUtil.meargFootNewsKeyData(all, null, null, true);
                }
            }
        });
        mRecy.setAdapter(adapter);
        // The adapter is set before the request, so the grid stays empty until a response
        // succeeds; only onSuccess fills it.
        reqData();
    }

    private void reqData() {
        ZClient.getService(FootNewsServer.class).getFootNewsKeys().enqueue(new ZCallback<ZResponse<List<FootNewsKey>>>() {
            @Override
            public void onSuccess(ZResponse<List<FootNewsKey>> response) {
                List<FootNewsKey> mShow = new ArrayList<>();
                List<FootNewsKey> mHide = new ArrayList<>();
                // Fills mShow and mHide from the server keys, splitting them into shown and hidden
                // channels.
                CollectionUtil.meargFootData(response.getData(), mShow, mHide);
                List<ChannelEntity> mShowE = new ArrayList<>();
                List<ChannelEntity> mHideE = new ArrayList<>();
                for (FootNewsKey f : mShow) {
                    // Every entity is built with id 0; the channel key is passed as the third
                    // argument and read back as getType when saving.
                    mShowE.add(new ChannelEntity(0, f.getName(), f.getKey()));
                }
                for (FootNewsKey f : mHide) {
                    mHideE.add(new ChannelEntity(0, f.getName(), f.getKey()));
                }
                // Old items are cleared before the new lists are installed. notifyDataSetChanged
                // then redraws the whole grid, because positions in both sections may change.
                adapter.getmMyChannelItems().clear();
                adapter.getmOtherChannelItems().clear();
                adapter.setmMyChannelItems(mShowE);
                adapter.setmOtherChannelItems(mHideE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.channel_activity;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
