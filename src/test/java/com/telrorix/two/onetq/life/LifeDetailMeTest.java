/*
 * Drives the news detail screen and the me tab under Robolectric, checking what they show and
 * which screens they start. It also checks how the collect star keeps the local LitePal table and
 * the server's collection list in step. The static helpers build a detail screen and wait for its
 * load, read the star's drawable resource, count local collection rows, and tap the star while
 * waiting for its icon and toast. The first test chains these, so later steps depend on the rows
 * and server entries that earlier steps made.
 */
package com.telrorix.two.onetq.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.WAIT;
import static com.telrorix.two.onetq.TestUtil.serverCollection;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.bean.PostCollectBean;
import com.telrorix.two.onetq.foot.activity.AboutUsActivity;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.activity.MyCollectionActivity;
import com.telrorix.two.onetq.foot.activity.MyinfoActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.fragment.FragMySelf;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The news detail with its star, and the me tab. */
public class LifeDetailMeTest extends AppTestBase {

    /**
     * Builds a detail activity for one post id through the full create, start and resume setup,
     * then blocks until its content has loaded. Callers can then read the title, time, body and
     * star without waiting; the wait itself is bounded by WAIT.
     */
    static FootNewsPostActivity detail(String id) throws Exception {
        Intent it = new Intent().putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, id);
        FootNewsPostActivity d = Robolectric.buildActivity(FootNewsPostActivity.class, it).setup().get();
        // The view is looked up once, but the lambda below reads its drawable again on every poll,
        // so it sees the thumbnail when it replaces the placeholder.
        ImageView image = d.findViewById(R.id.post_detail_iv);
        // Shown once the title is set and the thumbnail has replaced the placeholder.
        TestUtil.idleUntil("detail " + id, WAIT, () -> ((TextView) d.findViewById(R.id.post_title_tv)).length() > 0
                && image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.defaule_img);
        return d;
    }

    /**
     * Gives the resource id the star's current drawable was created from, so tests compare it with
     * R.mipmap icons rather than with drawable objects.
     */
    static int star(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.title_right_iv)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts locally stored PostCollectBean rows with this collectId: 0 means not collected, 1
     * means collected.
     */
    static int localRows(String id) {
        return DataSupport.where("collectId=?", id).find(PostCollectBean.class).size();
    }

    /**
     * Toasts are forgotten before the click, so the assertion at the end refers to this tap.
     * Collecting finishes asynchronously, and the icon switching to the expected one marks the
     * point where the toast can be read.
     */
    static void tapStar(Activity a, String toast, int icon) throws Exception {
        TestUtil.forgetToasts();
        a.findViewById(R.id.title_right_iv).performClick();
        TestUtil.idleUntil(toast, WAIT, () -> star(a) == icon);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsPostAndStarCollectsForLoggedInUser() throws Exception {
        // Logged out: the detail asks to log in and closes.
        Intent it = new Intent().putExtra(FootNewsPostActivity.EXTRA_KEY_POSTID, "21");
        // With no stored user, setup alone already starts the login screen and finishes the
        // detail, so no wait is needed here.
        FootNewsPostActivity out = Robolectric.buildActivity(FootNewsPostActivity.class, it).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());
        // Started without extras it only closes.
        assertTrue(Robolectric.buildActivity(FootNewsPostActivity.class, new Intent()).setup().get().isFinishing());

        // A new user (server collections live as long as the test JVM), stored by the app.
        User u = TestUtil.register("t5");

        FootNewsPostActivity d = detail("21");
        assertEquals("社区菜市场推出便民措施", ((TextView) d.findViewById(R.id.post_title_tv)).getText().toString());
        assertEquals("2018-06-23 02:50", ((TextView) d.findViewById(R.id.post_title_time)).getText().toString());
        // The body goes into the WebView through loadDataWithBaseURL, and the shadow keeps that
        // last call so its HTML can be searched.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview1)).getLastLoadDataWithBaseURL().data.contains("社区菜市场推出便民措施。"));
        assertEquals(R.mipmap.ic_star_off, star(d));

        tapStar(d, "收藏成功", R.mipmap.ic_star_on);
        assertEquals(1, localRows("21"));
        FootNewsPostActivity d2 = detail("105");
        assertEquals("国产手机发布新品", ((TextView) d2.findViewById(R.id.post_title_tv)).getText().toString());
        tapStar(d2, "收藏成功", R.mipmap.ic_star_on);
        // Post 21 was collected before 105, yet 105 comes first, so the server list puts the
        // later-collected post ahead.
        assertEquals(Arrays.asList(105, 21), serverCollection(u.userId, null));

        // Opened again, the star comes from the server; a tap uncollects it there and locally.
        FootNewsPostActivity again = detail("21");
        assertEquals(R.mipmap.ic_star_on, star(again));
        assertEquals(1, localRows("21"));
        // Only post 21's row goes, while 105 keeps its local row and its server entry, which shows
        // the uncollect is keyed by post id.
        tapStar(again, "已取消收藏", R.mipmap.ic_star_off);
        assertEquals(0, localRows("21"));
        assertEquals(1, localRows("105"));
        assertEquals(Arrays.asList(105), serverCollection(u.userId, null));
    }

    @Test
    public void meTabShowsUserOrLoginAndOpensEntries() throws Exception {
        // OneFragActivity hosts the fragment class passed in the extra, here the me tab on its
        // own, so MainActivity is not needed.
        Intent it = new Intent().putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, FragMySelf.class);
        OneFragActivity a = Robolectric.buildActivity(OneFragActivity.class, it).setup().get();
        TextView name = a.findViewById(R.id.tvName);
        assertEquals("登录|注册", name.getText().toString());

        // Logged out, an entry opens the login screen; back from it with a stored user, the name shows.
        a.findViewById(R.id.ibAboutUs).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each later check sees
        // only activities started after it.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The name is asserted right after the result arrives, so the user has to be stored before
        // receiveResult delivers RESULT_OK.
        TestUtil.storeSeedUser();
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("13800138000", name.getText().toString());

        // Parallel arrays: clicking entries[i] must start screens[i], and three different views
        // lead to the same profile screen. The loop leaves next holding the intent of the last
        // entry, which the about screen is started from below.
        int[] entries = {R.id.ibMeInfo, R.id.login_frame, R.id.tvName, R.id.ibMyCollection, R.id.ibAboutUs};
        Class<?>[] screens = {MyinfoActivity.class, MyinfoActivity.class, MyinfoActivity.class, MyCollectionActivity.class, AboutUsActivity.class};
        Intent next = null;
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // About us (the last entry): its title, the app name and the version.
        AboutUsActivity about = TestUtil.start(AboutUsActivity.class, next);
        assertTrue(TestUtil.shows(TestUtil.root(about), "关于", "生活头条", "版本 1.0"));

        a.findViewById(R.id.ibcustomer).performClick();
        // This start happens asynchronously, so the wait peeks, which leaves the intent queued,
        // before it is taken and checked.
        TestUtil.idleUntil("qq chat", WAIT, () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent qq = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", qq.getDataString());

        // Check update: a progress dialog for 3 s, then the message.
        TestUtil.forgetToasts();
        a.findViewById(R.id.ibcheckupdate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        // idleFor moves the main looper's clock ahead by 3000 ms and runs the delayed work due by
        // then: the dialog's dismissal and the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(dialog.isShowing());
        assertEquals("已是最新版!", ShadowToast.getTextOfLatestToast());

        for (int id : new int[]{R.id.ibSettings, R.id.ibHelp}) {
            TestUtil.forgetToasts();
            // The toast shadow is also reset on each pass, so the second entry cannot pass on the
            // toast the first one left.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("正在开发中,敬请期待！", ShadowToast.getTextOfLatestToast());
        }
    }
}
