/*
 * Drives the account screens under Robolectric: the personal info screen and the collection list,
 * each for a user freshly registered through TestUtil.register. The info test waits for the
 * server's data to reach the bound views, then walks the head-image flow of pick, crop and upload,
 * and ends with logout. The collection test seeds two collections through MeService before the
 * screen opens, so the rows come from the server. Each wait uses TestUtil.idleUntil rather than a
 * fixed sleep, because the screens fill asynchronously.
 */
package com.telrorix.two.onetq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.register;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.foot.activity.MyCollectionActivity;
import com.telrorix.two.onetq.foot.activity.MyinfoActivity;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountScreensTest extends AccountTestBase {

    @Test
    public void myInfoShowsTheServersInfoUploadsAHeadImageAndLogsOut() throws Exception {
        User u = register("小红");
        MyinfoActivity a = Robolectric.buildActivity(MyinfoActivity.class).setup().get();
        // Waits until the username view shows the registered name, so the later field checks don't
        // race the asynchronous load.
        TestUtil.idleUntil("user info", TestUtil.WAIT, () -> u.getUsername().equals(a.binding.usernameTv.getText().toString()));
        assertEquals("小红", a.binding.nickNameTv.getText().toString());
        assertEquals(u.getUsername(), a.binding.phoneTv.getText().toString());
        assertEquals("", a.binding.emailTv.getText().toString()); // an empty e-mail stays hidden

        // Grants the storage permission up front, so the click below is expected to start the
        // picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.binding.ivHeadImg.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity()); // a cancelled pick ends there
        a.binding.ivHeadImg.performClick();
        pick = shadowOf(a).getNextStartedActivity();
        // A successful pick hands back a content URI as the result data, and the screen is
        // expected to answer by starting a crop activity.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries the image as the "data" extra, and a solid red 200x200 bitmap
        // makes the head image easy to recognise later with isRed.
        Bitmap head = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        head.eraseColor(Color.RED);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", head));
        // There are two waits. First, the login user's stored image path must point under
        // /upload/, which shows the upload finished and was saved. Then the head view must show
        // red pixels.
        TestUtil.idleUntil("stored head image", TestUtil.WAIT, () -> User.getLoginUser().getImg().contains("/upload/"));
        TestUtil.idleUntil("head image shown", TestUtil.WAIT, () -> isRed(a.binding.ivHeadImg.getDrawable()));

        // Logout clears both the stored login user and AccountUtils.groupInfo, and it closes the
        // screen.
        a.binding.exitLoginBtn.performClick();
        assertNull(User.getLoginUser());
        assertNull(AccountUtils.groupInfo);
        assertTrue(a.isFinishing());
    }

    /**
     * Samples only the centre pixel, for example (100,100) in the 200x200 bitmap, and accepts it
     * when red is above 200 and green and blue are below 60. Any drawable that is not a
     * BitmapDrawable counts as not red.
     */
    private static boolean isRed(Drawable d) {
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    @Test
    public void myCollectionListsOpensAndCancelsTheUsersPosts() throws Exception {
        User u = register("收藏者");
        String appId = RuntimeEnvironment.getApplication().getPackageName();
        // Collects posts 1 and 2 with type "4" straight through the service and checks that each
        // answer's code is 200, so the screen opens onto two known rows.
        for (int id = 1; id <= 2; id++) {
            assertEquals(200, ZClient.getService(MeService.class).collectPostType(u.getUserId(), appId, id, "4").execute().body().getCode());
        }
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rows appear only after the list request returns, so the test waits for exactly two
        // children.
        TestUtil.idleUntil("two rows", TestUtil.WAIT, () -> list.getChildCount() == 2);
        List<String> texts = TestUtil.texts(list);
        // Only the first title's position is fixed, at index 0; the second title may be anywhere
        // in the rows' texts. On failure the message prints all the texts.
        assertTrue(texts.toString(), texts.indexOf("城东公园延长营业时间") == 0 && texts.contains("社区菜市场延长营业时间"));
        View nodata = a.findViewById(R.id.llBaseNodata);
        assertEquals(View.GONE, nodata.getVisibility());

        // Row 0 opens the post screen with the id "2" as a string extra, so the post collected
        // last is listed first.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FootNewsPostActivity.class.getName(), startedClass(open));
        assertEquals("2", open.getStringExtra(FootNewsPostActivity.EXTRA_KEY_POSTID));

        // Cancelling row 0 shows the toast, drops the list to one row, and leaves the server's own
        // collection query with one entry.
        assertEquals("已取消收藏", toastAfterClick(list.getChildAt(0).findViewById(R.id.btCancelCollection)));
        TestUtil.idleUntil("one row", TestUtil.WAIT, () -> list.getChildCount() == 1);
        assertTrue(TestUtil.texts(list).contains("社区菜市场延长营业时间"));
        assertEquals(1, ZClient.getService(MeService.class).myCollectionType(u.getUserId(), appId, 1, 20, "4").execute().body().getData().size());
        // Cancelling the last row must switch to the empty state: the no-data view becomes visible
        // and the list has no children.
        list.getChildAt(0).findViewById(R.id.btCancelCollection).performClick();
        TestUtil.idleUntil("empty state", TestUtil.WAIT, () -> nodata.getVisibility() == View.VISIBLE && list.getChildCount() == 0);
    }
}
