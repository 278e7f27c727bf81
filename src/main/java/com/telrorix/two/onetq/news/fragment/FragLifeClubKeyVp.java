/*
 * Requests the club key list from FootClubServer and shows the first five entries as buttons in a
 * grid. Each button opens ClubDataActivity with its FootClubKey. Pull-to-refresh repeats the same
 * request, and every successful response rebuilds the grid and plays a scale-up layout animation.
 * initView must run first, because it finds the grid that the response handler fills. uiHandler
 * sets a background bitmap on frag_hive_fl when it receives a suitable message.
 */
package com.telrorix.two.onetq.news.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.GridLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.databinding.Fragment2FootCkVpBinding;
import com.telrorix.two.onetq.foot.activity.ClubDataActivity;
import com.telrorix.two.onetq.foot.adapter.FootClubKeyHiveAdapter;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.foot.net.FootClubServer;

import java.util.List;
import java.util.Random;

public class FragLifeClubKeyVp extends BaseFragment<Fragment2FootCkVpBinding> {
    private FootClubKeyHiveAdapter mAdapter;
    GridLayout frag_foot_ck_gl;
    Random random;
    BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment2_foot_ck_vp;
    }

    @Override
    public void initView() {
        random = new Random();
        // This lookup has to happen before reqData, because onSuccess adds the buttons into this
        // grid.
        frag_foot_ck_gl = binding.getRoot().findViewById(R.id.frag_foot_ck_gl);
        reqData();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Only
     * messages with what == 1 that carry a Bitmap change the background; all others are ignored.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && msg.obj != null && msg.obj instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) msg.obj;

                binding.getRoot().findViewById(R.id.frag_hive_fl).setBackground(new BitmapDrawable(bitmap));
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reissues the full request, and its result replaces the grid contents.
                reqData();
            }
        });
    }

    public void openSub(FootClubKey footClubKey) {
        Intent intent = new Intent(mContext, ClubDataActivity.class);
        // The club key goes into the intent as an extra under "clubkey", for ClubDataActivity to
        // read.
        intent.putExtra("clubkey", footClubKey);
        startActivity(intent);
    }

    private void reqData() {
        ZClient.getService(FootClubServer.class)
                .getFootClubKeys()
                .enqueue(new ZCallback<ZResponse<List<FootClubKey>>>(binding.swipeRefreshLayout) {
                    @Override
                    public void onSuccess(ZResponse<List<FootClubKey>> response) {
                        // Clearing the grid first makes a refresh replace the buttons instead of
                        // adding to them.
                        frag_foot_ck_gl.removeAllViews();
                        for (int i = 0; i < response.getData().size(); i++) {
                            // Only indices 0 to 4 produce buttons. Eight keys give five buttons,
                            // and three keys give three.
                            if (i < 5) {
                                FootClubKey fck = response.getData().get(i);
                                // Inflated with no parent, so the item root's XML layout params
                                // are dropped and GridLayout applies its defaults.
                                View v = getLayoutInflater().inflate(R.layout.item_simple_btn, null);
                                Button btn = v.findViewById(R.id.item_simple_btn_btn);
                                btn.setText(fck.getName());
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // fck is declared inside the loop, so each button captures
                                        // its own key.
                                        openSub(fck);
                                    }
                                });
                                frag_foot_ck_gl.addView(v);
                            }
                        }
                        // The animation is reapplied after each load, so freshly added buttons
                        // animate in.
                        LayoutAnimationController controller =
                                AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_scaleup);
                        frag_foot_ck_gl.setLayoutAnimation(controller);
                        frag_foot_ck_gl.startLayoutAnimation();

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
