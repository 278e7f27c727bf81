/*
 * Shows a list of news keywords loaded from the server and hands the one the user taps back to the
 * calling screen. initView installs the adapter and starts the request. The response callback
 * fills that adapter, and the item click listener reads the tapped entry back from the same
 * adapter, marks it selected and finishes with RESULT_OK and the entry's key.
 */
package com.telrorix.two.onetq.foot.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.ActivityIndexListBinding;
import com.telrorix.two.onetq.foot.adapter.FootClubKeyIndexAdapter;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;
import com.telrorix.two.onetq.foot.net.FootNewsServer;
import com.telrorix.two.onetq.lottery.fragment.Frag2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 关键词列表
 */

public class FootballKeyIndexListActivity extends BaseActivity<ActivityIndexListBinding>{

	/**
	 * Holds the keys currently shown; the click listener looks up the tapped row here, so
	 * positions match whatever the last response put in.
	 */
	FootClubKeyIndexAdapter indexAdapter;

	@Override
	public void initView() {
		// The adapter has to exist before reqData runs, because the response callback writes
		// straight into it.
		indexAdapter = new FootClubKeyIndexAdapter(mContext);
		binding.indexListView.setAdapter(indexAdapter);
		reqData();
	}

	private void reqData() {
		ZClient.getService(FootNewsServer.class).getFootNewsKeys().enqueue(new retrofit2.Callback<ZResponse<List<FootNewsKey>>>() {
			@Override
			public void onResponse(Call<ZResponse<List<FootNewsKey>>> call, Response<ZResponse<List<FootNewsKey>>> response) {
				// An error response or a body without data leaves the list empty.
				if (response.body() == null || response.body().getData() == null) {
					return;
				}
				List<FootNewsKey> data = response.body().getData();
				// The last two entries of the response are dropped before display; a list of two
				// or fewer entries shows nothing.
				indexAdapter.update(data.subList(0,Math.max(0, data.size() - 2)));
			}

			// A failed request is ignored: no message is shown and the list stays as it was.
			@Override
			public void onFailure(Call<ZResponse<List<FootNewsKey>>> call, Throwable e) {

			}
		});
	}

	@Override
	public void initListener() {
		binding.indexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				indexAdapter.setSelectPosition(position);
				Intent intent = new Intent();
				// The caller receives the key string of the tapped entry under
				// Frag2.CHOSE_TYPE_BUNDLE_KEY, not the row position.
				intent.putExtra(Frag2.CHOSE_TYPE_BUNDLE_KEY,indexAdapter.getItem(position).getKey());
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
