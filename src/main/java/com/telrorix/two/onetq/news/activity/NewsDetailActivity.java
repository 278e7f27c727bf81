/*
 * Shows the activity_news_detail layout through BaseActivity's getLayout hook. initView,
 * initListener and onClick are empty, so the screen loads and binds nothing.
 */
package com.telrorix.two.onetq.news.activity;

import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;

public class NewsDetailActivity extends BaseActivity {


    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
