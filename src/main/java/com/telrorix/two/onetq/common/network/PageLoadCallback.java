/*
 * Runs paged list loading for a BaseQuickAdapter. Pull-to-refresh and the adapter's load-more
 * events call requestAction with the current page and limit, and the subclass sends a Retrofit
 * call back into this callback. onResponse reads a ZResponse code and either replaces or appends
 * the adapter's data, advancing the page on success. Every outcome ends in onFinish, which stops
 * the refresh spinner and cancels the call. The page and isLoadMore fields carry state from the
 * request trigger to the matching response.
 */
package com.telrorix.two.onetq.common.network;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.App;
import com.telrorix.two.onetq.common.util.CommonUtils;
import com.telrorix.two.onetq.common.util.NetStateUtils;
import com.telrorix.two.onetq.common.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PageLoadCallback<T> implements Callback<T>
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    private BaseQuickAdapter mAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request: starts at 1, advances only on a code 200 response and is reset to 1 by
     * onRefresh.
     */
    private int page = 1;
    private int limit = 20;

    /**
     * Set by whichever event starts a request and read in onResponse to choose between appending
     * and replacing the data.
     */
    private boolean isLoadMore;

    /**
     * Cleared after the first refresh that passes the network check; nothing in this class reads
     * it.
     */
    public boolean isFirstReq = true;


    /**
     * Registers this object as the adapter's load-more listener, so scrolling to the end calls
     * onLoadMoreRequested.
     */
    public PageLoadCallback(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        adapter.setOnLoadMoreListener(this, recyclerView);
        this.mAdapter = adapter;
    }


    /**
     * onRefresh uses this layout without a null check, so it must be set before onRefresh can run.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(this);
        this.mSwipeRefreshLayout = swipeRefreshLayout;
    }


    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Subclasses start the network request for the given page and size here and pass this object
     * as the Retrofit callback.
     */
    public abstract void requestAction(int page, int pageLimit);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body != null) {
            Log.i("TAG", "NoOkHttp onResponse: " + body.toString());
        }
        // server answered with a ZResponse
        if (body != null && body instanceof ZResponse) {
            ZResponse zResponse = (ZResponse) body;
            switch (zResponse.getCode()) {
                // no more data
                case 0:
                    mAdapter.loadMoreEnd();
                    onFinish(call);
                    return;

                // success
                case 200:
                    // The page advances before the data is added, so the next load-more asks for
                    // the following page.
                    page++;
                    if (isLoadMore) {
                        mAdapter.addData((List) zResponse.getData());
                    } else {
                        mAdapter.setNewData((List) zResponse.getData());
                    }

                    // Example: with total 45 and limit 20, two pages leave 40 items, which is
                    // below 45, so load-more stays open; a third page brings 45 items, which meets
                    // 45, and load-more ends.
                    if (mAdapter.getData() != null && mAdapter.getData().size() >= zResponse.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    onFinish(call);
                    return;

                default:
                    // Any other server code is reported as a failure, with the HTTP message and
                    // the server message joined by a colon.
                    onFailure(call, new Throwable(response.message() + ":" + zResponse.getMessage()));
                    return;
            }
        }

        // failure
        onFailure(call, new Throwable(response.message()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Failures mark load-more as failed even when the request came from a refresh.
        ToastUtil.toast(t.getMessage());
        mAdapter.loadMoreFail();
        onFinish(call);
    }


    /**
     * Accepts a null call; the call is cancelled once its response has been handled.
     */
    public void onFinish(Call<T> call) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (call != null) {
            call.cancel();
        }

    }


    @Override
    public void onRefresh() {
        // Without a network, the spinner is stopped, the onNetFailure hook runs and no request is
        // sent.
        if (!NetStateUtils.isNetworkConnected(App.getApp())) {
            ToastUtil.toast(App.getApp(), CommonUtils.getString(R.string.no_net));
            mSwipeRefreshLayout.setRefreshing(false);
            onNetFailure();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(true);

        // A refresh always restarts at page 1 and replaces the list instead of appending to it.
        isLoadMore = false;
        page = 1;
        requestAction(page, limit);
        isFirstReq = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page stored after the last successful response.
        isLoadMore = true;
        requestAction(page, limit);
    }

    /**
     * Empty hook that subclasses override to react when a refresh finds no network.
     */
    public void onNetFailure() {
    }
}
