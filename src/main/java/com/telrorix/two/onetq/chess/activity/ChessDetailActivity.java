/*
 * Shows one chess article, chosen by an int id in the intent, with a collect star kept in step
 * with the server. initView checks the id, wires the star, shows the star from the local
 * PostCollectBean table, then calls reqData, which checks login and loads the article. Both the
 * detail response and a star tap rewrite the PostCollectBean rows for this id and set the icon
 * from the server's answer. Those rows store the id as its decimal string in collectId. A missing
 * login closes the screen.
 */
package com.telrorix.two.onetq.chess.activity;

import android.content.Context;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.bu.bean.PostCollectBean;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.LitePalUtil;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.common.util.UiUtils;
import com.telrorix.two.onetq.databinding.ActChessDetailBinding;
import com.telrorix.two.onetq.foot.entity.PostCollectRes;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;
import com.telrorix.two.onetq.net.ChessServer;
import com.telrorix.two.onetq.net.FootBallServer;
import com.telrorix.two.onetq.net.netbean.ChessDetail;

import java.util.List;

public class ChessDetailActivity extends BaseActivity<ActChessDetailBinding> {

    public static String EXTRA_KEY_POSTID="EXTRA_KEY_POSTID";
    User user;
    int id;

    @Override
    public void initView() {
        // A missing key closes the screen before anything is requested.
        if(getIntent().getExtras()==null || !getIntent().getExtras().containsKey(EXTRA_KEY_POSTID)){
            finish();
            return;
        }
        // The -1 default is reached only if the stored value is not an int.
        id=getIntent().getIntExtra(EXTRA_KEY_POSTID,-1);

        setTitle("文章详情");
        // Pull-to-refresh is off, so the article loads once, from initView.
        binding.swipeRefreshLayout.setEnabled(false);
        setRightTitleStar(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The star toggles the server's collect state under the chess collect type. The user
                // comes from reqData, so a tap before the login check has set it fails.
                ZClient.getService(MeService.class).collectPostType(user.getUserId(),getPackageName(),id,FootBallServer.COLLECT_TYPE_CHESS).enqueue(new ZCallback<ZResponse<PostCollectRes>>() {
                    @Override
                    public void onSuccess(ZResponse<PostCollectRes> res) {
                        ToastUtil.toast(res.getMessage());

                        if(res.getData()!=null){
                            // The collect reply carries coin as a string: "1" saves a row and
                            // lights the star, "0" deletes the rows and clears it, and any other
                            // value changes nothing.
                            if ("1".equals(res.getData().getCoin())) {
                                new PostCollectBean(""+ id, true).save();
                                setRightTitleStarIcon(true);
                            } else if ("0".equals(res.getData().getCoin())) {
                                // The table check keeps the delete from running before
                                // PostCollectBean has a table.
                                if(LitePalUtil.isTableExist(PostCollectBean.class)) PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                                setRightTitleStarIcon(false);
                            }
                        }

                    }
                });
            }
        });

        // The star first shows the locally stored state, before the detail request answers.
        updateCollectBtn();

        reqData();
    }

    private void reqData(){
        // If checkLogin returns null, the else branch finishes the activity without a request.
        user = AccountUtils.checkLogin(this);
        if (user!=null) {
            ZClient.getService(ChessServer.class).chessDetail(user.getUserId(),getPackageName(),id).enqueue(new ZCallback<ZResponse<ChessDetail>>() {
                @Override
                public void onSuccess(ZResponse<ChessDetail> res) {

                    // The no-data view is hidden on every successful reply, even one whose data is
                    // null.
                    findViewById(R.id.nodata_ll).setVisibility(View.GONE);
                    if(res.getData()!=null){
                        GlideApp.with(mContext).load(res.getData().getThumb()).placeholder(R.mipmap.defaule_img).into(binding.thumbIv);
                        binding.titleTv.setText(res.getData().getTitle());
                        binding.authorTv.setText(res.getData().getAuthor());
                        binding.timeTv.setText(res.getData().getTime());

                        // Image widths are adjusted before the HTML wrapping, and the page then
                        // loads with no base URL.
                        String content= UiUtils.warpHtml(UiUtils.webviewAdjImgWidth(res.getData().getContent()));
                        binding.webview1.loadDataWithBaseURL(null,
                                content, "text/html", "UTF-8", null);

                        //收藏
                        if(res.getData().getCoin()==1){
                            // Here coin is an int; deleting before saving leaves exactly one row
                            // for this id when it is collected, and none otherwise.
                            if(LitePalUtil.isTableExist(PostCollectBean.class)) PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                            new PostCollectBean(""+ id, true).save();
                            setRightTitleStarIcon(true);
                        }else {
                            if(LitePalUtil.isTableExist(PostCollectBean.class)) PostCollectBean.deleteAll(PostCollectBean.class, "collectId=?", "" + id);
                            setRightTitleStarIcon(false);
                        }

                    }
                }
            });
        }else finish();
    }

    /**
     * Lights the star if any row has this id in collectId; with no table or no match the star
     * stays off.
     */
    public void updateCollectBtn() {
        if(LitePalUtil.isTableExist(PostCollectBean.class)){
            List<PostCollectBean> ll = PostCollectBean.select("collectId").where("collectId=?", ""+id).find(PostCollectBean.class);
            if (ll.size()>0) {
                setRightTitleStarIcon(true);
                return;
            }
        }
        setRightTitleStarIcon(false);
    }


    @Override
    public int getLayout() {
        return R.layout.act_chess_detail;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onClick(View v) {

    }



}
