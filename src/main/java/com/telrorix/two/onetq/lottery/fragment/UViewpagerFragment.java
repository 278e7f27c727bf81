/*
 * Loads the lottery news titles once and shows one pager page per title under a scrollable tab
 * strip tied to the pager. A single channel adapter both backs the pager and holds the title list.
 * The "more" link reads the current title from that list by pager position and passes it to
 * CpListActivity. Until the titles arrive the adapter is empty and the link does nothing.
 */
package com.telrorix.two.onetq.lottery.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragmentUviewpagerBinding;
import com.telrorix.two.onetq.lottery.activity.CpListActivity;
import com.telrorix.two.onetq.lottery.adapter.CpTitleListChannelAdapter;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.netbean.CpTitleItem;

import java.util.List;

/**
 * The lottery news titles as tabs over a pager, one FragCpItemList per title; "more" opens the
 * current title in CpListActivity.
 */
public class UViewpagerFragment extends BaseFragment<FragmentUviewpagerBinding> {
    private CpTitleListChannelAdapter channelAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_uviewpager;
    }

    @Override
    public void initView() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the hosting activity.
        channelAdapter = new CpTitleListChannelAdapter(getChildFragmentManager());
        binding.tablayout1.setupWithViewPager(binding.viewpager1);
        // Scrollable mode lets any number of titles fit in one strip instead of squeezing
        // fixed-width tabs.
        binding.tablayout1.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.viewpager1.setAdapter(channelAdapter);
        reqData();
    }

    private void reqData() {
        ZClient.getService(CPServer.class).cpTitleList().enqueue(new ZCallback<ZResponse<List<CpTitleItem>>>() {
            @Override
            public void onSuccess(ZResponse<List<CpTitleItem>> response) {
                channelAdapter.setData(response.getData());
                // Set again so the pager makes its pages for the new titles.
                binding.viewpager1.setAdapter(channelAdapter);
                // The empty state is set only on success; a failed request leaves it as it was.
                setShowNodata(channelAdapter.getCount() == 0);
            }
        });
    }

    @Override
    public void initListener() {
        binding.cpMoreTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no titles there is no current item to pass, so the tap is ignored instead of
        // indexing an empty list.
        if (channelAdapter.getCount() == 0)
            return;
        Intent intent = new Intent(mContext, CpListActivity.class);
        // The pager position indexes the adapter's list directly, e.g. the third tab (position 2)
        // passes the third title.
        intent.putExtra(CpListActivity.KEY_TITLE_ITEM, channelAdapter.getData().get(binding.viewpager1.getCurrentItem()));
        startActivity(intent);
    }
}
