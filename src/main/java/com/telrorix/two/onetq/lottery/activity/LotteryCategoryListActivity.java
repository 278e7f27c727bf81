/*
 * Lists the entries of one lottery category, taken from the LotteryCatTitleItem in the starting
 * intent. A PageLoadCallback pages the list through CPServer by category id, and after each load
 * it switches the no-data state. A fixed button opens the trend screen.
 */
package com.telrorix.two.onetq.lottery.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caiyi.lottery.LottoTrendActivity;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.ActivityLotteryDetailBinding;
import com.telrorix.two.onetq.lottery.adapter.LotteryCategoryListAdapter;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.netbean.LotteryCatListItem;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import java.util.List;

import retrofit2.Call;

public class LotteryCategoryListActivity extends BaseActivity<ActivityLotteryDetailBinding> {
    @Override
    public int getLayout() {
        return R.layout.activity_lottery_detail;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initView() {
        // The intent must carry a LotteryCatTitleItem under KEY_DATA; otherwise the next line
        // throws.
        lotteryCat = (LotteryCatTitleItem) getIntent().getSerializableExtra(KEY_DATA);
        // Concatenation means a null name shows as the text "null" rather than throwing.
        setTitle("" + lotteryCat.getName());
        mAdapter = new LotteryCategoryListAdapter(mContext);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        callback = new PageLoadCallback<ZResponse<List<LotteryCatListItem>>>(mAdapter, binding.recyclerView) {
            @Override
            public void requestAction(int page, int pageSize) {
                ZClient.getService(CPServer.class).lotteryCategoryList(page, pageSize, lotteryCat.getId()).enqueue(this);
            }

            @Override
            public void onFinish(Call<ZResponse<List<LotteryCatListItem>>> call) {
                super.onFinish(call);
                // Unlike the check in the other list screens, a null data list here also counts as
                // empty and shows the no-data state.
                if(mAdapter.getData()!=null&& mAdapter.getData().size()>0){
                    setShowNodata(false);
                }else{
                    setShowNodata(true);
                }
            }
        };
        binding.lotteryZoushiTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trend screen is opened with no extras, so it does not depend on the chosen
                // category.
                Intent intent = new Intent(LotteryCategoryListActivity.this, LottoTrendActivity.class);
                startActivity(intent);
            }
        });
        callback.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        // Runs after the refresh layout is attached, so the first load can drive the refresh
        // indicator.
        callback.onRefresh();
    }

    LotteryCatTitleItem lotteryCat;
    LotteryCategoryListAdapter mAdapter;
    public static final String KEY_DATA = "KEY_DATA";

    PageLoadCallback<ZResponse<List<LotteryCatListItem>>> callback;

    @Override
    public void onClick(View v) {

    }
}
