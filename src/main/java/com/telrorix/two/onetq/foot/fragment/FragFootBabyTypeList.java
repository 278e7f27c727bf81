/*
 * Shows album types in a two-column staggered grid, loaded page by page through a PageLoadCallback
 * that is bound to mAdapter, the RecyclerView and the swipe refresh layout. Tapping a type opens
 * OneFragActivity with FragFootBabyAlbum as the fragment class and a LOAD_ID message carrying the
 * type's class id. This is the message FragFootBabyAlbum's onHandler handles. After each load
 * finishes, the no-data view is shown or hidden according to whether the adapter holds any items.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.databinding.FragFootbabyTypeBinding;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.adapter.FootBabyTypeListAdapter;
import com.telrorix.two.onetq.foot.net.FootBabyServer;

import retrofit2.Call;

public class FragFootBabyTypeList extends BaseFragment<FragFootbabyTypeBinding> {
    FootBabyTypeListAdapter mAdapter;
    PageLoadCallback callBack;

    @Override
    public int getLayout() {
        return R.layout.frag_footbaby_type;
    }

    @Override
    public void initView() {
        mAdapter = new FootBabyTypeListAdapter(mContext);
        mAdapter.setRand(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Message is Parcelable and Class is Serializable, which lets both travel as
                // intent extras.
                Intent it = new Intent(mContext,OneFragActivity.class);
                it.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS,FragFootBabyAlbum.class);
                Message msg = new Message();
                msg.what = FragFootBabyAlbum.LOAD_ID;
                // The type's class_id goes in arg1, and FragFootBabyAlbum copies it into loadid.
                msg.arg1 = mAdapter.getData().get(position).getClass_id();
                it.putExtra(OneFragActivity.EXTRA_KEY_MSG,msg);
                startActivity(it);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setHasFixedSize(true);
        // Two spans, stacked vertically.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));


        callBack = new PageLoadCallback(mAdapter,binding.recyclerView) {
            @Override
            public void requestAction(int startPageNo, int pageSize) {
                // PageLoadCallback calls this with the page number and page size to fetch;
                // enqueuing this same object sends the response back to it.
                ZClient.getService(FootBabyServer.class).getFootBabyTypes(startPageNo,pageSize)
                        .enqueue(this);
            }

            @Override
            public void onNetFailure() {
                // Only delegates to the superclass.
                super.onNetFailure();
            }

            @Override
            public void onFinish(Call call) {
                // The emptiness check runs after the superclass handling; null or empty adapter
                // data shows the no-data view.
                super.onFinish(call);
                if (mAdapter.getData()==null || mAdapter.getData().size()==0){
                    setShowNodata(true);
                }else {
                    setShowNodata(false);
                }
            }
        };
        callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        // Starts the first load as soon as the view is built.
        callBack.onRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
