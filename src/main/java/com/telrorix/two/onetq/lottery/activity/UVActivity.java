/*
 * Shows the activity_uv layout as a static screen. initView, initListener and onClick are all
 * empty, so it loads no data and handles no clicks.
 */
package com.telrorix.two.onetq.lottery.activity;

import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.databinding.ActivityUvBinding;

public class UVActivity extends BaseActivity<ActivityUvBinding> {
    @Override
    public int getLayout() {
        return R.layout.activity_uv;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }
}
