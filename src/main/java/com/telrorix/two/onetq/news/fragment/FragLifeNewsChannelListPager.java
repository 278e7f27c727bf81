/*
 * Shows a list of news channels beside a LifeNewsListFragment that the host activity holds, and
 * switches that list between channels. reqData fetches the channel types from
 * NewsServer.newsTypes. It hands the response and two empty lists to CollectionUtil, then fills
 * the index adapter from myChannels only. It then selects the first row and passes that row's
 * class id to the list fragment as its request key. Tapping a row sends that row's id the same
 * way. Coming back from the channel selection screen refetches the whole channel list.
 */
package com.telrorix.two.onetq.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.CollectionUtil;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ContextHolder;
import com.telrorix.two.onetq.databinding.FragLifenewsListChannelBinding;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.activity.LifeNewsChannelSelectAct;
import com.telrorix.two.onetq.news.activity.LifeNewsKeyIndexListActivity;
import com.telrorix.two.onetq.news.adapter.LifeNewsKeyIndexAdapter;
import com.telrorix.two.onetq.news.entity.LifeNewsType;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FragLifeNewsChannelListPager extends BaseFragment<FragLifenewsListChannelBinding> {
    private LifeNewsKeyIndexAdapter indexAdapter;
    /**
     * Not created here: initView takes it from the activity's fragment manager under
     * frag_list_channel_frag, so it stays null before initView and the activity layout must hold a
     * LifeNewsListFragment there.
     */
    private LifeNewsListFragment subFrag;
    /**
     * Request code for the screen opened by startActivityForResult; onActivityResult ignores it
     * and reloads on any result.
     */
    public static int CHOSE_TYPE = 1;

    public static String CHOSE_TYPE_BUNDLE_KEY = "CHOSE_TYPE";
    private String type;

    @Override
    public void initView() {
        indexAdapter = new LifeNewsKeyIndexAdapter(mContext);
        binding.indexListView.setAdapter(indexAdapter);
        binding.indexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The class id as text becomes the list fragment's key, which reloads that list
                // once its callback exists; the row is marked selected only after the key is
                // handed over.
                subFrag.setReqKey(indexAdapter.getDatas().get(position).getClass_id() + "");
                indexAdapter.setSelectPosition(position);
            }
        });

        subFrag = (LifeNewsListFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_list_channel_frag);
        // The flag is stored on the list fragment even if its adapter does not exist yet.
        subFrag.setRand(true);
        binding.searchEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and next keys trigger the same path; returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideSoftKeyboard();
                    jumpSearchAct();
                }
                return false;
            }
        });
        // First fetch of the channel list; it needs subFrag, which is looked up above.
        reqData();
    }

    @Override
    public void initListener() {
        binding.btnAddChannel.setOnClickListener(this);
        binding.searchTv.setOnClickListener(this);
    }

    private void goChoseActivity() {
        Intent intent = new Intent(mContext, LifeNewsKeyIndexListActivity.class);
        startActivityForResult(intent, CHOSE_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Reloads whatever the request code, result code or data, so a cancelled selection screen
        // also causes a refetch.
        reqData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_channel:
                openChannelSelectAct();
                break;
            case R.id.search_tv:
                jumpSearchAct();
                break;
        }
    }

    private void jumpSearchAct() {
    }

    private void openChannelSelectAct() {
        Intent intent = new Intent(mContext, LifeNewsChannelSelectAct.class);
        startActivityForResult(intent, CHOSE_TYPE);
    }

    private void initBanner() {
        List<String> bannerURLs = new ArrayList<>();
        binding.banner.setImages(bannerURLs).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(ContextHolder.getContext()).load(path).into(imageView);
            }
        });
        binding.banner.setDelayTime(Integer.MAX_VALUE);
        binding.banner.start();
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                goChoseActivity();
            }
        });

    }

    private void reqData() {
        // The progress view turned on here is turned off in onFinish.
        setShowProgress(true);
        ZClient.getService(NewsServer.class).newsTypes().enqueue(new ZCallback<ZResponse<List<LifeNewsType>>>() {
            @Override
            public void onSuccess(ZResponse<List<LifeNewsType>> response) {
                // An answer that comes after this fragment left its activity changes nothing.
                if (getActivity() == null) {
                    return;
                }
                // An answer without a data list shows the no-data view.
                if (response.getData() == null) {
                    setShowNodata(true);
                    return;
                }
                List<LifeNewsType> myChannels = new ArrayList<>();
                List<LifeNewsType> otherChannels = new ArrayList<>();
                for (LifeNewsType d : response.getData()) {
                    // Keys are set to the class id as text, e.g. class id 12 gives key "12",
                    // before the list goes to CollectionUtil.
                    d.setKey(d.getClass_id() + "");
                }
                // Only myChannels is used afterwards; otherChannels is not read again.
                CollectionUtil.meargCollecableAbsData(LifeNewsType.class, response.getData(), myChannels, otherChannels);

                indexAdapter.update(myChannels);
                indexAdapter.notifyDataSetChanged();
                if (response.getData() != null && response.getData().size() > 0) {
                    setShowNodata(false);
                    // A non-empty response can still leave myChannels empty, e.g. 5 types with
                    // none in myChannels; no-data stays off but the list fragment is hidden.
                    if (myChannels.size() > 0) {
                        //设置默认第一个位置
                        indexAdapter.setSelectPosition(0);
                        binding.indexListView.setSelection(0);
                        // Without this default the list fragment keeps whatever key it had before
                        // the reload.
                        subFrag.setReqKey(indexAdapter.getDatas().get(0).getClass_id() + "");
                        // The show or hide transaction is committed only when visibility must
                        // change, so a repeat reload adds no transaction.
                        if (subFrag.isHidden())
                            getActivity().getSupportFragmentManager().beginTransaction().show(subFrag).commit();
                    } else {
                        if (!subFrag.isHidden())
                            getActivity().getSupportFragmentManager().beginTransaction().hide(subFrag).commit();
                    }

                } else {

                    setShowNodata(true);

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                setShowProgress(false);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.frag_lifenews_list_channel;
    }
}
