package com.telrorix.two.onetq.lottery.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.Fragment3Binding;
import com.telrorix.two.onetq.foot.activity.ClubDataActivity;
import com.telrorix.two.onetq.foot.adapter.FootClubKeyHiveAdapter;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.foot.net.FootClubServer;

import jack.hive.HiveLayoutManager;

import java.util.List;
import java.util.Random;

/**
 * 俱乐部标签列表
 */
public class Fragment3ClubKeyTagList extends BaseFragment<Fragment3Binding> {

    Random random;
    Handler uiHandler = new Handler();
    HiveLayoutManager layoutManager;

    private FootClubKeyHiveAdapter mAdapter;

    @Override
    public void initView() {

        random = new Random();

        // The adapter gets the application context rather than the fragment's context, so it does
        // not hold on to the fragment's host.
        mAdapter = new FootClubKeyHiveAdapter(mContext.getApplicationContext());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which onSuccess replaces
                // whenever a request succeeds.
                openSub(mAdapter.getData().get(position));
            }
        });
        layoutManager = new HiveLayoutManager(0);
        layoutManager.setGravity(2);
        layoutManager.setPadding(100, 100, 100, 100);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        // The scale-up layout animation is attached once here and replayed from onSuccess through
        // startLayoutAnimation, so every loaded or refreshed list animates in again.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_scaleup);
        binding.recyclerView.setLayoutAnimation(controller);
        // The request runs last, after the adapter and layout manager are attached, so onSuccess
        // always finds mAdapter and the RecyclerView ready.
        reqData();
    }


    public void openSub(FootClubKey key) {
        Intent intent = new Intent(mContext, ClubDataActivity.class);
        // The club key is passed as an extra under the name "clubkey"; the receiving activity has
        // to read it with the same name.
        intent.putExtra("clubkey", key);
        startActivity(intent);
    }

    private void reqData() {
        // Each call, from setup or from pull-to-refresh, enqueues a new request; the swipe layout
        // is handed to the callback, which ends its refreshing spinner.
        ZClient.getService(FootClubServer.class).getFootClubKeys().enqueue(new ZCallback<ZResponse<List<FootClubKey>>>(binding.swipeRefreshLayout) {
            @Override
            public void onSuccess(ZResponse<List<FootClubKey>> response) {
                // The old items are cleared first so a refresh replaces the list instead of
                // appending duplicates after the previous results.
                mAdapter.getData().clear();
                mAdapter.addData(response.getData());
                // The adapter is notified only after both the clear and the add, so the view
                // redraws once with the new data.
                mAdapter.notifyDataSetChanged();
                binding.recyclerView.startLayoutAnimation();
            }
        });
    }

    @Override
    public void initListener() {
        // Each pull-to-refresh gesture calls reqData again, and its callback ends the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqData();
            }
        });
    }


    @Override
    public void onClick(View v) {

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
        // This layout must provide the recyclerView and swipeRefreshLayout that the binding uses
        // here.
        return R.layout.fragment3;
    }
}
