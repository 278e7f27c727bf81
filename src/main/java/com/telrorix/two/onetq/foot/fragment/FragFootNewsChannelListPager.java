package com.telrorix.two.onetq.foot.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.CollectionUtil;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.FragListChannelBinding;
import com.telrorix.two.onetq.foot.activity.FootNewsChannelSelectAct;
import com.telrorix.two.onetq.foot.adapter.FootClubKeyIndexAdapter;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;
import com.telrorix.two.onetq.foot.net.FootNewsServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The football channels tab, the twin of FragLifeNewsChannelListPager: the user's football keys in
 * the index list, the news of the chosen key in a FragFootNewsItemList beside it, and the add
 * button that edits the channels.
 */
public class FragFootNewsChannelListPager extends BaseFragment<FragListChannelBinding> {
    private FootClubKeyIndexAdapter indexAdapter;
    private FragFootNewsItemList subFrag;

    @Override
    public int getLayout() {
        return R.layout.frag_list_channel;
    }

    @Override
    public void initView() {
        indexAdapter = new FootClubKeyIndexAdapter(mContext);
        binding.indexListView.setAdapter(indexAdapter);
        binding.indexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after a load that has also created subFrag, so subFrag is set by
                // the time a row is clicked.
                subFrag.setReqKey(indexAdapter.getItem(position).getKey());
                indexAdapter.setSelectPosition(position);
            }
        });
        reqData();
    }

    @Override
    public void initListener() {
        binding.btnAddChannel.setOnClickListener(this);
    }

    /**
     * The add button opens the channel editor; the channels are loaded again on return.
     */
    @Override
    public void onClick(View v) {
        // Request code 1 is not checked on return. Any result reloads the channels, including a
        // cancelled one.
        startActivityForResult(new Intent(mContext, FootNewsChannelSelectAct.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading puts the selection back on the first key and refreshes the news list with it.
        reqData();
    }

    private void reqData() {
        // The progress view is cleared in onFinish rather than onSuccess, so the early returns
        // below still clear it.
        setShowProgress(true);
        ZClient.getService(FootNewsServer.class).getFootNewsKeys().enqueue(new ZCallback<ZResponse<List<FootNewsKey>>>() {
            @Override
            public void onSuccess(ZResponse<List<FootNewsKey>> response) {
                // An answer without a key list shows the no-data view.
                if (response.getData() == null) {
                    setShowNodata(true);
                    return;
                }
                List<FootNewsKey> myChannels = new ArrayList<>();
                List<FootNewsKey> otherChannels = new ArrayList<>();
                // Only the user's own keys go to the index list. otherChannels is filled but not
                // shown here.
                CollectionUtil.meargFootData(response.getData(), myChannels, otherChannels);
                indexAdapter.update(myChannels);
                // With no keys of the user's own, the no-data view shows and subFrag keeps its
                // previous key.
                setShowNodata(myChannels.isEmpty());
                if (myChannels.isEmpty()) {
                    return;
                }
                indexAdapter.setSelectPosition(0);
                if (subFrag == null) {
                    // The list is added once the first key is known, so its first load is that key.
                    subFrag = new FragFootNewsItemList();
                    subFrag.setReqKey(myChannels.get(0).getKey());
                    getChildFragmentManager().beginTransaction().add(R.id.container, subFrag).commit();
                } else {
                    // An existing list is reused and simply switched to the first key, so the
                    // child fragment is added only once.
                    subFrag.setReqKey(myChannels.get(0).getKey());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setShowProgress(false);
            }
        });
    }
}
