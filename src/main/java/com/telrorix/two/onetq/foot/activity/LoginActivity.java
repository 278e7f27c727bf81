/*
 * Collects a phone number and password, checks them, and logs in; it also opens registration and
 * closes itself when registration left a stored user behind. onClick dispatches on the clicked
 * view's id. The sign-in branch runs three checks in order, each stopping early with a toast and a
 * shake of the offending field, then shows the progress bar and hands off to
 * AccountUtils.localLogin. Registration is started with request code 1, which onActivityResult
 * matches.
 */
package com.telrorix.two.onetq.foot.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.common.util.CommonUtils;
import com.telrorix.two.onetq.common.util.PermissionUtils;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.common.util.UiUtils;
import com.telrorix.two.onetq.databinding.ActivityLoginBinding;
import com.telrorix.two.onetq.foot.entity.User;

import org.litepal.crud.DataSupport;

public class LoginActivity extends BaseActivity<ActivityLoginBinding>{
	ImageView bg_iv;
	static Bitmap out;

	@Override
	public void initView() {
		setTitle("登录");
	}

	@Override
	public void initListener() {
		binding.emailSignInButton.setOnClickListener(this);
		binding.goReg.setOnClickListener(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results are also passed to PermissionUtils so requests made through it get
		// their answers.
		PermissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == binding.goReg.getId()){
			startActivityForResult(new Intent(getApplicationContext(), RegUserActivity.class),1);
		} else if (v.getId() == binding.emailSignInButton.getId()){
			final String userName = binding.email.getText().toString();
			final String pwd = binding.password.getText().toString();
			// The number must be exactly 11 characters; a 10-character entry stops here, before
			// the format check further down.
			if (TextUtils.isEmpty(userName) || userName.length() != 11){
				ToastUtil.toast("手机号未满11位");
				UiUtils.shack(getApplication(),binding.email);
				return;
			}
			if (!CommonUtils.checkPassword(pwd)){
				ToastUtil.toast("密码格式错误");
				UiUtils.shack(getApplication(),binding.password);
				return;
			}
			// The format check comes after the password check, so an 11-character number with a
			// bad password shows the password message first.
			if (!CommonUtils.checkPhone(userName)){
				UiUtils.shack(getApplication(),binding.email);
				ToastUtil.toast("手机号格式错误");
				return;
			}
			binding.loginProgress.setVisibility(View.VISIBLE);

			AccountUtils.localLogin(userName, pwd, new AccountUtils.OnFinishListener() {
				@Override
				public void onFinish(int status) {
					// The status is ignored and the result is always RESULT_CANCELED, so the
					// result code does not tell the caller whether login succeeded.
					setResult(RESULT_CANCELED);
					finish();
					// This runs after finish(), which only schedules closing, so the call still
					// executes with the same credentials.
					AccountUtils.hlWhenNotLoginDoLoginRegLogin(userName, pwd, null);
				}
			}, binding.loginProgress,true);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RegUserActivity always returns RESULT_CANCELED, so the stored User is what decides: if
		// LitePal finds any User row, registration produced an account and this screen closes as
		// well; otherwise it stays open.
		if (requestCode == 1 && resultCode == RESULT_CANCELED){
			if (DataSupport.findLast(User.class) != null){
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		// Hides the soft keyboard before the screen leaves the foreground so it is not left open
		// over the next screen.
		hideSoftKeyboard();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}



	@Override
	public int getLayout() {
		return R.layout.activity_login;
	}
}
