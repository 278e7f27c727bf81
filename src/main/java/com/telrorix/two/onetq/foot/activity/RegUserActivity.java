/*
 * Registers a new account from a phone number, a password typed twice and a nickname, once the
 * agreement box is ticked. onClick checks, in order, the agreement, the 11-character length, the
 * password format, the nickname, the phone format and the matching passwords, stopping with a
 * toast at the first failure. Then regLocalAccount runs, and when it finishes regHlAccountAsync
 * starts with the same credentials and the screen closes with RESULT_CANCELED, which LoginActivity
 * checks.
 */
package com.telrorix.two.onetq.foot.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.common.util.CommonUtils;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.databinding.ActivityReguserBinding;

public class RegUserActivity extends BaseActivity<ActivityReguserBinding>{


	@Override
	public int getLayout() {
		return R.layout.activity_reguser;
	}

	@Override
	public void initView() {
		setTitle("注册");
	}

	@Override
	public void initListener() {
		binding.emailSignInButton.setOnClickListener(this);
		// The agreement text opens ProtolcolActivity on its own listener.
		binding.protocalTv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),ProtolcolActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the sign-in button uses this activity as its listener, so every call here is a
		// registration attempt.
		final String userName = binding.email.getText().toString();
		final String pwd = binding.password.getText().toString();
		CheckBox cb = findViewById(R.id.protocal_cb);
		if (!cb.isChecked()){
			ToastUtil.toast("请勾选‘我已经同意协议’");
			return;
		}
		if (TextUtils.isEmpty(userName) || userName.length() != 11){
			ToastUtil.toast("手机号未满11位");
			return;
		}
		if (!CommonUtils.checkPassword(pwd)){
			ToastUtil.toast("密码格式错误");
			return;
		}
		if (binding.nickNameEt.getText().toString().length() < 1){
			ToastUtil.toast("请填写昵称");
			return;
		}
		if (!CommonUtils.checkPhone(userName)){
			ToastUtil.toast("手机号格式错误");
			return;
		}
		if (!binding.password.getText().toString().equals(binding.password2.getText().toString())){
			ToastUtil.toast("两次密码填写不一致");
			return;
		}
		AccountUtils.regLocalAccount(userName, pwd, binding.nickNameEt.getText().toString(), new AccountUtils.OnFinishListener() {
			@Override
			public void onFinish(int status) {
				// The status is ignored, and the screen closes without waiting for this second
				// registration, whose listener does nothing.
				AccountUtils.regHlAccountAsync(userName, pwd, new AccountUtils.OnFinishListener() {
					@Override
					public void onFinish(int status) {
					}
				});
				setResult(RESULT_CANCELED);
				RegUserActivity.this.finish();
			}
		}, binding.progressbar,true);
	}
}
