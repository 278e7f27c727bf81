/*
 * Shows the about screen: initView sets the title, getLayout names the activity_aboutus layout,
 * and the listener and click hooks do nothing.
 */
package com.telrorix.two.onetq.foot.activity;

import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.databinding.ActivityAboutusBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutusBinding>{

    @Override
    public void initView() {
        setTitle("关于");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
