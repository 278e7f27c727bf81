/*
 * Lists news categories and returns the one the user taps to the caller. initView attaches
 * LifeNewsKeyIndexAdapter to the list view and requests NewsServer.newsTypes, and the reply fills
 * the adapter. A tap records the selected position, puts that item's key in the result Intent
 * under Frag2.CHOSE_TYPE_BUNDLE_KEY with RESULT_OK, and closes the screen.
 */
package com.telrorix.two.onetq.news.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.ActivityIndexListBinding;
import com.telrorix.two.onetq.lottery.fragment.Frag2;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.adapter.LifeNewsKeyIndexAdapter;
import com.telrorix.two.onetq.news.entity.LifeNewsType;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LifeNewsKeyIndexListActivity extends BaseActivity<ActivityIndexListBinding> {

    LifeNewsKeyIndexAdapter indexAdapter;

    @Override
    public void initView() {
        indexAdapter=new LifeNewsKeyIndexAdapter(mContext);
        binding.indexListView.setAdapter(indexAdapter);
        reqData();
    }

    private void reqData() {
        ZClient.getService(NewsServer.class).newsTypes()
                .enqueue(new Callback<ZResponse<List<LifeNewsType>>>() {
                    @Override
                    public void onResponse(Call<ZResponse<List<LifeNewsType>>> call, Response<ZResponse<List<LifeNewsType>>> response) {
                        // An error response or a body without data leaves the list empty.
                        if (response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        List<LifeNewsType> newsTypes = response.body().getData();
                        // 不显示最后两个类别
                        indexAdapter.update(newsTypes.subList(0,Math.max(0, newsTypes.size()-2)));
                    }

                    // A failed request is ignored, which leaves the list empty.
                    @Override
                    public void onFailure(Call<ZResponse<List<LifeNewsType>>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void initListener() {
        binding.indexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexAdapter.setSelectPosition(position);
                Intent intent=new Intent();
                intent.putExtra(Frag2.CHOSE_TYPE_BUNDLE_KEY,indexAdapter.getItem( position).getKey());
                // setResult comes before finish so the caller receives the Intent carrying the
                // chosen key.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_index_list;
    }

    @Override
    public void onClick(View v) {

    }

}
