/*
 * Shows a sliding-up panel in which a club list, held by a fragment in the layout, drives a row of
 * score tabs. Tapping a club stores it in clubKey, asks FootClubServer for that club's score
 * categories and slides the panel to the top at once. When the reply arrives, the previous tabs
 * and page fragments are removed, and one radio button plus one FragFootClubPost is built per
 * category in the same order. The buttons and fragments are then handed to the radio group with
 * the container. A failed call or an empty reply ends in a toast.
 */
package com.telrorix.two.onetq.foot.test;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.common.view.zradiogroup.ZRadioButton;
import com.telrorix.two.onetq.common.view.zradiogroup.ZRadioGroup;
import com.telrorix.two.onetq.databinding.ActSlidingupwebBinding;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.foot.entity.club.FootClubScore;
import com.telrorix.two.onetq.foot.fragment.FragFootClubKeyHive;
import com.telrorix.two.onetq.foot.fragment.FragFootClubPost;
import com.telrorix.two.onetq.foot.net.FootClubServer;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlidingUpWebViewActivity extends SlidingUpBaseActivity<ObservableScrollView, ActSlidingupwebBinding> implements ObservableScrollViewCallbacks {
    @Override
    protected ObservableScrollView createScrollable() {
        // The layout must hold a view with id scroll; registering this activity as its callbacks
        // routes its scroll events here.
        ObservableScrollView view = findViewById(R.id.scroll);
        view.setScrollViewCallbacks(this);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.act_slidingupweb;
    }

    @Override
    public void initView() {
        hideTitle();
        // The fragment declared under slidup_frag must be a FragFootClubKeyHive, or this cast
        // throws.
        frag = (FragFootClubKeyHive) getSupportFragmentManager().findFragmentById(R.id.slidup_frag);
        frag.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped key is kept in a field because the reply handler reads its name later
                // to build the tab labels.
                clubKey = (FootClubKey) adapter.getData().get(i);
                reqClubeScore();
                // Slides the panel to the top right away, before the scores arrive.
                changeSlidingState(SLIDING_STATE_TOP, true);
            }
        });
        // Looked up once here; the reply handler clears and refills this group on every successful
        // load.
        zRadioGroup = binding.getRoot().findViewById(R.id.zRadiogroup);
    }

    FootClubKey clubKey;

    private void reqClubeScore() {
        ZClient.getService(FootClubServer.class).getFootClubScores(clubKey.getId()).enqueue(new Callback<ZResponse<List<FootClubScore>>>() {
            @Override
            public void onResponse(Call<ZResponse<List<FootClubScore>>> call, Response<ZResponse<List<FootClubScore>>> response) {
                // An error status or an answer without data is shown as a failure.
                if (response.body() == null || response.body().getData() == null) {
                    // With no body, the HTTP status message is used; with a body but null data,
                    // the server's own message is used. Both paths reach the toast through
                    // onFailure.
                    onFailure(call, new Throwable(response.body() == null ? response.message() : response.body().getMessage()));
                    return;
                }
                // The tabs and pages of a club chosen earlier make way for this club's.
                for (FragFootClubPost f : fragments) getSupportFragmentManager().beginTransaction().remove(f).commit();
                fragments.clear();
                zRadioGroup.removeAllViews();
                // A single params object is shared by all the buttons: width 0 with weight 1
                // splits the row equally, so three categories each get a third.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                for (FootClubScore item : response.body().getData()) {
                    ZRadioButton button = new ZRadioButton(mContext);
                    button.setLayoutParams(params);
                    // The fixed text "比分" is stripped from the club name, and what remains is then
                    // cut from the title. For example, name "AB比分" gives "AB", so title "AB1"
                    // shows as "1".
                    button.setText(item.getTitle().replace(clubKey.getName().replace("比分", ""), ""));
                    button.setIndicatorPosition(1);
                    zRadioGroup.addView(button);
                    // The fragment is added in the same loop as its button, so button i and page i
                    // always refer to the same category.
                    fragments.add(new FragFootClubPost().setType(item.getType()));
                }
                zRadioGroup.setupWithContainerAndFragments(R.id.container, fragments.toArray(new FragFootClubPost[0]));
            }

            @Override
            public void onFailure(Call<ZResponse<List<FootClubScore>>> call, Throwable t) {
                ToastUtil.toast(t.getMessage());
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    FragFootClubKeyHive frag;
    ZRadioGroup zRadioGroup;
    List<FragFootClubPost> fragments = new ArrayList<>();
}
