/*
 * Lets the user arrange news categories into two groups in a draggable four-column grid. initView
 * runs init, which wires the grid, the drag helper and the adapter, then calls reqData to fetch
 * categories through NewsServer.newsTypes. CollectionUtil.meargCollecableAbsData splits the reply
 * into two LifeNewsType lists, which become ChannelEntity items. When the adapter reports that
 * editing has ended, both groups are rebuilt as LifeNewsType objects carrying their collected flag
 * and passed back to the same utility.
 */
package com.telrorix.two.onetq.news.activity;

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
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.entity.LifeNewsType;

import java.util.ArrayList;
import java.util.List;

public class LifeNewsChannelSelectAct extends BaseActivity<ChannelActivityBinding> {

    ChannelAdapter adapter;
    private RecyclerView mRecy;

    @Override
    public void initView() {
        mRecy = findViewById(R.id.recy);
        init();
        // The result is set to RESULT_OK up front, so the caller receives it however the screen
        // closes, including by a back press.
        setResult(RESULT_OK);
    }

    private void init() {
        List<ChannelEntity> myChannelItems = new ArrayList<>();
        List<ChannelEntity> otherChannelItems = new ArrayList<>();
        // These 4 spans must match the 4 that getSpanSize returns for full-width rows.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecy.setLayoutManager(manager);
        //回调
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        //绑定
        helper.attachToRecyclerView(mRecy);
        // The adapter starts with the two empty lists. getSpanSize reads this field, so it is
        // assigned before the lookup is installed.
        adapter = new ChannelAdapter(this, helper, myChannelItems, otherChannelItems);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // For example, six channel items after a full-width row fill one row of 4 and a
                // second row of 2.
                int viewType = adapter.getItemViewType(position);
                // 频道条目占一格，其余占满一行
                return (viewType == ChannelAdapter.TYPE_MY
                        || viewType == ChannelAdapter.TYPE_OTHER) ? 1 : 4;
            }
        });

        adapter.setOnEditChangeListener(new OnEditChangeListener() {
            @Override
            public void onEditChange(boolean isEdit) {
                // Saves only when editing ends (false); entering edit mode (true) returns at once.
                if (isEdit) return;
                List<LifeNewsType> objs = new ArrayList<>();
                // The order is the first group, then the other. Each entity's type string is
                // parsed back to an int class_id: "3" gives 3, while a non-numeric type throws
                // NumberFormatException.
                for (ChannelEntity entity : adapter.getmMyChannelItems()) {
                    LifeNewsType type = new LifeNewsType();
                    type.setLOCAL_isCollected(true);
                    type.setName(entity.getName());
                    type.setClass_id(Integer.parseInt(entity.getType()));
                    objs.add(type);
                }
                for (ChannelEntity entity : adapter.getmOtherChannelItems()) {
                    LifeNewsType type = new LifeNewsType();
                    type.setLOCAL_isCollected(false);
                    type.setName(entity.getName());
                    type.setClass_id(Integer.parseInt(entity.getType()));
                    objs.add(type);
                }
                // Both output-list arguments are null and a fifth argument, true, is passed,
                // unlike the four-argument call in reqData.
                CollectionUtil.meargCollecableAbsData(LifeNewsType.class, objs, null, null,true);
            }
        });


        mRecy.setAdapter(adapter);
        // This runs after setAdapter, so the grid shows empty groups until the reply arrives.
        reqData();
    }

    private void reqData() {
        ZClient.getService(NewsServer.class).newsTypes()
                .enqueue(new ZCallback<ZResponse<List<LifeNewsType>>>() {
                    @Override
                    public void onSuccess(ZResponse<List<LifeNewsType>> res) {
                        List<LifeNewsType> myChannel = new ArrayList<>();
                        List<LifeNewsType> otherChannel = new ArrayList<>();
                        for (LifeNewsType item : res.getData()) {
                            item.setClass_id(item.getClass_id());
                        }
                        // myChannel and otherChannel are passed in empty and read back afterward
                        // as the two groups shown in the grid.
                        CollectionUtil.meargCollecableAbsData(LifeNewsType.class, res.getData(), myChannel, otherChannel);
                        List<ChannelEntity> myItems = new ArrayList<>();
                        List<ChannelEntity> otherItems = new ArrayList<>();
                        for (LifeNewsType item : myChannel) {
                            // Every entity gets id 0L, and its class_id becomes the type string (5
                            // becomes "5"), which onEditChange parses back.
                            myItems.add(new ChannelEntity(0L, item.getName(), item.getClass_id() + ""));
                        }
                        for (LifeNewsType item : otherChannel) {
                            otherItems.add(new ChannelEntity(0L, item.getName(), item.getClass_id() + ""));
                        }
                        // The adapter's current lists are emptied before the new ones are set, and
                        // notifyDataSetChanged then redraws the whole grid, since both groups
                        // change at once.
                        adapter.getmMyChannelItems().clear();
                        adapter.getmOtherChannelItems().clear();
                        adapter.setmMyChannelItems(myItems);
                        adapter.setmOtherChannelItems(otherItems);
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
