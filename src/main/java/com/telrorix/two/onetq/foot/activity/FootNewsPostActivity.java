/*
 * Shows one article in a WebView with its title, time and thumbnail, and lets a logged-in user
 * collect it with the title-bar star. initView parses the post id from the intent, configures the
 * views, installs the star handler and calls reqData, which loads the article through reqLife. The
 * loaders and the star handler share the parsed id. They keep a local PostCollectBean row, keyed
 * by that id as text, in step with the server's collect flag, so the star icon matches the server.
 * A failed load switches to the no-data view.
 */
package com.telrorix.two.onetq.foot.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.bu.bean.PostCollectBean;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.LitePalUtil;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.common.util.UiUtils;
import com.telrorix.two.onetq.databinding.ActivityPostDetailBinding;
import com.telrorix.two.onetq.foot.entity.PostCollectRes;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.entity.news.FootNewsPost;
import com.telrorix.two.onetq.foot.net.FootNewsServer;
import com.telrorix.two.onetq.foot.net.pub.MeService;
import com.telrorix.two.onetq.net.FootBallServer;
import com.telrorix.two.onetq.net.NewsServer;
import com.telrorix.two.onetq.news.entity.LifeNewDetail;

import retrofit2.Call;

public class FootNewsPostActivity extends BaseActivity<ActivityPostDetailBinding> {

    /**
     * The extra is read as a String and parsed with Integer.valueOf, so the value "42" gives id
     * 42.
     */
    public static String EXTRA_KEY_POSTID = "EXTRA_KEY_POSTID";
    /**
     * Stays -1 until initView parses the extra; every request and every PostCollectBean key uses
     * it.
     */
    int id = -1;
    /**
     * Re-read from User.getLoginUser on each star click and in reqLife, so a login made after
     * opening this screen is picked up.
     */
    User user;

    @Override
    public void initView() {
        // A missing, empty or non-numeric id closes the screen before anything is requested.
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey(EXTRA_KEY_POSTID)) {
            finish();
            return;
        }
        String idText = getIntent().getStringExtra(EXTRA_KEY_POSTID);
        if (TextUtils.isEmpty(idText)) {
            finish();
            return;
        }
        try {
            id = Integer.valueOf(idText);
        } catch (Exception e) {
            finish();
            return;
        }
        setTitle("文章详情");
        // SINGLE_COLUMN lays the article out to the width of the view. The refresh gesture is
        // turned off because the article is loaded only once.
        binding.webview1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.swipeRefreshLayout.setEnabled(false);
        setRightTitleStar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user = User.getLoginUser();
                // Without a login, the star opens the login screen and this screen stays open,
                // unlike reqLife, which also finishes.
                if (user == null) {
                    Intent it = new Intent(FootNewsPostActivity.this, LoginActivity.class);
                    startActivity(it);
                } else {
                    // The progress indicator shown here is turned off again in onFinish.
                    showProgress(true);
                    ZClient.getService(MeService.class).collectPostType(user.userId, getPackageName(), id, FootBallServer.COLLECT_TYPE_LIFE).enqueue(new ZCallback<ZResponse<PostCollectRes>>() {
                        @Override
                        public void onSuccess(ZResponse<PostCollectRes> response) {
                            ToastUtil.toast(response.getMessage());
                            if (response.getData() != null) {
                                // A coin of "1" saves a collected row for this id and fills the
                                // star. "0" deletes the rows for this id and clears the star. Any
                                // other value, or a null data body, leaves both unchanged after
                                // the toast.
                                if ("1".equals(response.getData().getCoin())) {
                                    new PostCollectBean("" + id, true).save();
                                    setRightTitleStarIcon(true);
                                } else if ("0".equals(response.getData().getCoin())) {
                                    // The table check keeps deleteAll from running against a table
                                    // that has not been created yet.
                                    if (LitePalUtil.isTableExist(PostCollectBean.class)) {
                                        PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                                    }
                                    setRightTitleStarIcon(false);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            showProgress(false);
                        }
                    });
                }
            }
        });
        reqData();
    }

    private void reqData() {
        // With result at -1 the else branch runs, so the article is requested through reqLife.
        int result = -1;
        if (result != -1) {
            reqDef();
        } else {
            reqLife();//生活头条
        }
    }


    /**
     * Loads the post from FootNewsServer by id alone, with no login needed, and fills the page the
     * same way reqLife does.
     */
    private void reqDef() {
        ZClient.getService(FootNewsServer.class).getFootNewsPost(id).enqueue(
                new ZCallback<ZResponse<FootNewsPost>>() {
                    @Override
                    public void onSuccess(ZResponse<FootNewsPost> response) {
                        // The HTML goes through UiUtils.webviewAdjImgWidth first and is loaded
                        // with a null base URL, so relative links in it have no base address to
                        // resolve against.
                        String data = UiUtils.webviewAdjImgWidth(response.getData().getContent());
                        binding.webview1.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        binding.postTitleTv.setText(response.getData().getTitle());
                        binding.postTitleAu.setText(getString(R.string.app_name));
                        binding.postTitleTime.setText(response.getData().getTime());
                        GlideApp.with(mContext).load(response.getData().getThumb()).placeholder(R.mipmap.defaule_img).error(R.mipmap.defaule_img).into((ImageView) binding.getRoot().findViewById(R.id.post_detail_iv));
                        setShowNodata(false);
                        // Existing rows for this id are deleted before saving, so reloading the
                        // same post does not add a second row. A coin other than 1 only deletes
                        // the rows and clears the star.
                        if (response.getData().getCoin() == 1) {
                            if (LitePalUtil.isTableExist(PostCollectBean.class)) {
                                PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                            }
                            new PostCollectBean("" + id, true).save();
                            setRightTitleStarIcon(true);
                        } else {
                            if (LitePalUtil.isTableExist(PostCollectBean.class)) {
                                PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                            }
                            setRightTitleStarIcon(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Call<ZResponse<FootNewsPost>> call, Throwable t) {
                        super.onFailure(call, t);
                        setShowNodata(true);
                    }
                }
        );
    }
    //request life

    public void reqLife() {
        // Unlike reqDef, this request needs a user id. With no login, the login screen opens and
        // this screen closes.
        user = User.getLoginUser();
        if (user == null) {
            Intent intent = new Intent(FootNewsPostActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        ZClient.getService(NewsServer.class).newsDetail(id, user.getUserId(), getPackageName()).enqueue(
                new ZCallback<ZResponse<LifeNewDetail>>() {
                    @Override
                    public void onSuccess(ZResponse<LifeNewDetail> response) {
                        String data = UiUtils.webviewAdjImgWidth(response.getData().getContent());
                        binding.webview1.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        binding.postTitleTv.setText(response.getData().getTitle());
                        binding.postTitleAu.setText(getString(R.string.app_name));
                        binding.postTitleTime.setText(response.getData().getTime());
                        GlideApp.with(mContext).load(response.getData().getThumb()).placeholder(R.mipmap.defaule_img).error(R.mipmap.defaule_img).into((ImageView) binding.getRoot().findViewById(R.id.post_detail_iv));
                        setShowNodata(false);
                        // The collect flag comes back with the detail, so the star shows this
                        // user's state when the screen opens; the same delete-then-save rule as in
                        // reqDef applies.
                        if (response.getData().getCoin() == 1) {
                            if (LitePalUtil.isTableExist(PostCollectBean.class)) {
                                PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                            }
                            new PostCollectBean("" + id, true).save();
                            setRightTitleStarIcon(true);
                        } else {
                            if (LitePalUtil.isTableExist(PostCollectBean.class)) {
                                PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                            }
                            setRightTitleStarIcon(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Call<ZResponse<LifeNewDetail>> call, Throwable t) {
                        super.onFailure(call, t);
                        setShowNodata(true);
                    }
                }
        );
    }

    @Override
    public int getLayout() {
        return R.layout.activity_post_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
