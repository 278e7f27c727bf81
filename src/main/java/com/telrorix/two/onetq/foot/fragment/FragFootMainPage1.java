/*
 * Builds the header of a news list screen. It inflates a top layout holding a title marquee, an
 * image banner, a row of generated user entries and shortcut buttons, wires their clicks, and then
 * adds the layout as a header view of the adapter of a list fragment it finds by id in the
 * activity. The list fragment reports each load through a CallBackListener: onStart resets the
 * banner fields, and onFinish swaps the marquee titles for the loaded titles, or hides the whole
 * header when nothing arrives. The banner images come from a separate network request for page 1
 * of "kx" items, 20 per page. Shortcut clicks act only when the host activity is MainActivity.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.content.Context;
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
import com.telrorix.two.onetq.databinding.FragFootMainTop1Binding;
import com.telrorix.two.onetq.databinding.FragFootMainpage1Binding;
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

public class FragFootMainPage1 extends BaseFragment<FragFootMainpage1Binding> {

    /**
     * Titles fed to the marquee. initMard seeds it with one placeholder, and onFinish clears and
     * refills it, so the placeholder disappears after the first non-empty load.
     */
    List<String> Mardatas = new ArrayList<>();
    /**
     * Binding of the header layout. Every init method reads it, so it must be inflated before any
     * of them run.
     */
    FragFootMainTop1Binding topBinding;
    Banner banner;
    /**
     * Raw list of thumbnail values handed to the banner. initBanner replaces it with a new empty
     * list each time it runs.
     */
    ArrayList bannerImages;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        showTitle();
        Log.i("TAG", "initView: xxxxxxxxxxx 1");
        // A null parent with attach set to false leaves the view detached, so it can be placed
        // later as the list's header.
        topBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.frag_foot_main_top1,null,false);
        // The cast assumes the fragment at this id is a FragFootNewsItemList. Another type throws
        // ClassCastException, and no fragment leaves fragFootNews null, which fails on the next
        // call.
        FragFootNewsItemList fragFootNews = (FragFootNewsItemList) getActivity().getSupportFragmentManager().findFragmentById(R.id.list_frag_ffm1_ffnifl);
        fragFootNews.setCallBackListener(new CallBackListener<List<FootNewsItem>>() {


            @Override
            public void onStart() {
                // Resets banner and bannerImages at the start of each list load, dropping
                // thumbnails collected before.
                initBanner();
            }

            @Override
            public void onFinish(List<FootNewsItem> items) {
                // Visibility is set on the header root, so a null or empty result hides the
                // banner, marquee and shortcuts together.
                if (items != null && items.size()>0) {
                    Mardatas.clear();
                    for (FootNewsItem item : items) {
                        Mardatas.add(item.getTitle());
                    }
                    // A new factory is built over the refilled list, and flipping restarts so the
                    // loaded titles replace the placeholder.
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
        // initMard shows a placeholder line until the list's first load finishes. initTopData
        // needs banner and bannerImages, so initBanner sets them here before it, whether or not
        // the list's onStart callback has run.
        initBanner();
        initMard();
        initHSuserBar();
        initTicket();
        initTopData();
        // The tab indices differ by button: more1 goes to 2, more2 to 1, frag_foot_mt1 to 3, while
        // more3 opens the M_2 menu screen.
        topBinding.mainFragMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).switchTabIndex(2);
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
        topBinding.getRoot().findViewById(R.id.frag_foot_mt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).switchTabIndex(3);
                }
            }
        });

        topBinding.getRoot().findViewById(R.id.main_frag_more3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).startMenuAct(MainActivity.M_2);
                }
            }
        });
        Log.i("TAG", "initView: xxxxxxxxxxx 4");
        // The header is added only after every init step has filled it. notifyDataSetChanged
        // redraws the list with the header, and requestLayout re-measures the list fragment's
        // root.
        fragFootNews.mAdapter.addHeaderView(topBinding.getRoot());
        fragFootNews.mAdapter.notifyDataSetChanged();
        fragFootNews.mAdapter.setRand(true);
        fragFootNews.binding.getRoot().requestLayout();
    }

    private void initTicket() {
          // The same listener serves both ticket shortcuts, and both open MainActivity's chat
          // screen.
          View.OnClickListener listener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (getActivity()!=null && getActivity() instanceof MainActivity){
                      ((MainActivity)getActivity()).showChatAct(getActivity());
                  }
              }
          };
          topBinding.mainLl1.setOnClickListener(listener);
          topBinding.mainLl2.setOnClickListener(listener);
    }

    private void initHSuserBar() {
        HorizontalScrollView hs2 = topBinding.getRoot().findViewById(R.id.main_frag_hs2);
        LinearLayout ll = topBinding.getRoot().findViewById(R.id.main_frag_hs_ll);
        // Seven avatars and seven names are requested. If either read throws IOException, the
        // method returns before adding any view, so the row stays empty.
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
        // The loop is bounded by bitmaps.size() but also indexes names with the same i, so names
        // needs at least as many entries as bitmaps.
        for (int i = 0; i < bitmaps.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.main_frag_hs1_item,null);
            CircleImageView circleImageView = inflate.findViewById(R.id.main_farg_hs1_iv);
            TextView name = inflate.findViewById(R.id.main_farg_hs1_tv1);
            TextView num = inflate.findViewById(R.id.main_farg_hs1_tv2);
            name.setText(names.get(i));
            // nextInt(42) yields 0 to 41, so the shown figure ranges from 50% to 91%. For example,
            // 17 gives "67%".
            num.setText((random.nextInt(42) + 50) + "%");
            circleImageView.setImageBitmap(bitmaps.get(i));
            inflate.setOnClickListener(onClickListener);
            ll.addView(inflate);
        }
    }

    private void initMard() {
        // Shown until the list's first non-empty load, because onFinish clears the list before
        // adding titles.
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
        // Slides change every 3000 ms once start() has run.
        banner.setDelayTime(3000);
    }

    private void initTopData() {
        ZClient.getService(FootNewsServer.class).getFootNewsItems("kx",
                1, 20).enqueue(new ZCallback<ZResponse<List<FootNewsItem>>>() {
            @Override
            public void onSuccess(ZResponse<List<FootNewsItem>> response) {
                // With null or empty data the banner keeps no images and is never started.
                if (response.getData() ==null || response.getData().size() == 0) return;
                List<FootNewsItem> data = response.getData();
                for (FootNewsItem item : data) {
                    // Thumbnails are appended to the current bannerImages. Only initBanner empties
                    // the list, so it must run before each request.
                    bannerImages.add(item.getThumb());
                }
                banner.setImages(bannerImages).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // FIT_XY stretches each image to the view's bounds without keeping its
                        // aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Glide is bound to ContextHolder's context, not to the context argument.
                        Glide.with(ContextHolder.getContext()).load(path).into(imageView);
                    }
                });
                banner.start();
            }
        });
    }


}
