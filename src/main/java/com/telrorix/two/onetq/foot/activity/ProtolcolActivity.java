/*
 * Displays the user agreement screen: it sets the title and the activity_protocol layout and
 * handles no clicks.
 */
package com.telrorix.two.onetq.foot.activity;

import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.databinding.ActivityProtocolBinding;

public class ProtolcolActivity extends BaseActivity<ActivityProtocolBinding> {

	@Override
	public void initView() {
		setTitle("《用户协议》");
	}

	@Override
	public int getLayout() {
		return R.layout.activity_protocol;
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}
}
