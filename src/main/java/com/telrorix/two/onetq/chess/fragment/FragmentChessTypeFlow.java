/*
 * Loads the chess types from the server, keeps the ones the user has collected according to the
 * locally stored flags, and shows each as a tab. Selecting a tab points a single child
 * SingleTypeListFragment at that type's class_id, and the child is created on the first selection.
 * Returning from the channel editor reloads the types and rebuilds the tabs.
 */
package com.telrorix.two.onetq.chess.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.chess.activity.ChessChannelSelectActivity;
import com.telrorix.two.onetq.chess.bu.ChessCollectionUtil;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragmentChessTypeBinding;
import com.telrorix.two.onetq.net.ChessServer;
import com.telrorix.two.onetq.net.netbean.ChessType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chess types as tabs; choosing one shows its items below. The edit button opens
 * ChessChannelSelectActivity, and the types are read again on return.
 */
public class FragmentChessTypeFlow extends BaseFragment<FragmentChessTypeBinding> {
    /**
     * Tab positions index this list, so it must be rebuilt together with the tabs.
     */
    private List<ChessType> myTypes = new ArrayList<>();
    private SingleTypeListFragment subFrag;

    @Override
    public int getLayout() {
        return R.layout.fragment_chess_type;
    }

    @Override
    public void initView() {
        binding.typeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (subFrag == null) {
                    // The list is added once the first type is known, so its first load is that type.
                    subFrag = addSubFragment(R.id.chess_list_fl, SingleTypeListFragment.class);
                }
                // A tab's position is its index in myTypes, because tabs are added in myTypes
                // order.
                subFrag.setClassId(myTypes.get(tab.getPosition()).getClass_id());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        reqData();
    }

    private void reqData() {
        ZClient.getService(ChessServer.class).chessType().enqueue(new ZCallback<ZResponse<List<ChessType>>>() {
            @Override
            public void onSuccess(ZResponse<List<ChessType>> response) {
                myTypes = new ArrayList<>();
                // Only collected types land in myTypes; the uncollected ones go to a list that is
                // thrown away.
                ChessCollectionUtil.meargData(response.getData(), myTypes, new ArrayList<ChessType>());
                // The first tab added is selected, which loads its items.
                binding.typeTab.removeAllTabs();
                for (ChessType type : myTypes) {
                    binding.typeTab.addTab(binding.typeTab.newTab().setText(type.getName()));
                }
                // With no collected types no tab exists, so the child list is never created and
                // the no-data view shows.
                setShowNodata(myTypes.isEmpty());
            }
        });
    }

    @Override
    public void initListener() {
        binding.btnAddChannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request code 1; onActivityResult reloads for any result code, including a cancel.
        startActivityForResult(new Intent(mContext, ChessChannelSelectActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilding the tabs selects the first one again, which moves the child list back to the
        // first type.
        reqData();
    }
}
