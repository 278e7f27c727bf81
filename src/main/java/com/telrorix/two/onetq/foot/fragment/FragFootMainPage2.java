/*
 * Builds the header of a news list screen. It inflates a top layout with a title marquee, an image
 * banner, a row of generated user entries and shortcut buttons, then adds it as a header view of a
 * FragFootNewsItemFlowList's adapter, which it finds by id in the activity. The header starts
 * hidden and becomes visible only when a list load reports at least one item. Each load start
 * resets the banner and requests its images again, from a page number derived from
 * RandUtils.randFixedPer. The ticket shortcuts open OneFragActivity showing a FragFootNewsItemList
 * with a search key, while the other buttons act only when the host is MainActivity.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrorix.two.onetq.MainActivity;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ContextHolder;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.common.view.CircleImageView;
import com.telrorix.two.onetq.databinding.FragFootMainTop2Binding;
import com.telrorix.two.onetq.databinding.FragFootMainpage1Binding;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;
import com.telrorix.two.onetq.foot.net.FootNewsServer;
import com.telrorix.two.onetq.lottery.inter.CallBackListener;
import com.gongwen.marqueen.SimpleMF;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragFootMainPage2 extends BaseFragment<FragFootMainpage1Binding> {

    /**
     * Titles fed to the marquee. initMard seeds it with one placeholder, and onFinish clears and
     * refills it with the loaded titles.
     */
    List<String> Mardatas = new ArrayList<>();
    /**
     * Binding of the header layout. Every init method and both callbacks read it, so it must be
     * inflated first.
     */
    FragFootMainTop2Binding topBinding;
    Banner banner;
    /**
     * Thumbnail values collected for the banner. A fresh list is created by each initBanner call.
     */
    ArrayList bannerImages;

    @Override
    public void onClick(View v) {}

    @Override
    public void initView() {
        showTitle();
        Log.i("TAG", "initView: xxxxxxxxxxx 1");
        topBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.frag_foot_main_top2,null,false);
        // Kept hidden until onFinish sees a non-empty list, so the placeholder marquee and the
        // banner are not shown before the first load.
        topBinding.getRoot().setVisibility(View.GONE);
        // The cast assumes the fragment at this id is a FragFootNewsItemFlowList. Any other type
        // throws ClassCastException.
        FragFootNewsItemFlowList fragFootNews = (FragFootNewsItemFlowList) getActivity().getSupportFragmentManager().findFragmentById(R.id.list_frag_ffm1_ffnifl);
        fragFootNews.setCallBackListener(new CallBackListener<List<FootNewsItem>>() {


            @Override
            public void onStart() {
                // A fresh empty list is set before the new request, so thumbnails from an earlier
                // load are not shown again.
                initBanner();
                initTopData();
            }

            @Override
            public void onFinish(List<FootNewsItem> items) {
                // A null or empty result hides the whole header root, including the banner and
                // shortcuts.
                if (items != null && items.size()>0) {
                    Mardatas.clear();
                    for (FootNewsItem item : items) {
                        Mardatas.add(item.getTitle());
                    }
                    // A new factory over the refilled titles replaces the placeholder, and
                    // flipping restarts.
                    SimpleMF<String> mf = new SimpleMF<String>(mContext);
                    mf.setData(Mardatas);
                    topBinding.marqueeView3.setMarqueeFactory(mf);
                    topBinding.marqueeView3.startFlipping();
                    topBinding.getRoot().setVisibility(View.VISIBLE);
                }else {
                    topBinding.getRoot().setVisibility(View.GONE);
                }
            }
        });
        // Runs once directly at setup, so the banner has data even if no list load starts.
        initBanner();
        initMard();
        initHSuserBar();
        initTicket();
        initTopData();
        // more1, more3 and frag_foot_mt1 all switch to tab 3, and more2 switches to tab 1.
        topBinding.mainFragMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).switchTabIndex(3);
                }
            }
        });
        topBinding.mainFragMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).switchTabIndex(1);
                }
            }
        });

        topBinding.getRoot().findViewById(R.id.main_frag_more3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).switchTabIndex(3);
                }
            }
        });
        topBinding.getRoot().findViewById(R.id.frag_foot_mt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).switchTabIndex(3);
                }
            }
        });
        Log.i("TAG", "initView: xxxxxxxxxxx 4");
        // The header is added only after it has been filled and wired. notifyDataSetChanged
        // redraws the list with it, and requestLayout re-measures the list fragment's root.
        fragFootNews.mAdapter.addHeaderView(topBinding.getRoot());
        fragFootNews.mAdapter.notifyDataSetChanged();
        fragFootNews.mAdapter.setRand(true);
        fragFootNews.binding.getRoot().requestLayout();
    }

    private void initTicket() {
          View.OnClickListener listener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The target fragment class and the "zqbfyc" search key travel as intent extras
                  // under OneFragActivity's keys.
                  Intent intent = new Intent(mContext, OneFragActivity.class);
                  intent.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS,FragFootNewsItemList.class);
                  intent.putExtra(OneFragActivity.EXTRA_KEY_SEARCH,"zqbfyc");
                  startActivity(intent);
              }
          };
          topBinding.mainLl1.setOnClickListener(listener);
          topBinding.mainLl2.setOnClickListener(listener);
    }

    private void initHSuserBar() {
        HorizontalScrollView hs2 = topBinding.getRoot().findViewById(R.id.main_frag_hs2);
        LinearLayout ll = topBinding.getRoot().findViewById(R.id.main_frag_hs_ll);
        // Seven avatars and names are requested. If either read throws IOException, the row is
        // left empty.
        List<Bitmap> bitmaps = null;
        List<String> names = null;
        try {
            bitmaps = RandUtils.randImgs(mContext, 7);
            names = RandUtils.randUserName(mContext, 7);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null && getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).showChatAct(getActivity());
                }
            }
        };
        Random random = new Random();
        // Both lists are indexed by the same i up to bitmaps.size(), so names needs at least that
        // many entries.
        for (int i = 0; i < bitmaps.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.main_frag_hs1_item,null);
            CircleImageView circleImageView = inflate.findViewById(R.id.main_farg_hs1_iv);
            TextView name = inflate.findViewById(R.id.main_farg_hs1_tv1);
            TextView num = inflate.findViewById(R.id.main_farg_hs1_tv2);
            name.setText(names.get(i));
            // nextInt(42) yields 0 to 41, so the percentage ranges from 50% to 91%. For example, 0
            // gives "50%".
            num.setText((random.nextInt(42) + 50) + "%");
            circleImageView.setImageBitmap(bitmaps.get(i));
            inflate.setOnClickListener(onClickListener);
            ll.addView(inflate);
        }
    }

    private void initMard() {
        // Appended rather than set, so this entry stays until onFinish clears the list.
        Mardatas.add("暂无公告");
        SimpleMF<String> mf = new SimpleMF<String>(mContext);
        mf.setData(Mardatas);
        topBinding.marqueeView3.setMarqueeFactory(mf);
        topBinding.marqueeView3.startFlipping();
    }



    @Override
    public int getLayout() {
        return R.layout.frag_foot_mainpage1;
    }

    @Override
    public void initListener() {

    }
    private void initBanner() {
        banner = topBinding.mainFarg1Banner;
        bannerImages = new ArrayList();
        // 3000 ms between slides.
        banner.setDelayTime(3000);
    }

    private void initTopData() {
        // The page is 1 plus randFixedPer("aa") times 4, truncated by the int cast. For example, a
        // value of 0.6 gives 1 + 2.4, which is page 3. The page size stays 20.
        ZClient.getService(FootNewsServer.class).getFootNewsItems("kx",
                (int) (1 + (RandUtils.randFixedPer("aa")*4)), 20)
                .enqueue(new ZCallback<ZResponse<List<FootNewsItem>>>() {
            @Override
            public void onSuccess(ZResponse<List<FootNewsItem>> response) {
                // With no data the banner is hidden, so the header shows no empty image strip.
                if (response.getData() ==null || response.getData().size() == 0){
                    banner.setVisibility(View.GONE);
                    return;
                }
                // Made visible again, since an earlier empty response may have hidden it.
                banner.setVisibility(View.VISIBLE);
                List<FootNewsItem> data = response.getData();
                // Adds to the list that initBanner last created, so initBanner must run before
                // each request.
                for (FootNewsItem item : data) {
                    bannerImages.add(item.getThumb());
                }
                banner.setImages(bannerImages).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // FIT_XY stretches each image to fill the view, ignoring its aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(ContextHolder.getContext()).load(path).into(imageView);
                    }
                });
                banner.start();
            }
        });
    }


}
