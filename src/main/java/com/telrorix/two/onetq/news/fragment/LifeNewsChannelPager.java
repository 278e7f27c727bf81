/*
 * Shows news channels as tabs over a ViewPager whose pages come from LifeNewsChannelAdapter.
 * reqData fetches the channel types from NewsServer.newsTypes and hands them to CollectionUtil
 * with two empty lists. Only the resulting myChannels go to the adapter. The search row is hidden
 * when the view is built, but its listeners are still attached. A non-empty query opens
 * FootNewsSearchActivity; an empty one calls UiUtils.shack on the field. Returning from the
 * channel selection screen refetches the channels.
 */
package com.telrorix.two.onetq.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.telrorix.two.onetq.common.util.UiUtils;
import com.telrorix.two.onetq.databinding.Fragment2vpBinding;
import com.telrorix.two.onetq.foot.activity.FootNewsSearchActivity;
import com.telrorix.two.onetq.foot.activity.FootballKeyIndexListActivity;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.activity.LifeNewsChannelSelectAct;
import com.telrorix.two.onetq.news.adapter.LifeNewsChannelAdapter;
import com.telrorix.two.onetq.news.entity.LifeNewsType;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LifeNewsChannelPager extends BaseFragment<Fragment2vpBinding> {

    LifeNewsChannelAdapter channelAdapter;
    public static int CHOSE_TYPE = 1;

    public static String CHOSE_TYPE_BUNDLE_KEY = "CHOSE_TYPE";
    private String type;

    @Override
    public void initView() {
        // The row is looked up through the root view and only hidden; the search field and button
        // below still get their listeners.
        binding.getRoot().findViewById(R.id.frag_search_rl).setVisibility(View.GONE);
        binding.searchEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideSoftKeyboard();
                    jumpSearchAct();
                }
                return false;
            }
        });

        // The tab layout is bound to the pager before the adapter is set, so tabs follow whichever
        // adapter the pager holds.
        binding.tablayout1.setupWithViewPager(binding.viewpager1);
        binding.tablayout1.setTabMode(TabLayout.MODE_FIXED);
        // The second call wins, so the tabs scroll rather than share a fixed width.
        binding.tablayout1.setTabMode(TabLayout.MODE_SCROLLABLE);
        channelAdapter = new LifeNewsChannelAdapter(supportFm);
        binding.viewpager1.setAdapter(channelAdapter);

        reqData();
    }

    @Override
    public void initListener() {
        binding.btnAddChannel.setOnClickListener(this);
        binding.searchTv.setOnClickListener(this);
    }

    private void goChoseActivity() {
        Intent intent = new Intent(mContext, FootballKeyIndexListActivity.class);
        startActivityForResult(intent, CHOSE_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Refetches the channels for any request code or result, so a cancelled selection screen
        // also reloads.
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
        // The text is read twice, once for the empty check and once for the extra; nothing is
        // trimmed, so a query of spaces passes the check.
        if (!TextUtils.isEmpty(binding.searchEt1.getText().toString())) {
            Intent intent = new Intent(getActivity(), FootNewsSearchActivity.class);
            intent.putExtra(FootNewsSearchActivity.EXTRA_KEY_SEARCH_KEYWORD, binding.searchEt1.getText().toString());
            startActivity(intent);
        } else {
            // An empty field does not open a screen.
            UiUtils.shack(getActivity(), binding.searchEt1);
        }
    }

    private void openChannelSelectAct() {
        Intent intent = new Intent(mContext, LifeNewsChannelSelectAct.class);
        // The same request code is used as goChoseActivity; onActivityResult does not tell them
        // apart.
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
            }
        });

    }

    private void reqData() {
        setShowProgress(true);
        ZClient.getService(NewsServer.class).newsTypes().enqueue(new ZCallback<ZResponse<List<LifeNewsType>>>() {
            @Override
            public void onSuccess(ZResponse<List<LifeNewsType>> response) {

                List<LifeNewsType> myChannels = new ArrayList<>();
                List<LifeNewsType> otherChannels = new ArrayList<>();
                // setClass_id also sets each key to its class id as text, so the stored channel
                // rows are matched by class id.
                for (LifeNewsType d : response.getData()) {
                    d.setClass_id(d.getClass_id());
                }
                // Only myChannels is passed on; otherChannels is not read again.
                CollectionUtil.meargCollecableAbsData(LifeNewsType.class, response.getData(), myChannels, otherChannels);

                channelAdapter.setData(myChannels);
                // Setting the same adapter again makes the ViewPager drop its current pages and
                // start again from the first tab with the new channel list.
                binding.viewpager1.setAdapter(channelAdapter);

                channelAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the progress view turned on when reqData started.
                setShowProgress(false);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment2vp;
    }
}
