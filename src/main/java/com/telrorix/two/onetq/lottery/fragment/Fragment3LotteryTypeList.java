/*
 * Shows lottery categories fetched from the server as a honeycomb grid and opens the trend screen
 * when a cell is tapped. initView sets up the adapter, layout manager and layout animation, then
 * calls reqData. Its callback replaces the adapter's list, replays the animation and shows or
 * hides the no-data view from the resulting list size. The adapter's data list is the only shared
 * state, and each request overwrites it whole.
 */
package com.telrorix.two.onetq.lottery.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.caiyi.lottery.LottoTrendActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.Fragment3cpBinding;
import com.telrorix.two.onetq.lottery.adapter.LotteryCatAdapter;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import jack.hive.HiveLayoutManager;

import java.util.List;
import java.util.Random;

public class Fragment3LotteryTypeList extends BaseFragment<Fragment3cpBinding> {
    /**
     * Holds the only copy of the category list; onSuccess writes it, while onFinish and item
     * clicks read it.
     */
    private LotteryCatAdapter mAdapter;

    HiveLayoutManager layoutManager;
    Random random;

    @Override
    public void initView() {
        showTitle();

        random = new Random();

        binding.swipeRefreshLayout.setEnabled(false);
        mAdapter = new LotteryCatAdapter(mContext.getApplicationContext());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which reqData replaces on each
                // load.
                openSub(mAdapter.getData().get(position));
            }
        });
        // Hive (honeycomb) layout: orientation 0, gravity 2
        layoutManager = new HiveLayoutManager(0);
        layoutManager.setGravity(2);
        float padding=100f;
        // The same 100f inset is applied on all four sides of the hive layout.
        layoutManager.setPadding(padding,padding,padding,padding);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);

        {
            // Loaded once here; onSuccess calls startLayoutAnimation to replay the scale-up after
            // each load.
            final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_scaleup);
            binding.recyclerView.setLayoutAnimation(controller);
        }
        UViewpagerFragment fragment = (UViewpagerFragment) getActivity()
                .getSupportFragmentManager().findFragmentById(R.id.uvfragment);

        reqData();
    }

    public void openSub(LotteryCatTitleItem item) {
        // Started with the application context rather than the activity.
        startActivity(new Intent(mContext.getApplicationContext(), LottoTrendActivity.class));
    }


    private void reqData() {
        ZClient.getService(CPServer.class).lotteryCategory().enqueue(new ZCallback<ZResponse<List<LotteryCatTitleItem>>>(binding.swipeRefreshLayout) {
            @Override
            public void onSuccess(ZResponse<List<LotteryCatTitleItem>> response) {
                // Clearing first makes a repeat load replace the list: with 3 items shown and 5
                // returned, the list ends at 5, not 8.
                mAdapter.getData().clear();
                mAdapter.addData(response.getData());

                mAdapter.notifyDataSetChanged();
                {
                    binding.recyclerView.startLayoutAnimation();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

                // The null check comes before size(), so a missing list also counts as no data.
                if (mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                    setShowNodata(true);
                else
                    setShowNodata(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initListener() {
        // A refresh gesture re-runs the same request, so it goes through the same
        // clear-and-replace path.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public int getLayout() {
        // The generated binding expects this layout to hold swipeRefreshLayout and recyclerView.
        return R.layout.fragment3cp;
    }

}
