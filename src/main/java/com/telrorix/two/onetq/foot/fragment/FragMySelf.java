/*
 * Profile screen that shows the last stored User's name and avatar, or a default head and a
 * sign-in label, and sends taps on its rows to other screens. checkLoginStatus reads the user from
 * the LitePal table. It runs on every onResume and after any activity result, so returning from
 * the login screen refreshes the header. Each tap first checks for a stored user and, if there is
 * none, opens LoginActivity for result instead of the tapped row.
 */
package com.telrorix.two.onetq.foot.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.MUtil;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.util.CommonUtils;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.databinding.Fragment4Binding;
import com.telrorix.two.onetq.foot.activity.AboutUsActivity;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.activity.MyCollectionActivity;
import com.telrorix.two.onetq.foot.activity.MyinfoActivity;
import com.telrorix.two.onetq.foot.entity.User;

import org.litepal.crud.DataSupport;

public class FragMySelf extends BaseFragment<Fragment4Binding> {
    /**
     * Request code for LoginActivity; onActivityResult refreshes the header whatever the request
     * or result code.
     */
    public static int REQ = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment4;
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.main_title_5));
        // Turns off pull-to-refresh, so the layout's swipe container is never used to reload here.
        binding.swipeLayout.setEnabled(false);
    }

    @Override
    public void initListener() {
        // The fragment handles clicks for every registered view, and onClick tells them apart by
        // view id.
        binding.loginFrame.setOnClickListener(this);
        binding.ibMeInfo.setOnClickListener(this);
        binding.ibMyCollection.setOnClickListener(this);
        binding.loginFrame.setOnClickListener(this);
        binding.ibAboutUs.setOnClickListener(this);
        binding.ibSettings.setOnClickListener(this);
        binding.ibHelp.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.ibcustomer.setOnClickListener(this);
        binding.ibcheckupdate.setOnClickListener(this);
    }

    private void checkLoginStatus() {
        // findLast gives the most recently saved User row, or null when the table is empty, which
        // counts as signed out.
        User lastUser = DataSupport.findLast(User.class);
        if (lastUser != null) {
            binding.tvName.setText(lastUser.getUsername());
            GlideApp.with(getActivity())
                    .load(CommonUtils.addHttpPrefix(lastUser.img))
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into(binding.ivHeadImg);
        } else {
            binding.ivHeadImg.setImageResource(R.mipmap.default_head);
            binding.tvName.setText("登录|注册");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    @Override
    public void onClick(View v) {
        // Looked up on each click rather than cached, so a sign-in or sign-out made elsewhere
        // takes effect at once.
        User user = DataSupport.findLast(User.class);
        int id = v.getId();
        if (user==null){
            startActivityForResult(new Intent(getContext(), LoginActivity.class),REQ);
            return;
        }
        // The info row, the header frame and the name all open the same user-info screen.
        if (id == binding.ibMeInfo.getId() || id == binding.loginFrame.getId() || id == binding.tvName.getId()) {
            startActivity(new Intent(getContext(), MyinfoActivity.class));
        }
        else if (id == binding.ibMyCollection.getId()) {
            startActivity(new Intent(getContext(), MyCollectionActivity.class));
        }
        else if (id == binding.ibAboutUs.getId()) {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        }
        else if (id == binding.ibcustomer.getId()) {
            MUtil.showQQCustomer(getActivity());
        }
        else if (id == binding.ibcheckupdate.getId()) {
            // Shows an indeterminate dialog, then after 3000 ms dismisses it and shows a toast; no
            // request is made.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("正在检查更新...");
            progressDialog.setIndeterminate(true);
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
            // Posting through a view runs the runnable on the UI thread after the delay.
            binding.ibcustomer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    ToastUtil.toast("已是最新版!");
                }
            }, 3000);
        }
        else {
            // Registered ids that match no branch, such as ibSettings and ibHelp, end up here.
            ToastUtil.toast("正在开发中,敬请期待！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkLoginStatus();
    }
}
