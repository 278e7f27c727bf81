/*
 * Shows a paged list of football news items fetched with FootNewsServer.getFootNewsItems, and
 * opens a post screen when an item is tapped. initView builds the adapter and then the
 * PageLoadCallback, which is both the page-request hook and the Retrofit callback for each
 * request. onResume and setReqKey both ask that callback to refresh. An optional CallBackListener
 * is told when each request starts and, with the adapter's data, when it finishes, which is also
 * when the no-data view is toggled.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.Fragment1bBinding;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.foot.adapter.FootNewsListAdapter;
import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;
import com.telrorix.two.onetq.foot.net.FootNewsServer;
import com.telrorix.two.onetq.lottery.inter.CallBackListener;

import java.util.List;

import retrofit2.Call;

public class FragFootNewsItemList extends BaseFragment<Fragment1bBinding> implements BaseQuickAdapter.OnItemClickListener {
    public FootNewsListAdapter mAdapter;
    /**
     * Stored here so it can be set before initView creates the adapter, which receives it on
     * creation.
     */
    boolean isRand = false;

    public boolean isRand() {
        return isRand;
    }

    public void setRand(boolean rand) {
        isRand = rand;
        // The adapter exists only after initView, so an earlier call just stores the flag for
        // initView to apply.
        if (mAdapter != null) {
            mAdapter.setRand(isRand);
        }
    }

    /**
     * Sent as the "create" query parameter of every list request.
     */
    String reqKey = "kx";
    private List<String> images;
    private PageLoadCallback callBack;

    public String getReqKey() {
        return reqKey;
    }

    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
        // Once the callback exists, changing the key reloads from the server; before that, the
        // first request simply uses the new key.
        if (callBack != null) {
            callBack.onRefresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment1b;
    }

    @Override
    public void initView() {
        setTitle("足球比分专家预测");
        mAdapter = new FootNewsListAdapter(mContext);
        mAdapter.setRand(isRand);
        mAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setHasFixedSize(true);
        initCallback();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, which relies on initView having already
        // created callBack.
        callBack.onRefresh();
    }

    public CallBackListener callBackListener;

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    private void initCallback() {
        callBack = new PageLoadCallback(mAdapter, binding.recyclerView) {
            @Override
            public void requestAction(int page, int pageSize) {
                if (callBackListener != null) callBackListener.onStart();
                ZClient.getService(FootNewsServer.class)
                        .getFootNewsItems(reqKey, page, pageSize)
                        .enqueue(callBack);
            }

            @Override
            public void onFinish(Call call) {
                // Super runs first so that the adapter holds the new page before it is inspected.
                super.onFinish(call);
                // Null or empty data shows the no-data view, and at least one item hides it.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    setShowNodata(false);
                } else {
                    setShowNodata(true);
                }
                if (callBackListener != null) callBackListener.onFinish(mAdapter.getData());
            }
        };
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the end of the data, such as a footer row.
        if (position >= adapter.getData().size()) {
            return;
        }
        Object o = adapter.getData().get(position);
        if (o instanceof FootNewsItem) {
            FootNewsItem item = (FootNewsItem) o;
            // Items without an id are skipped because the post screen needs it as
            // EXTRA_KEY_POSTID.
            if (TextUtils.isEmpty(item.getId())) {
                return;
            }

            Intent intent = new Intent(getActivity(), FootNewsPostActivity.class);
            intent.putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, item.getId());
            startActivity(intent);
        }
    }

}
