/*
 * Loads pages of news items for one request key into a one-column list and opens an item's post
 * screen on tap. Paging goes through a PageLoadCallback made in initView. Its requestAction sends
 * newsList with offset plus po, page size and reqKey, and enqueues itself as the response handler.
 * The key and the rand flag may be set before initView runs. They are stored, and initView applies
 * them: the flag is always copied to the adapter, and the first load runs only if a key was given.
 * An optional CallBackListener hears when each request starts and finishes.
 */
package com.telrorix.two.onetq.news.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.FragmentNewsBinding;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.lottery.inter.CallBackListener;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.adapter.LifeNewsListAdapter;
import com.telrorix.two.onetq.news.entity.LifeNewsType;

import retrofit2.Call;

public class LifeNewsListFragment extends BaseFragment<FragmentNewsBinding> {
    public LifeNewsListAdapter mAdapter;
    /**
     * Sent as the last argument of newsList; the default "1" is not loaded by itself unless a key
     * is set.
     */
    String reqKey = "1";
    /**
     * Added to every page offset, e.g. po 5 and offset 20 request from 25.
     */
    int po = 0;

    public boolean isRand() {
        return isRand;
    }

    /**
     * The flag is stored even when the adapter does not exist yet; initView passes it on to the
     * adapter it creates.
     */
    public void setRand(boolean rand) {
        isRand = rand;
        if (mAdapter != null)
            mAdapter.setRand(isRand);
    }

    boolean isRand = false;


    public String getReqKey() {
        return reqKey;
    }

    /**
     * Changing the key refreshes once initView has created the callback; a key given earlier is
     * kept and initView makes the first load with it.
     */
    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
        if (callBack != null)
            callBack.onRefresh();
        else
            keyGiven = true;
    }

    /**
     * Set only when a key arrives before the callback exists; initView then runs the first load.
     */
    boolean keyGiven;

    public void setPageOff(int i) {
        this.po = i;
    }

    @Override
    public void initView() {
        // The adapter must exist before initCallback, which hands it to PageLoadCallback.
        binding.recyclerView.setAdapter(mAdapter = new LifeNewsListAdapter(mContext));
        mAdapter.setRand(isRand);
        binding.recyclerView.setHasFixedSize(true);
        // A staggered grid with one span lays the items out as a plain vertical list.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FootNewsPostActivity.class);
                // The post id is sent as text.
                intent.putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, mAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });

        initCallback();
        // Without an earlier key no load starts here; the first load then waits for setReqKey.
        if (keyGiven)
            reqData();
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public CallBackListener callBackListener;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_news;
    }

    private void reqData() {
        callBack.onRefresh();
    }

    private PageLoadCallback callBack;

    private void initCallback() {
        callBack = new PageLoadCallback(mAdapter, binding.recyclerView) {

            @Override
            public void requestAction(int offset, int size) {
                if (callBackListener != null) callBackListener.onStart();
                // Example: po 0, offset 20, size 10 asks for 10 items from 20 under the current
                // key.
                ZClient.getService(NewsServer.class).newsList(po + offset, size, reqKey).enqueue(this);
            }

            @Override
            public void onFinish(Call call) {
                super.onFinish(call);

                Log.i("TAG", "onFinish: XXXXX    mAdapter.getData()：" + mAdapter.getData() + "  Size:" + (mAdapter.getData() == null ? "null" : ("" + mAdapter.getData().size())));
                // No-data is decided from what the adapter holds after the page, so an empty later
                // page keeps it off while earlier items remain.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    setShowNodata(false);
                } else {
                    setShowNodata(true);
                }
                if (callBackListener != null) {
                    callBackListener.onFinish(mAdapter.getData());
                }
            }

            @Override
            public void onNetFailure() {
                super.onNetFailure();
                // Only while isFirstReq is set does a failure show no-data and tell the listener;
                // a later failure leaves the shown list alone.
                if (isFirstReq) {
                    setShowNodata(true);
                    if (callBackListener != null) {
                        callBackListener.onFinish(mAdapter.getData());
                    }
                }
            }
        };
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
    }

    public void setReqKey(LifeNewsType type) {
        // Unlike the String overload this never sets keyGiven, so called before initView it only
        // stores the key and type.
        this.reqKey = type.getKey();
        this.lifeNewsType = type;
        if (callBack != null)
            callBack.onRefresh();
    }

    LifeNewsType lifeNewsType;

    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        switch (msg.what) {
            case 1: {
                // arg1 becomes the key as text, e.g. arg1 7 gives "7".
                reqKey = "" + msg.arg1;
                setTitle("文章列表");
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs later on uiHandler and resolves to the String overload, so it
                        // reloads or marks keyGiven like any other key change.
                        setReqKey(reqKey);
                    }
                });

            }
            break;
        }
    }


    @Override
    public void onClick(View v) {

    }

    public void onHandler() {
    }

}
