/*
 * Drives the football album and club screens under Robolectric against the test server's answers.
 * TestUtil.frag hosts a fragment, tapRow taps a row, and idleUntil polls a condition until WAIT
 * runs out. Started intents are read from the shadow activity and then fed to new activities, so
 * each step follows the hand-off the screens make. The club test then switches the answers to a
 * 500 status with TestUtil.answerAll and starts the server again before recreating the activity.
 */
package com.telrorix.two.onetq.foot;

import static com.telrorix.two.onetq.TestUtil.WAIT;
import static com.telrorix.two.onetq.TestUtil.frag;
import static com.telrorix.two.onetq.TestUtil.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.foot.activity.ClubDataActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.foot.fragment.FragFootBabyAlbum;
import com.telrorix.two.onetq.foot.fragment.FragFootBabyTypeList;
import com.telrorix.two.onetq.foot.fragment.FragFootClubKeyHive;
import com.telrorix.two.onetq.foot.fragment.FragFootClubPost;
import com.telrorix.two.onetq.news.fragment.FragLifeClubKeyVp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FootBabyClubTest extends AppTestBase {

    /** Album types page to the end; a type opens its album through OneFragActivity's LOAD_ID message; an unknown album shows no data. */
    @Test
    public void babyTypesPageAndOpenTheirAlbum() throws Exception {
        // frag(Class) returns the hosted fragment; its activity is where the next started intent
        // is recorded.
        FragFootBabyTypeList types = frag(FragFootBabyTypeList.class);
        Activity a = types.getActivity();
        RecyclerView rv = types.binding.recyclerView;
        // The first page holds 20 types.
        TestUtil.idleUntil("page 1", WAIT, () -> rv.getAdapter().getItemCount() == 20);
        rv.scrollToPosition(19);
        // Scrolling to the last row, 19, loads the next page. A total of 24 means it brought the
        // last 4 types.
        TestUtil.idleUntil("page 2", WAIT, () -> rv.getAdapter().getItemCount() == 24);

        // The second row's type carries id 2 in the served data; it travels as msg.arg1.
        tapRow(rv, 1);
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(FragFootBabyAlbum.class, it.getSerializableExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS));
        // The Message rides in the intent as a Parcelable; OneFragActivity hands it to the album
        // fragment.
        Message msg = it.getParcelableExtra(OneFragActivity.EXTRA_KEY_MSG);
        assertEquals(FragFootBabyAlbum.LOAD_ID, msg.what);
        assertEquals(2, msg.arg1);
        // frag(Intent) builds OneFragActivity from the intent, so the album loads exactly as it
        // would in the app.
        Activity albumAct = frag(it).getActivity();
        // The album's list is a ListView even though its id is recyclerView.
        ListView album = albumAct.findViewById(R.id.recyclerView);
        TestUtil.idleUntil("album 2", WAIT, () -> album.getAdapter().getCount() == 2);
        assertTrue(TestUtil.texts(albumAct.getWindow().getDecorView()).contains("足球宝贝 第2期"));
        // An id handed over before the album's view exists is loaded once it does.
        FragFootBabyAlbum early = new FragFootBabyAlbum();
        // The message reaches the fragment before it is attached. The id must be kept and loaded
        // once commitNow creates the view.
        early.onHandler(msg);
        // A plain FragmentActivity hosts it, so no OneFragActivity extra is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        TestUtil.idleUntil("early album", WAIT, () -> ((ListView) early.getView().findViewById(R.id.recyclerView)).getAdapter().getCount() == 2);

        // 999 is an id the served data has no album for. The message is put back so the new
        // activity reads the changed id.
        msg.arg1 = 999;
        it.putExtra(OneFragActivity.EXTRA_KEY_MSG, msg);
        Activity none = frag(it).getActivity();
        TestUtil.idleUntil("no album", WAIT, () -> none.findViewById(R.id.llBaseNodata).getVisibility() == View.VISIBLE);
        // Besides the no-data view, the adapter must really be empty.
        assertEquals(0, ((ListView) none.findViewById(R.id.recyclerView)).getAdapter().getCount());
    }

    /**
     * Club keys as hive tiles and as buttons open ClubDataActivity with the chosen club; there the
     * panel slides up with the club's score tabs, each a web page, and choosing another club in the
     * hive replaces them.
     */
    @Test
    public void clubKeysOpenClubDataWithScoreTabs() throws Exception {
        FragFootClubKeyHive hiveFrag = frag(FragFootClubKeyHive.class);
        Activity hiveAct = hiveFrag.getActivity();
        RecyclerView hive = hiveFrag.binding.recyclerView;
        // The hive shows 6 tiles. Row 5, the last one, is the key named 法甲比分.
        TestUtil.idleUntil("tiles", WAIT, () -> hive.getAdapter().getItemCount() == 6);
        tapRow(hive, 5);
        Intent it = shadowOf(hiveAct).getNextStartedActivity();
        assertEquals(ClubDataActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("法甲比分", ((FootClubKey) it.getSerializableExtra("clubkey")).getName());

        // The same keys as buttons in a grid; the five buttons asserted below do not include 法甲比分.
        Activity vp = frag(FragLifeClubKeyVp.class).getActivity();
        ViewGroup grid = vp.findViewById(R.id.frag_foot_ck_gl);
        TestUtil.idleUntil("buttons", WAIT, () -> grid.getChildCount() > 0);
        assertEquals(Arrays.asList("英超比分", "西甲比分", "德甲比分", "意甲比分", "中超比分"), TestUtil.texts(grid));
        // The second button carries club id 2 in the clubkey extra.
        grid.getChildAt(1).findViewById(R.id.item_simple_btn_btn).performClick();
        it = shadowOf(vp).getNextStartedActivity();
        assertEquals(2, ((FootClubKey) it.getSerializableExtra("clubkey")).getId());

        // The controller is kept for the recreate at the end.
        ActivityController<ClubDataActivity> c = Robolectric.buildActivity(ClubDataActivity.class, it).setup();
        ClubDataActivity a = c.get();
        View decor = a.getWindow().getDecorView();
        View panel = a.findViewById(R.id.scroll_wrapper);
        ViewGroup tabs = a.findViewById(R.id.zRadiogroup);
        // Waits for both score tabs and for page 0 to hold the club's standings HTML.
        TestUtil.idleUntil("tabs", WAIT, decor, () -> tabs.getChildCount() == 2 && page(a, 0).contains("西甲积分榜"));
        assertTrue(TestUtil.texts(tabs).containsAll(Arrays.asList("积分榜", "射手榜")));
        // The panel counts as slid up when its translationY equals the toolbar's bottom; it gets
        // up to 3000 ms.
        TestUtil.idleUntil("panel up", 3000, decor, () -> panel.getTranslationY() == a.findViewById(R.id.toolbar).getBottom());
        // The second tab loads page 1, the scorers page.
        tabs.getChildAt(1).performClick();
        TestUtil.idleUntil("second page", WAIT, () -> page(a, 1).contains("西甲射手榜"));

        // The slide-up fragment in the activity is another FragFootClubKeyHive. Tile 0 switches to
        // the club whose page 0 holds 英超积分榜.
        tapRow(((FragFootClubKeyHive) a.getSupportFragmentManager().findFragmentById(R.id.slidup_frag)).binding.recyclerView, 0);
        // After the switch only one post fragment is found, and its page shows the new club, while
        // the tab count below stays at 2.
        TestUtil.idleUntil("other club", WAIT, decor, () -> posts(a).size() == 1 && page(a, 0).contains("英超积分榜"));
        assertEquals(2, tabs.getChildCount());

        // An error status keeps the tabs and says so.
        TestUtil.answerAll(500, "");
        // Every answer is now a 500 with an empty body, so this switch fails.
        tapRow(((FragFootClubKeyHive) a.getSupportFragmentManager().findFragmentById(R.id.slidup_frag)).binding.recyclerView, 1);
        TestUtil.idleUntilAnswered();
        // The toast shows the HTTP reason phrase of the 500 status, and the old tabs stay.
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tabs.getChildCount());

        // Made again by the system, each score page loads its own type again.
        TestUtil.startServer();
        // recreate stands for the system making the activity again; both post fragments must come
        // back and each load a page.
        ClubDataActivity b = c.recreate().get();
        TestUtil.idleUntil("pages again", WAIT, b.getWindow().getDecorView(), () -> posts(b).size() == 2 && page(b, 0).contains("积分榜") && page(b, 1).contains("积分榜"));
    }

    /**
     * Keeps the fragment manager's order, which is the index that page() uses.
     */
    private static List<FragFootClubPost> posts(ClubDataActivity a) {
        List<FragFootClubPost> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragFootClubPost) {
                out.add((FragFootClubPost) f);
            }
        }
        return out;
    }

    private static String page(ClubDataActivity a, int i) {
        List<FragFootClubPost> posts = posts(a);
        // Returns "" while the fragment is missing or its view is not yet bound, so polled
        // conditions get false instead of throwing.
        if (posts.size() <= i || posts.get(i).binding == null) {
            return "";
        }
        // The last HTML given to loadDataWithBaseURL; it is null until the page has loaded
        // anything.
        ShadowWebView.LoadDataWithBaseURL d = shadowOf(posts.get(i).binding.webView).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }
}
