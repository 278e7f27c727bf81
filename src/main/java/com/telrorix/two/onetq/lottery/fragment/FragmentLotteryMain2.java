/*
 * Builds the lottery main screen from two header sections inflated into the same container, a
 * four-column category grid and a four-column hall grid, with a pager fragment added below them.
 * Both grids start empty. Two independent requests fired from initView fill them, and each success
 * replaces that grid's whole list. Tapping a category passes the tapped LotteryCatTitleItem object
 * to LotteryCategoryListActivity, while hall entries only show their names.
 */
package com.telrorix.two.onetq.lottery.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragmentCpHallBinding;
import com.telrorix.two.onetq.databinding.FragmentCpMainBinding;
import com.telrorix.two.onetq.databinding.FragmentCpMainTopBinding;
import com.telrorix.two.onetq.lottery.activity.LotteryCategoryListActivity;
import com.telrorix.two.onetq.lottery.adapter.LCTItemListAdapter;
import com.telrorix.two.onetq.net.CPServer;
import com.telrorix.two.onetq.net.netbean.CpHall;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import java.util.List;

/**
 * Lottery main page: the categories (each opens its draws) and the hall on top, the lottery news
 * titles as pages below.
 */
public class FragmentLotteryMain2 extends BaseFragment<FragmentCpMainBinding> {
    /**
     * Holds the categories last set from the server; the click listener reads the tapped row back
     * from its data by position, so the extra matches the row on screen.
     */
    private LCTItemListAdapter catAdapter;
    private BaseQuickAdapter<CpHall, BaseViewHolder> hallAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_cp_main;
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing true attaches the header to cpMainTopLl at once; the hall header inflated next
        // is attached after it, so in the container's child order the category grid comes before
        // the hall.
        FragmentCpMainTopBinding top = DataBindingUtil.inflate(inflater, R.layout.fragment_cp_main_top, binding.cpMainTopLl, true);
        catAdapter = new LCTItemListAdapter(mContext);
        top.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        top.recyclerView.setAdapter(catAdapter);
        catAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LotteryCategoryListActivity.class);
                // The extra is the category object itself (it is Serializable), read back by
                // LotteryCategoryListActivity under KEY_DATA.
                intent.putExtra(LotteryCategoryListActivity.KEY_DATA, catAdapter.getData().get(position));
                startActivity(intent);
            }
        });

        FragmentCpHallBinding hall = DataBindingUtil.inflate(inflater, R.layout.fragment_cp_hall, binding.cpMainTopLl, true);
        // An anonymous adapter is enough for the hall: each row only binds the entry's name into
        // name_tv of item_cp_item.
        hallAdapter = new BaseQuickAdapter<CpHall, BaseViewHolder>(R.layout.item_cp_item) {
            @Override
            protected void convert(BaseViewHolder holder, CpHall item) {
                holder.setText(R.id.name_tv, item.getName());
            }
        };
        hall.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        hall.recyclerView.setAdapter(hallAdapter);

        // The news titles pager is a separate fragment placed in cp_main_uv_fl, with its own
        // request and adapter.
        addSubFragment(R.id.cp_main_uv_fl, UViewpagerFragment.class);
        reqData();
    }

    /**
     * The two requests are independent and may finish in either order; each callback touches only
     * its own adapter, and only onSuccess is overridden, so nothing here changes a grid when its
     * request fails.
     */
    private void reqData() {
        ZClient.getService(CPServer.class).lotteryCategory().enqueue(new ZCallback<ZResponse<List<LotteryCatTitleItem>>>() {
            @Override
            public void onSuccess(ZResponse<List<LotteryCatTitleItem>> response) {
                // setNewData replaces the list rather than appending, so the grid shows exactly
                // the categories of this answer.
                catAdapter.setNewData(response.getData());
            }
        });
        ZClient.getService(CPServer.class).cpHall().enqueue(new ZCallback<ZResponse<List<CpHall>>>() {
            @Override
            public void onSuccess(ZResponse<List<CpHall>> response) {
                hallAdapter.setNewData(response.getData());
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
