/*
 * Lets the user sort chess categories into a collected group and an other group on a four-column
 * drag grid. init builds the grid, the drag helper and the adapter on empty lists, then reqData
 * fetches categories from ChessServer. ChessCollectionUtil.meargData splits the fetched categories
 * into collected and uncollected lists, and reqData swaps those into the adapter. When edit mode
 * ends, the listener turns both groups back into ChessType entries flagged collected or not and
 * passes them to meargData.
 */
package com.telrorix.two.onetq.chess.activity;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.chess.adapter.ChessChannelAdapter;
import com.telrorix.two.onetq.chess.bean.ChessChannelEntity;
import com.telrorix.two.onetq.chess.bu.ChessCollectionUtil;
import com.telrorix.two.onetq.common.channel.helper.ItemDragHelperCallback;
import com.telrorix.two.onetq.common.channel.helper.OnEditChangeListener;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.ChannelActivityBinding;
import com.telrorix.two.onetq.net.ChessServer;
import com.telrorix.two.onetq.net.netbean.ChessType;

import java.util.ArrayList;
import java.util.List;

public class ChessChannelSelectActivity extends BaseActivity<ChannelActivityBinding> {

    private RecyclerView mRecy;

    @Override
    public void initView() {
        mRecy=(RecyclerView) findViewById(R.id.recy);
        init();
        // RESULT_OK is set before any user action, so the caller sees OK however the screen is
        // closed.
        setResult(Activity.RESULT_OK);
    }

    ChessChannelAdapter adapter;
    private void  init(){
        List<ChessChannelEntity> mMyChannelItems = new ArrayList<>();
        List<ChessChannelEntity> mOtherChannelItems = new ArrayList<>();

        GridLayoutManager manager=new GridLayoutManager(this, 4);
        mRecy.setLayoutManager(manager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        // Attaching the touch helper lets grid items be dragged through ItemDragHelperCallback.
        helper.attachToRecyclerView(mRecy);

        adapter=new ChessChannelAdapter(this, helper, mMyChannelItems, mOtherChannelItems);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // channel items take one cell, headers span the whole row
                return (viewType == ChessChannelAdapter.TYPE_MY || viewType == ChessChannelAdapter.TYPE_OTHER) ? 1 : 4;
            }
        });

        adapter.setOnEditChangeListener(new OnEditChangeListener() {
            @Override
            public void onEditChange(boolean isEdit) {
                // Only leaving edit mode saves; entering it returns at once.
                if (isEdit){//编辑状态改变
                    return;
                }
                List<ChessType> collec = new ArrayList();
                // Collected entries go first, in adapter order, followed by the others.
                for (ChessChannelEntity e : adapter.getmMyChannelItems()) {
                    ChessType ty=new ChessType();
                    ty.setLOCAL_isCollected(true);
                    ty.setName(e.getName());
                    ty.setClass_id(e.getType());
                    collec.add(ty);
                }
                for (ChessChannelEntity e : adapter.getmOtherChannelItems()) {
                    ChessType ty=new ChessType();
                    ty.setLOCAL_isCollected(false);
                    ty.setName(e.getName());
                    ty.setClass_id(e.getType());
                    collec.add(ty);
                }
                // Unlike the split call in reqData, this passes the whole list with null output
                // lists and true as the last argument.
                ChessCollectionUtil.meargData(collec,null,null,true);
            }
        });

        mRecy.setAdapter(adapter);

        // The request runs after setAdapter, so the grid shows empty lists until the response
        // arrives.
        reqData();
    }
    private void reqData(){
        ZClient.getService(ChessServer.class).chessType().enqueue(new ZCallback<ZResponse<List<ChessType>>>() {
            @Override
            public void onSuccess(final ZResponse<List<ChessType>> res) {
                List<ChessType> collec=new ArrayList<>();
                List<ChessType> unColl=new ArrayList<>();

                // meargData fills collec and unColl from the server list, and the two adapter
                // groups are built from those lists.
                ChessCollectionUtil.meargData(res.getData(),collec,unColl);

                List<ChessChannelEntity> mMyChannelItems = new ArrayList<>();
                List<ChessChannelEntity> mOtherChannelItems = new ArrayList<>();

                for (ChessType ty : collec) {
                    // Each entity gets id 0, with the category's name and its class id as the
                    // type.
                    mMyChannelItems.add(new ChessChannelEntity(0L,ty.getName(),ty.getClass_id()));
                }

                for (ChessType ty : unColl) {
                    mOtherChannelItems.add(new ChessChannelEntity(0L,ty.getName(),ty.getClass_id()));
                }

                // The adapter's current lists are emptied, then replaced by the new ones.
                adapter.getmMyChannelItems().clear();
                adapter.getmOtherChannelItems().clear();
                adapter.setmMyChannelItems(mMyChannelItems);
                adapter.setmOtherChannelItems(mOtherChannelItems);

                // A full refresh is used because both groups change at once.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.channel_activity;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
