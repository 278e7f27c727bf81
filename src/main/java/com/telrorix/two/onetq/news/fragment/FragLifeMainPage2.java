/*
 * Builds the main page: a header view with a banner, a text marquee, a horizontal user bar and
 * shortcut buttons, attached as the header of an embedded LifeNewsListFragment. The header is
 * inflated first, because every init method reads it, and it stays hidden until the list reports
 * items. Each time the list starts loading, the banner state is reset and new banner data is
 * requested. When loading finishes, the list's titles replace the marquee text. Shortcut clicks
 * open OneFragActivity, which hosts another LifeNewsListFragment and receives a Message whose arg1
 * depends on the clicked view.
 */
package com.telrorix.two.onetq.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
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
import com.telrorix.two.onetq.databinding.FragLifeMainTop2Binding;
import com.telrorix.two.onetq.databinding.FragLifeMainpage1Binding;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.lottery.inter.CallBackListener;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;
import com.telrorix.two.onetq.switcher.GameActivity;
import com.gongwen.marqueen.SimpleMF;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragLifeMainPage2 extends BaseFragment<FragLifeMainpage1Binding> {
    FragLifeMainTop2Binding topBinding;
    /**
     * Marquee lines shared by initMard and the list callback. They start with one placeholder and
     * are replaced by list titles.
     */
    List<String> Mardatas = new ArrayList();

    @Override
    public int getLayout() {
        return R.layout.frag_life_mainpage1;
    }

    LifeNewsListFragment subFrag;

    @Override
    public void initView() {
        showTitle();
        Log.i("TAG", "initView: xxxxxxxxxxx 1");
        // Inflated with no parent and not attached here. It only becomes visible on screen once it
        // is added as the list header in onViewCreated.
        topBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.frag_life_main_top2, null, false);
        // Kept hidden until the first list load returns at least one item.
        topBinding.getRoot().setVisibility(View.GONE);
        initBanner();

        //无限轮播
        initMard();
        //横向列表
        initHSuserBar();
        //彩票
        initTicket();

        // Runs after initBanner, because its response writes into the banner and the lists that
        // initBanner creates.
        initTopData();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The Message goes into the intent as a Parcelable: what is always 1, and arg1 is
                // set per button below.
                Message msg = new Message();
                msg.what = 1;
                intent = new Intent(mContext, OneFragActivity.class);
                // main_ll1 and main_ll2 start the activity and return. The "more" ids break to the
                // shared code after the switch, so more3 sends arg1 = 12. Any other id still
                // starts the activity, with arg1 left at 0.
                switch (v.getId()) {
                    case R.id.main_ll1:
                        msg.arg1 = 3;
                        intent.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, LifeNewsListFragment.class);
                        intent.putExtra(OneFragActivity.EXTRA_KEY_MSG, msg);
                        startActivity(intent);
                        return;
                    case R.id.main_ll2:
                        msg.arg1 = 1;
                        intent.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, LifeNewsListFragment.class);
                        intent.putExtra(OneFragActivity.EXTRA_KEY_MSG, msg);
                        startActivity(intent);
                        return;
                    case R.id.frag_main_page_more1:
                        msg.arg1 = 3;
                        break;
                    case R.id.frag_main_page_more2:
                        msg.arg1 = 5;
                        break;
                    case R.id.frag_main_page_more3:
                        msg.arg1 = 12;
                        break;
                    case R.id.frag_main_page_more4:
                        msg.arg1 = 11;
                        break;
                    default:
                        break;
                }
                intent.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, LifeNewsListFragment.class);
                intent.putExtra(OneFragActivity.EXTRA_KEY_MSG, msg);
                startActivity(intent);
            }
        };
        topBinding.getRoot().findViewById(R.id.main_ll1).setOnClickListener(listener);
        topBinding.getRoot().findViewById(R.id.main_ll2).setOnClickListener(listener);
        topBinding.getRoot().findViewById(R.id.frag_main_page_more1).setOnClickListener(listener);
        topBinding.getRoot().findViewById(R.id.frag_main_page_more2).setOnClickListener(listener);
        topBinding.getRoot().findViewById(R.id.frag_main_page_more3).setOnClickListener(listener);
        topBinding.getRoot().findViewById(R.id.frag_main_page_more4).setOnClickListener(listener);
        Log.d("TAG", "XXX addSubFragment called ");
        // The sub-fragment's views do not exist yet, so its setup is deferred to the onViewCreated
        // callback.
        subFrag = addSubFragment(R.id.list_frag_flm_lnlf, LifeNewsListFragment.class);
        subFrag.setFragLifeListner(new FragLifeListner() {
            @Override
            public void onViewCreated() {
                Log.d("TAG", "XXX onViewCreated() called ");
                // Page offset and request key must be set before the list starts loading.
                subFrag.setPageOff(1);
                subFrag.setReqKey("1");
                subFrag.setCallBackListener(new CallBackListener<List<LifeNewsItem>>() {
                    @Override
                    public void onStart() {
                        // initBanner replaces the banner lists, and initTopData then requests a
                        // new page of banner items.
                        initBanner();
                        initTopData();
                    }

                    @Override
                    public void onFinish(List<LifeNewsItem> items) {
                        // A null or empty result hides the whole header, including the banner and
                        // the shortcuts.
                        if (items != null && items.size() > 0) {
                            // Clearing drops the placeholder and any earlier titles. A new marquee
                            // factory is then built from the fresh list.
                            Mardatas.clear();
                            for (LifeNewsItem each : items) {
                                Mardatas.add(each.getTitle());
                            }
                            SimpleMF marqueeFactory1 = new SimpleMF(mContext);
                            marqueeFactory1.setData(Mardatas);
                            topBinding.marqueeView3.setMarqueeFactory(marqueeFactory1);
                            topBinding.marqueeView3.startFlipping();
                            topBinding.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            topBinding.getRoot().setVisibility(View.GONE);
                        }
                    }
                });
                Log.i("TAG", "initView: xxxxxxxxxxx 4");
                // The header is added here because the adapter only exists once the sub-fragment's
                // view has been created.
                subFrag.mAdapter.addHeaderView(topBinding.getRoot());
                subFrag.mAdapter.notifyDataSetChanged();
                // Turns on the title-based marker in LifeNewsListAdapter's rows.
                subFrag.mAdapter.setRand(true);
                subFrag.binding.getRoot().requestLayout();
            }

            @Override
            public void onDestoryView() {

            }
        });

    }

    private void initTicket() {
        View.OnClickListener ll_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    /**
     * Fills the horizontal bar with seven items from RandUtils. Each shows an image, a name and a
     * percentage, and a click opens the chat screen when the host is MainActivity.
     */
    private void initHSuserBar() {
        HorizontalScrollView hs2 = topBinding.getRoot().findViewById(R.id.main_frag_hs2);
        LinearLayout main_frag_hs_ll = topBinding.getRoot().findViewById(R.id.main_frag_hs_ll);
        // If reading the images or names throws, the bar is left empty.
        List<Bitmap> imgs = null;
        List<String> names = null;
        try {
            // The loop runs over imgs.size() and reads names.get(i), so names must be at least as
            // long as imgs.
            imgs = RandUtils.randImgs(mContext, 7);
            names = RandUtils.randUserName(mContext, 7);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        View.OnClickListener ll_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the host is not MainActivity, the click does nothing.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showChatAct(getActivity());
                }
            }
        };

        Random r = new Random();
        for (int i = 0; i < imgs.size(); i++) {
            // Inflated with no parent, so the item root's layout params are dropped and the
            // LinearLayout applies its defaults.
            View v = getLayoutInflater().inflate(R.layout.main_frag_hs1_item, null);
            CircleImageView iv = v.findViewById(R.id.main_farg_hs1_iv);
            TextView tv1 = v.findViewById(R.id.main_farg_hs1_tv1);
            TextView tv2 = v.findViewById(R.id.main_farg_hs1_tv2);
            tv1.setText(names.get(i));
            // nextInt(42) yields 0 to 41, so the text runs from 50% to 91%; a draw of 17 shows
            // "67%".
            tv2.setText((50 + r.nextInt(42)) + "%");
            iv.setImageBitmap(imgs.get(i));
            v.setOnClickListener(ll_click);
            main_frag_hs_ll.addView(v);
        }
    }

    private void initMard() {
        // Shown until the list's first successful load replaces it with titles.
        Mardatas.add("暂无公告");
        //setting up marquee
        SimpleMF marqueeFactory1 = new SimpleMF(mContext);
        marqueeFactory1.setData(Mardatas);
        topBinding.marqueeView3.setMarqueeFactory(marqueeFactory1);
        topBinding.marqueeView3.startFlipping();
    }

    Banner banner;
    /**
     * Raw list of thumbnail paths, passed to the banner as image sources.
     */
    ArrayList bannerImages;
    ArrayList<String> bannerTitle;
    ArrayList<Integer> bannerids;

    private void initBanner() {
        // Called again at the start of each list load. It swaps in new empty lists that the next
        // initTopData response fills.
        banner = topBinding.mainFarg1Banner;
        bannerImages = new ArrayList<>();
        bannerTitle = new ArrayList<>();
        bannerids = new ArrayList<>();
        //设置banner样式
        banner.setDelayTime(3000);

        // The click handler is installed only when appBanner is 1 and the URL is non-empty; a
        // click then opens GameActivity with that URL. Otherwise no listener is set here, so any
        // listener installed earlier remains on the banner.
        SharedPreferences sp = getContext().getSharedPreferences("FIRST", Context.MODE_PRIVATE);
        int appBanner = sp.getInt("PREFER_KEY_appBanner", 0);
        String jumpUrl = sp.getString("PREFER_KEY_appUrl", "");
        if (1 == appBanner && !TextUtils.isEmpty(jumpUrl)) {
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(getContext(), GameActivity.class);
                    intent.putExtra("url", jumpUrl);
                    startActivity(intent);
                }
            });
        }
    }


    private void initTopData() {
        // The page number is the truncated result of randFixedPer("aa") * 4 + 2; a value of 0.6
        // gives 4.4, which becomes page 4. The request asks for 20 items with key "1".
        ZClient.getService(NewsServer.class)
                .newsList((int)(RandUtils.randFixedPer("aa")*4 + 2), 20, "1")
                .enqueue(new ZCallback<ZResponse<List<LifeNewsItem>>>() {
                    @Override
                    public void onSuccess(ZResponse<List<LifeNewsItem>> response) {
                        // A null or empty response hides the banner and leaves its lists
                        // untouched.
                        if (response.getData() == null || response.getData().size() == 0) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                        // Another request's answer may already be in the lists; this one
                        // replaces it.
                        bannerImages.clear();
                        bannerTitle.clear();
                        bannerids.clear();
                        // Items without a thumbnail are skipped in all three lists, so images,
                        // titles and ids stay aligned by index.
                        for (LifeNewsItem each : response.getData()) {
                            if (!TextUtils.isEmpty(each.getThumb())) {
                                bannerImages.add(each.getThumb());
                                bannerTitle.add(each.getTitle());
                                bannerids.add(each.getId());
                            }
                        }
                        //设置图片加载器
                        banner.setImages(bannerImages)
                                .setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        // Glide is loaded with ContextHolder's context rather than
                                        // with the context passed in.
                                        Glide.with(ContextHolder.getContext()).load(path).into(imageView);
                                    }
                                })
                                .setBannerStyle(5);
                        // Titles are set before start(), which displays the images and titles
                        // configured above.
                        banner.setBannerTitles(bannerTitle);
                        banner.start();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {

    }
}
