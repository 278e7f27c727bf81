/*
 * A picker that loads football news keys from FootNewsServer into a list and returns the tapped
 * key to its caller. initView sets the adapter before reqData, so the response has a target.
 * initListener handles the tap: it puts the key under Frag2.CHOSE_TYPE_BUNDLE_KEY with RESULT_OK
 * and closes the screen. Leaving without a tap sets no result here, so the caller gets Activity's
 * default RESULT_CANCELED.
 */
package com.telrorix.two.onetq.chess.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.databinding.ActivityIndexListBinding;
import com.telrorix.two.onetq.foot.adapter.FootClubKeyIndexAdapter;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;
import com.telrorix.two.onetq.foot.net.FootNewsServer;
import com.telrorix.two.onetq.lottery.fragment.Frag2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChessKeyIndexListActivity extends BaseActivity<ActivityIndexListBinding> {

    @Override
    public void initView() {

        indexAdapter = new FootClubKeyIndexAdapter(mContext);
        binding.indexListView.setAdapter(indexAdapter);

        reqData();
    }

    FootClubKeyIndexAdapter indexAdapter;

    private void reqData(){
        // A plain Retrofit Callback is used, so HTTP errors arrive in onResponse and only
        // transport failures reach onFailure.
        ZClient.getService(FootNewsServer.class).getFootNewsKeys().enqueue(
                new Callback<ZResponse<List<FootNewsKey>>>() {

                    @Override
                    public void onResponse(Call<ZResponse<List<FootNewsKey>>> call, Response<ZResponse<List<FootNewsKey>>> response) {
                        // An error response or a body without data leaves the list empty.
                        if (response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        List<FootNewsKey> data = response.body().getData();
                        // Drops the last two keys from the server list; two or fewer keys show
                        // nothing.
                        indexAdapter.update(data.subList(0,Math.max(0, data.size()-2)));
                    }
                    @Override
                    public void onFailure(Call<ZResponse<List<FootNewsKey>>> call, Throwable t) {
                        // The failure's message is shown as a toast, and the list stays as it was.
                        ToastUtil.toast(t.getMessage());
                    }
                }
        );
    }

    @Override
    public void initListener() {
        binding.indexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                // The selection is marked on the adapter before the key is read and the screen
                // finishes.
                indexAdapter.setSelectPosition(p);
                Intent data=new Intent();
                // The returned value is the key field of the tapped FootNewsKey, not its position.
                data.putExtra(Frag2.CHOSE_TYPE_BUNDLE_KEY,indexAdapter.getItem(p).getKey());
                setResult(Activity.RESULT_OK,data);
                // Finishing right after setResult delivers the Intent to the caller's
                // onActivityResult.
                finish();
                return;
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_index_list;
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * Does nothing beyond the default, since this screen starts no activities for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
