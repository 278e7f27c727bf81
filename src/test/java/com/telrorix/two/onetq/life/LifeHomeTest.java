/*
 * Checks the main screen under Robolectric. It covers the phone-number report on start, the bottom
 * labels, opening the side drawer from each tab, and the home page's banner, news list, user
 * strip, more links, row taps, paging and refresh. The frag helper finds a tab fragment in
 * MainActivity's fragment manager. The home test then reaches the list child fragment and reads
 * its mAdapter and binding fields directly. Most waits pass the decor view to TestUtil.idleUntil,
 * and the expected ids and titles are those the server returns.
 */
package com.telrorix.two.onetq.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.WAIT;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.MainActivity;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.common.util.PhoneNumUtil;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.fragment.FragMySelf;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;
import com.telrorix.two.onetq.news.fragment.FragLifeMainPage2;
import com.telrorix.two.onetq.news.fragment.FragLifeNewsChannelListPager;
import com.telrorix.two.onetq.news.fragment.LifeNewsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The start (tabs, drawer, phone report) and the home page. */
public class LifeHomeTest extends AppTestBase {

    /** The tab fragment of this class in MainActivity. */
    static <T extends Fragment> T frag(Activity a, Class<T> c) {
        // Matches by isInstance, so a subclass also counts. The first match is returned, and an
        // AssertionError instead of null makes a missing tab fail at the lookup.
        for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    @Test
    public void startShowsTabsDrawerAndReportsPhone() throws Exception {
        // Without the phone-state permission nothing is reported; the start with it reports the number.
        Context app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        tm.setLine1Number("13911110000");
        // This call happens before the permission is granted, with the first number set, so that
        // number must never reach the server. The number is then changed, so a report made at
        // start can be told apart.
        PhoneNumUtil.sendPhoneNum(app);
        tm.setLine1Number("13911112222");
        // Granted before MainActivity is built, because the report is expected to happen during
        // its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list object is fetched once and polled by the wait below, so the test depends on the
        // server adding to this same list as reports arrive.
        List<String> phones = TestUtil.server().reportedPhones();
        TestUtil.idleUntil("phone reported", WAIT, () -> phones.contains("13911112222"));
        assertFalse(phones.contains("13911110000"));

        View decor = a.getWindow().getDecorView();
        assertTrue(TestUtil.texts(decor).containsAll(Arrays.asList("首页", "分类", "我的", "聊天室")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivCall).getVisibility());

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        ViewGroup menu = a.findViewById(R.id.left_drawer);
        // tabs[i] is the fragment class expected after switchTabIndex(i).
        Class<?>[] tabs = {FragLifeMainPage2.class, FragLifeNewsChannelListPager.class, FragMySelf.class};
        for (int i = 0; i < tabs.length; i++) {
            a.switchTabIndex(i);
            // The short idle lets the tab switch settle before the fragment manager is searched.
            TestUtil.idle(50);
            Fragment f = frag(a, (Class<? extends Fragment>) tabs[i]);
            assertTrue(f.isVisible());
            f.getView().findViewById(R.id.title_left_iv).performClick();
            // Tabs 1 and 2 only check that the drawer starts to show. They then close it without
            // animation, so the next tab starts from a closed drawer.
            if (i > 0) {
                TestUtil.idleUntil("drawer opening from tab " + i, 5000, decor, () -> drawer.isDrawerVisible(GravityCompat.START));
                drawer.closeDrawer(GravityCompat.START, false);
                continue;
            }
            // Tab 0 waits, for up to 20 s, until the drawer is fully open before its menu labels
            // are read. After the menu is clicked, closing is detected by the left drawer holding
            // no children.
            TestUtil.idleUntil("drawer open", 20000, decor, () -> drawer.isDrawerOpen(GravityCompat.START));
            assertTrue(TestUtil.texts(menu).containsAll(Arrays.asList("关闭", "个人", "聊天室")));
            menu.performClick();
            TestUtil.idleUntil("drawer closed", 20000, decor, () -> menu.getChildCount() == 0);
        }
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void homeShowsHeaderListPagingAndOpensMoreAndDetail() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = a.getWindow().getDecorView();
        FragLifeMainPage2 home = frag(a, FragLifeMainPage2.class);
        // The home fragment's first child fragment is the news list, whose adapter data and
        // binding are read throughout.
        LifeNewsListFragment list = (LifeNewsListFragment) home.getChildFragmentManager().getFragments().get(0);
        TestUtil.idleUntil("home list and banner", WAIT, decor, () -> list.mAdapter.getData().size() == 20
                && TestUtil.texts(a.findViewById(R.id.main_farg1_banner)).size() == 1);

        // The list is class "1" from page 2 (page offset 1); the marquee shows its titles.
        List<LifeNewsItem> rows = list.mAdapter.getData();
        // Page 2 of 20-row pages, with page offset 1, covers ids 21 to 40, so row 0 has id 21 and
        // row 19 has id 40.
        assertEquals(21, rows.get(0).getId());
        assertEquals(40, rows.get(19).getId());
        ViewGroup marquee = a.findViewById(R.id.marqueeView3);
        assertEquals(20, marquee.getChildCount());
        assertEquals(rows.get(0).getTitle(), TestUtil.texts(marquee.getChildAt(0)).get(0));
        // The banner holds the thumbnails of another class "1" page (5), with the first one's title.
        String banner = TestUtil.texts(a.findViewById(R.id.main_farg1_banner)).get(0);
        assertTrue(banner, banner.contains("社区菜市场启用自助设备"));

        // 7 users from the assets, each with a percentage from 50% to 91%.
        String names = new java.util.Scanner(a.getAssets().open("usernames.txt"), "UTF-8").useDelimiter("\\A").next();
        ViewGroup users = a.findViewById(R.id.main_frag_hs_ll);
        assertEquals(7, users.getChildCount());
        for (int i = 0; i < 7; i++) {
            List<String> t = TestUtil.texts(users.getChildAt(i));
            assertTrue(t.get(0), Arrays.asList(names.split("\n")).contains(t.get(0)));
            // The percent sign is stripped before parsing, and the value must lie between 50 and
            // 91 inclusive.
            int p = Integer.parseInt(t.get(1).replace("%", ""));
            assertTrue(t.get(1), t.get(1).endsWith("%") && p >= 50 && p <= 91);
        }

        // Each "more" entry opens the list of its class through OneFragActivity.
        int[] more = {R.id.frag_main_page_more1, R.id.frag_main_page_more2, R.id.frag_main_page_more3, R.id.frag_main_page_more4};
        // classes[i] is the class id that the more entry more[i] must put into the message's arg1.
        int[] classes = {3, 5, 12, 11};
        Intent last = null;
        for (int i = 0; i < more.length; i++) {
            a.findViewById(more[i]).performClick();
            last = shadowOf(a).getNextStartedActivity();
            // Each more intent carries the fragment class to host and a Message whose arg1 selects
            // the news class.
            assertEquals(LifeNewsListFragment.class, last.getSerializableExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS));
            assertEquals(classes[i], ((Message) last.getParcelableExtra(OneFragActivity.EXTRA_KEY_MSG)).arg1);
        }

        // A row opens the news detail of its id.
        RecyclerView rv = list.binding.recyclerView;
        // The tapped row passes its post id to the detail screen as a string extra.
        TestUtil.tapRow(rv, 2);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(FootNewsPostActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("22", detail.getStringExtra(FootNewsPostActivity.EXTRA_KEY_POSTID));

        // Scrolling to the end loads the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // After the second page the list holds 40 rows and the last id is 21 + 39 = 60, so the
        // page continues the ids.
        TestUtil.idleUntil("next page", WAIT, decor, () -> list.mAdapter.getData().size() == 40);
        assertEquals(60, list.mAdapter.getData().get(39).getId());
        // Pulling down at the top ends in the refresh layout's listener (its spinner animation
        // ends only on real frames): the first page again.
        rv.scrollToPosition(0);
        TestUtil.idle(50);
        // mListener is a private field of the support library, and a rename there would make this
        // lookup throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.binding.swipeRefreshLayout)).onRefresh();
        // A refresh replaces the data rather than adding to it, so the size falls back from 40 to
        // 20, starting again at id 21.
        TestUtil.idleUntil("refresh", WAIT, decor, () -> list.mAdapter.getData().size() == 20);
        assertEquals(21, list.mAdapter.getData().get(0).getId());

        // last is the intent of the final more entry, class 11, whose list has 4 rows starting at
        // id 113.
        LifeNewsListFragment fc = TestUtil.frag(last);
        TestUtil.idleUntil("class 11 list", WAIT, () -> fc.mAdapter.getData().size() == 4);
        assertEquals(113, fc.mAdapter.getData().get(0).getId());
        assertTrue(TestUtil.texts(fc.getView()).contains("文章列表"));

        // A class the server does not have: its message and the no-data view.
        Message bad = Message.obtain();
        bad.what = 1;
        bad.arg1 = 4;
        // putExtra replaces the message on that same intent object, so the fragment is built for
        // class 4 with the same fragment class.
        LifeNewsListFragment none = TestUtil.frag(last.putExtra(OneFragActivity.EXTRA_KEY_MSG, bad));
        TestUtil.idleUntil("no data", WAIT, () -> none.getView().findViewById(R.id.llBaseNodata).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("没有这个资讯类别: 4"));
    }
}
