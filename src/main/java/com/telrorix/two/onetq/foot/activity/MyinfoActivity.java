/*
 * Shows the logged-in user's profile and lets them change their avatar or log out. initView
 * fetches userInfo, fills the text views through checkAndSet and loads the avatar with Glide.
 * Tapping the avatar starts a chain of activity results: pick an image (CHOSE_IMG), crop it to a
 * 200x200 square (CUTZOOM_IMG), save the returned bitmap as a JPEG in the external cache, and
 * upload it through modifyHead, which updates the stored User's img and the shown avatar. Logout
 * deletes local User rows, calls AccountUtils.logoutHl and finishes with RESULT_CANCELED.
 */
package com.telrorix.two.onetq.foot.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.CommonUtils;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.databinding.ActivityMyinfoBinding;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.entity.UserInfo;
import com.telrorix.two.onetq.foot.net.pub.MeService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class MyinfoActivity extends BaseActivity<ActivityMyinfoBinding> {

	/**
	 * Request code for the image picker; onActivityResult tells it apart from CUTZOOM_IMG (2), the
	 * cropper's code.
	 */
	public static final int CHOSE_IMG = 1;
	User user;
	File saveedImgFile;

	@Override
	public int getLayout() {
		return R.layout.activity_myinfo;
	}

	@Override
	public void initView() {
		setTitle("个人信息");
		user = User.getLoginUser();
		// Without a logged-in user nothing is fetched and the avatar click listener is never
		// attached.
		if (user != null){
			showProgress(true);
			int userId = User.getLoginUser().getUserId();

			ZClient.getService(MeService.class).userInfo(userId).enqueue(new ZCallback<ZResponse<UserInfo>>(mBaseBinding.progressBar) {
				@Override
				public void onSuccess(ZResponse<UserInfo> response) {
					UserInfo data = response.getData();
					// The email is shown only when longer than 3 characters; "a@b" (3) is skipped
					// and the layout text stays.
					if (!TextUtils.isEmpty(data.getEmall()) && data.getEmall().length() > 3){
						checkAndSet(data.getEmall(),binding.emailTv);
					}

					checkAndSet(data.getNickname(),binding.nickNameTv);
					checkAndSet(data.getUsername(),binding.usernameTv);
					// The phone is shown only when longer than 10 characters, so an 11-digit
					// number appears and a 10-digit one does not.
					if (!TextUtils.isEmpty(data.getPhone()) && data.getPhone().length() > 10){
						checkAndSet(data.getPhone(),binding.phoneTv);
					}

					// The avatar is loaded whatever the other fields hold; default_head is the
					// placeholder while it loads.
					GlideApp.with(getApplicationContext()).load(CommonUtils.addHttpPrefix(data.getImg())).placeholder(R.mipmap.default_head).into(binding.ivHeadImg);

				}

				@Override
				public void onFailure(Call<ZResponse<UserInfo>> call, Throwable e) {
					super.onFailure(call, e);
				}
			});
			// The avatar becomes tappable only here, after a logged-in user was found.
			binding.ivHeadImg.setOnClickListener(this);
		}
	}

	/**
	 * Skips empty text and the literal "0", leaving whatever the view already showed; a nickname
	 * of "0" leaves the view unchanged.
	 */
	private void checkAndSet(String t,TextView tv){
		if (!TextUtils.isEmpty(t) && !"0".equals(t)){
			tv.setText(t);
		}
	}


	@Override
	public void initListener() {
		findViewById(R.id.exit_login_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == binding.ivHeadImg.getId()){
			// verifyPermission only requests permission; choosePhoto starts right away without
			// waiting for the answer.
			verifyPermission(this);
			choosePhoto(CHOSE_IMG);
		} else if (v.getId() == binding.exitLoginBtn.getId()){
			// deleteAll removes every stored User row, not only the current user's.
			DataSupport.deleteAll(User.class);
			AccountUtils.logoutHl();
			setResult(RESULT_CANCELED);
			finish();
		}
	}


	private void modifyHead(File headImgFile){
		// The picture is sent as a multipart part named "img", carrying the file's own name.
		RequestBody headFileBody = RequestBody.create(MediaType.parse("multipart/form-data"),headImgFile);
		MultipartBody.Part imgBody = MultipartBody.Part.createFormData("img", headImgFile.getName(), headFileBody);
		ZClient.getService(MeService.class).modifyHead(user.getUserId(),user.getUsername(), getPackageName(),imgBody).enqueue(new ZCallback<ZResponse<User>>(){
			@Override
			public void onSuccess(ZResponse<User> response) {
				ToastUtil.toast(response.getMessage());
				String head_url = response.getData().getImg();
				CommonUtils.addHttpPrefix(head_url);
				user.setImg(head_url);
				ContentValues cv = new ContentValues();
				cv.put("img",user.getImg());
				// Writes the new img into the stored User row whose userId matches, via LitePal's
				// conditional updateAll.
				DataSupport.updateAll(User.class,cv,"userId = " + user.getUserId());

				// 设置头像
				if (CommonUtils.isPhotoFile(response.getData().getImg())){
					GlideApp.with(getApplicationContext()).load(CommonUtils.addHttpPrefix(response.getData().getImg())).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(binding.ivHeadImg);
				}
			}
		});
	}

	/**
	 * 检查存储权限申请
	 */
	public void verifyPermission(Context context) {
		// Only the write permission is checked; when it is missing, both read and write are
		// requested with request code 1.
		String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
		//检查权限
		int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (permission != PackageManager.PERMISSION_GRANTED) {
			//没有写的权限，去申请写的权限，会弹出对话框
			ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
		}
	}

	private void choosePhoto(int chose_img) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, chose_img);
	}

	public static final int CUTZOOM_IMG = 2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker or cropper ends the chain here.
		if (resultCode != RESULT_OK){
			return;
		}

		switch (requestCode) {
			case CHOSE_IMG:
				// The picked image's Uri goes straight to the cropper, which answers with
				// CUTZOOM_IMG.
				Uri uri = data.getData();

				cutZoomImg(uri);
				break;
			case CUTZOOM_IMG:
				if (data != null) {
					// The cropper returns the bitmap in the "data" extra because cutZoomImg asks
					// for return-data.
					Bitmap bm = data.getParcelableExtra("data");
					try {
						// If saving fails, a toast is shown and nothing is uploaded.
						File file = saveTmpImg(bm);
						modifyHead(file);
					} catch (Exception e) {
						ToastUtil.toast("保存临时图片文件失败");
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
		}
	}

	private File saveTmpImg(Bitmap bmp) throws Exception {
		// Each save uses a new random UUID name in the external cache directory; this code does
		// not delete earlier files.
		File iconDir = getApplication().getExternalCacheDir();
		File file = new File(iconDir,UUID.randomUUID()+".jpg");
		try (FileOutputStream fos = new FileOutputStream(file)) {
			// Writes JPEG at quality 90; the try-with-resources closes the stream before the file
			// is returned.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		}
		return file;
	}

	public void cutZoomImg(Uri uri) {
		// Asks the system crop action for a 1:1 crop scaled to 200x200, returned inline as a
		// bitmap.
		Intent cutZoomImg = new Intent("com.android.camera.action.CROP");
		cutZoomImg.setDataAndType(uri, "image/*");
		cutZoomImg.putExtra("crop", "true");
		cutZoomImg.putExtra("aspectX", 1);
		cutZoomImg.putExtra("aspectY", 1);

		cutZoomImg.putExtra("outputX", 200);
		cutZoomImg.putExtra("outputY", 200);
		cutZoomImg.putExtra("return-data", true);
		cutZoomImg.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(cutZoomImg, CUTZOOM_IMG);
	}


}
