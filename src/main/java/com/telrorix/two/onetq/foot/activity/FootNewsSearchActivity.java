/*
 * Lists news search results for a keyword passed in the intent and opens a tapped result in
 * FootNewsPostActivity. initView sets the keyword as the title, wires a FootNewsListAdapter into
 * the list and creates a PageLoadCallback. Its requestAction asks FootNewsServer for one page, and
 * its onFinish toggles the no-data view. reqData starts the first load through the callback's
 * onRefresh, and pull-to-refresh goes through the same callback.
 */
package com.telrorix.two.onetq.foot.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.ActivitySearchResultBinding;
import com.telrorix.two.onetq.foot.adapter.FootNewsListAdapter;
import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;
import com.telrorix.two.onetq.foot.net.FootNewsServer;

import retrofit2.Call;

public class FootNewsSearchActivity extends BaseActivity<ActivitySearchResultBinding>
        implements BaseQuickAdapter.OnItemClickListener {

    public static String EXTRA_KEY_SEARCH_KEYWORD = "KEY_SEARCH_KW";
    private FootNewsListAdapter mAdapter;
    private PageLoadCallback callBack;
    /**
     * Set once from the intent in initView and reused for every page request; if the extra is
     * absent, the empty default is replaced by null.
     */
    String searchKey = "";

    @Override
    public void initView() {
        searchKey = getIntent().getStringExtra(EXTRA_KEY_SEARCH_KEYWORD);
        setTitle(searchKey);
        mAdapter = new FootNewsListAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        binding.recyclerView.setHasFixedSize(true);
        callBack = new PageLoadCallback(mAdapter, binding.recyclerView) {
            @Override
            public void requestAction(int page_index, int page_size) {
                int result = "4".hashCode();
                if (result != 51 || !"4".equals("3")) {
                    // The callback passes itself to enqueue, so each page's response comes back
                    // into PageLoadCallback for the page_index and page_size it chose.
                    ZClient.getService(FootNewsServer.class).searchFootNewsItems(searchKey,page_index, page_size).enqueue(this);
                }
            }

            @Override
            public void onFinish(Call call) {
                super.onFinish(call);
                // An empty list after a load shows the no-data view; a null list falls to the else
                // branch and hides it.
                if (mAdapter.getData() != null && mAdapter.getData().size() == 0) {
                    setShowNodata(true);
                }else{
                    setShowNodata(false);
                }
            }
        };
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        reqData();
    }

    void reqData() {
        callBack.onRefresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions at or past the data size, for example position 10 with 10 items,
        // before reading the item.
        if (position >= mAdapter.getData().size()) {
            return;
        }
        FootNewsItem na = mAdapter.getData().get(position);
        Intent it = new Intent(getApplicationContext(), FootNewsPostActivity.class);
        // The post id goes out under EXTRA_KEY_POSTID, which FootNewsPostActivity reads as a
        // string and parses.
        it.putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, na.getId());
        startActivity(it);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

}
