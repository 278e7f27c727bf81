/*
 * Lists the logged-in user's collected posts page by page, opens a post on tap and lets the user
 * cancel a collection from its row. A PageLoadCallback drives loading: requestAction issues one
 * myCollectionType request per page, and onFinish switches the no-data view from the adapter
 * contents. onRefresh at the end of initView loads the first page. The user read once in initView
 * supplies the user id for both the paging and the cancel requests.
 */
package com.telrorix.two.onetq.foot.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.common.network.PageLoadCallback;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.databinding.ActivityMyCollectionBinding;
import com.telrorix.two.onetq.foot.adapter.MyCollectionApdater;
import com.telrorix.two.onetq.foot.entity.MyPostCollect;
import com.telrorix.two.onetq.foot.entity.PostCollectRes;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;

import java.util.List;

import retrofit2.Call;

public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionBinding> {


	/**
	 * The adapter is both the display and the data source for item clicks, cancellations and the
	 * empty check.
	 */
	private MyCollectionApdater mAdapter;
	User user;

	/**
	 * Paging callback bound to the adapter and recycler view; it both issues the requests and
	 * receives their responses.
	 */
	PageLoadCallback<ZResponse<List<MyPostCollect>>> callBack;

	@Override
	public int getLayout() {
		return R.layout.activity_my_collection;
	}

	@Override
	public void initView() {
		setTitle("我的收藏");
		// The no-data view is shown until the first page proves otherwise.
		setShowNodata(true);

		user = User.getLoginUser();
		mAdapter = new MyCollectionApdater(mContext);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(MyCollectionActivity.this, FootNewsPostActivity.class);
				// The post id is passed as a string, built by concatenating it onto an empty
				// string.
				intent.putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID,""+mAdapter.getData().get(position).getId());
				startActivity(intent);
			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				int id = view.getId();
				// Child clicks on anything other than the cancel button are ignored.
				if (id == R.id.btCancelCollection){
					// The item is captured here so the callback removes this post even if
					// positions shift meanwhile.
					final MyPostCollect item = mAdapter.getData().get(position);
					// Sends the user id, package name, post id and the type string "2".
					ZClient.getService(MeService.class).collectPostType(user.getUserId(), getPackageName(),item.getId(),"2").enqueue(new ZCallback<ZResponse<PostCollectRes>>() {
						@Override
						public void onSuccess(ZResponse response) {
							ToastUtil.toast(response.getMessage());
							// The row is found again by its item, since the list may have changed
							// before the response arrives.
							if (mAdapter.getData().contains(item)) mAdapter.remove(mAdapter.getData().indexOf(item));
							mAdapter.notifyDataSetChanged();
							// After a removal an empty list switches back to the no-data view.
							if (mAdapter.getData().size() == 0){
								setShowNodata(true);
							} else {
								setShowNodata(false);
							}


						}
					});
				}
			}
		});
		binding.recyclerView.setAdapter(mAdapter);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		callBack = new PageLoadCallback<ZResponse<List<MyPostCollect>>>(mAdapter,binding.recyclerView) {
			@Override public void requestAction(int page, int pageSize) {
				// page and pageSize come from the paging callback, and enqueue(this) routes the
				// response back into it; the type string here is "4".
				ZClient.getService(MeService.class).myCollectionType(user.getUserId(), getPackageName(),page, pageSize, "4").enqueue(this);
			}

			@Override
			public void onFinish(Call<ZResponse<List<MyPostCollect>>> call) {
				// The empty check runs after super.onFinish, on whatever the adapter holds at that
				// point, and also treats a null data list as empty.
				super.onFinish(call);
				if (mAdapter.getData() == null || mAdapter.getData().size() == 0){
					setShowNodata(true);
				} else {
					setShowNodata(false);
				}
			}



		};
		// Ties pull-to-refresh to the same paging callback.
		callBack.setSwipeRefreshLayout(binding.swipeRefreshLayout);
		// Starts the first load only after adapter and layout manager are in place.
		callBack.onRefresh();
	}

	@Override
	public void initListener() {
	}

	@Override
	public void onClick(View v) {

	}
}
