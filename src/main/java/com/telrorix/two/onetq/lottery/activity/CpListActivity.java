/*
 * Lists lottery items of one category, given by the CpTitleItem passed in the starting intent, and
 * opens a tapped item as a news post. A PageLoadCallback owns paging and swipe-to-refresh. It
 * calls requestAction with a page and page size, and the callback enqueues itself as the Retrofit
 * callback for the request. After each load, onFinish toggles the no-data view.
 */
package com.telrorix.two.onetq.lottery.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.ActivityBcSearchBinding;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.lottery.adapter.CpListItemAdapter;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.netbean.CpTitleItem;

import retrofit2.Call;

public class CpListActivity extends BaseActivity<ActivityBcSearchBinding> {
    @Override
    public int getLayout() {
        return R.layout.activity_bc_search;
    }

    @Override
    public void initListener() {

    }

    CpTitleItem titleItem;
    private CpListItemAdapter mAdapter;
    /**
     * Callers must put the CpTitleItem extra under this key, whatever the key's text reads.
     */
    public static String KEY_TITLE_ITEM = "KEY_SEARCH_KW";
    String searchKey = "";


    @Override
    public void initView() {
        // The starting intent must carry a CpTitleItem under KEY_TITLE_ITEM; without one, the next
        // line throws.
        titleItem = (CpTitleItem) getIntent().getSerializableExtra(KEY_TITLE_ITEM);
        setTitle(titleItem.getName());
        mAdapter = new CpListItemAdapter(mContext);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setHasFixedSize(true);
        // The callback is built after the adapter is set up, because it is given both the adapter
        // and the RecyclerView to fill.
        callBack = new PageLoadCallback(mAdapter, binding.recyclerView) {
            @Override
            public void requestAction(int page, int pageSize) {
                // The category is fixed to "cp", and the item type is turned into a string by
                // concatenation; each page request goes through this call.
                ZClient.getService(CPServer.class).cpList(page, pageSize, "cp", titleItem.getType() + "").enqueue(this);
            }

            @Override
            public void onFinish(Call call) {
                super.onFinish(call);
                // The empty view appears only for a non-null, empty list; a null data list hides
                // it.
                if (mAdapter.getData() != null && mAdapter.getData().size() == 0) {
                    findViewById(R.id.nodata_ll).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.nodata_ll).setVisibility(View.GONE);
                }
            }
        };
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CpListActivity.this, FootNewsPostActivity.class);
                // Only the tapped item's id is passed, and the post screen loads the rest from it.
                intent.putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        reqData();
    }

    private PageLoadCallback callBack;

    void reqData() {
        // onRefresh starts the load from the first page, so this gives the initial fill as well as
        // later reloads.
        callBack.onRefresh();
    }

    @Override
    public void onClick(View v) {

    }
}
