/*
 * Shows the lottery categories in a four-column grid, loaded by one request started in initView.
 * When that request ends with nothing loaded, the no-data state is shown. Every tapped category
 * opens LottoTrendActivity with an intent that carries no extras.
 */
package com.telrorix.two.onetq.lottery.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.caiyi.lottery.LottoTrendActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragmentLottoTrendBinding;
import com.telrorix.two.onetq.lottery.adapter.LCTItemListAdapter;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import java.util.List;

/**
 * The lottery categories as a grid; each opens the trend chart.
 */
public class LotteryChartFragment extends BaseFragment<FragmentLottoTrendBinding> {
    private LCTItemListAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_lotto_trend;
    }

    @Override
    public void initView() {
        mAdapter = new LCTItemListAdapter(mContext);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and adapter are not used; every row starts the same activity.
                startActivity(new Intent(mContext, LottoTrendActivity.class));
            }
        });
        // The request is made once, right after the grid and its click listener are set up.
        ZClient.getService(CPServer.class).lotteryCategory().enqueue(new ZCallback<ZResponse<List<LotteryCatTitleItem>>>() {
            @Override
            public void onSuccess(ZResponse<List<LotteryCatTitleItem>> response) {
                mAdapter.setNewData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Size 0 covers both a failed request, which never filled the adapter, and a
                // success with an empty list.
                setShowNodata(mAdapter.getData().size() == 0);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
