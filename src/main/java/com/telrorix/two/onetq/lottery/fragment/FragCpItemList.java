/*
 * Shows a paged list of lottery news for one title type. initView builds the adapter and a
 * PageLoadCallback that runs paging and pull-to-refresh, then starts the first load. setReqKey
 * changes the type and, once that callback exists, refreshes the list. Each request asks
 * CPServer.cpList for the "cp" category with the current reqKey. When a request ends, the no-data
 * view follows whether the adapter holds any rows.
 */
package com.telrorix.two.onetq.lottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.Fragment1cpBinding;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.lottery.adapter.CpListItemStreamAdapter;
import com.telrorix.two.onetq.net.CPServer;

import retrofit2.Call;

/**
 * The lottery news of one title type, paged, with pull-to-refresh; a row opens its post.
 */
public class FragCpItemList extends BaseFragment<Fragment1cpBinding> {
    /**
     * Stays empty until setReqKey is called, and is sent as an empty string in that case.
     */
    private String reqKey = "";
    private CpListItemStreamAdapter mAdapter;
    private PageLoadCallback callBack;

    /**
     * Before the view exists this only stores the type; initView then loads it.
     */
    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
        // A key set after initView takes effect at once through this refresh.
        if (callBack != null)
            callBack.onRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment1cp;
    }

    @Override
    public void initView() {
        mAdapter = new CpListItemStreamAdapter(mContext);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FootNewsPostActivity.class);
                // The position indexes the adapter's own data, so the clicked row supplies the
                // post id that is opened.
                intent.putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        callBack = new PageLoadCallback(mAdapter, binding.recyclerView) {
            @Override
            public void requestAction(int page, int pageSize) {
                // PageLoadCallback supplies page and pageSize, and reqKey is read at request time,
                // so a new key applies to the next request.
                ZClient.getService(CPServer.class).cpList(page, pageSize, "cp", reqKey).enqueue(this);
            }

            @Override
            public void onFinish(Call call) {
                super.onFinish(call);
                // When each request ends, an adapter with no rows shows the no-data view and any
                // row hides it.
                setShowNodata(mAdapter.getData().size() == 0);
            }
        };
        // A pull on the refresh layout goes through the same callback that setReqKey refreshes.
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        callBack.onRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
