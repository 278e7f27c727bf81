/*
 * Pages through the chess items of classId with PageLoadCallback, which runs both the first load
 * and each refresh. setClassId swaps the type and, once the view is built, calls onRefresh again.
 * A tap opens ChessDetailActivity with the row's id, and after each request the no-data view shows
 * whether the adapter is empty.
 */
package com.telrorix.two.onetq.chess.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.chess.activity.ChessDetailActivity;
import com.telrorix.two.onetq.chess.activity.ChessListItemAdapter;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.SwipeRecyclerBinding;
import com.telrorix.two.onetq.net.ChessServer;

import retrofit2.Call;

/**
 * The chess items of one type (type 1 until another is set), paged, with pull-to-refresh; a row
 * opens its detail.
 */
public class SingleTypeListFragment extends BaseFragment<SwipeRecyclerBinding> {
    /**
     * The first load uses type 1 if no type was set before initView.
     */
    private int classId = 1;
    private ChessListItemAdapter mAdapter;
    private PageLoadCallback callBack;

    /**
     * Before the view exists this only stores the type; initView then loads it.
     */
    public void setClassId(int classId) {
        this.classId = classId;
        if (callBack != null)
            callBack.onRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.swipe_recycler;
    }

    @Override
    public void initView() {
        mAdapter = new ChessListItemAdapter(mContext);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ChessDetailActivity.class);
                // The id comes from the adapter's current data at the clicked position.
                intent.putExtra(ChessDetailActivity.EXTRA_KEY_POSTID, mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        callBack = new PageLoadCallback(mAdapter, binding.recyclerView) {
            @Override
            public void requestAction(int page, int pageSize) {
                // classId is read each time a page is requested, so a changed type applies to the
                // next request, including later pages.
                ZClient.getService(ChessServer.class).chessList(page, pageSize, classId).enqueue(this);
            }

            @Override
            public void onFinish(Call call) {
                super.onFinish(call);
                // Checked after super.onFinish, against the adapter's data at that moment; an
                // empty list shows the no-data view.
                setShowNodata(mAdapter.getData().size() == 0);
            }
        };
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        // The initial load, for whatever classId is set now.
        callBack.onRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
