/*
 * Drives the football news screens under Robolectric against the test server's answers: the two
 * main pages, a key's news list, search, the channels tab with its editor, and the two key index
 * screens. Each test builds the activity from the intent the app itself would send. It polls the
 * adapters with TestUtil.idleUntil until the served data arrives, and feeds results between
 * activities by hand through the shadows. The error cases switch every answer with
 * TestUtil.answerAll and then wait with idleUntilAnswered before asserting the empty state.
 */
package com.telrorix.two.onetq.foot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.WAIT;
import static com.telrorix.two.onetq.TestUtil.frag;
import static com.telrorix.two.onetq.TestUtil.listTexts;
import static com.telrorix.two.onetq.TestUtil.tap;
import static com.telrorix.two.onetq.TestUtil.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.chess.activity.ChessKeyIndexListActivity;
import com.telrorix.two.onetq.foot.activity.FootNewsChannelSelectAct;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.foot.activity.FootNewsSearchActivity;
import com.telrorix.two.onetq.foot.activity.FootballKeyIndexListActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;
import com.telrorix.two.onetq.foot.fragment.FragFootMainPage1;
import com.telrorix.two.onetq.foot.fragment.FragFootMainPage2;
import com.telrorix.two.onetq.foot.fragment.FragFootNewsChannelListPager;
import com.telrorix.two.onetq.foot.fragment.FragFootNewsItemList;
import com.telrorix.two.onetq.lottery.fragment.Frag2;
import com.telrorix.two.onetq.news.activity.LifeNewsKeyIndexListActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FootNewsTest extends AppTestBase {

    /** How the app opens the news list of a key through OneFragActivity. */
    static Intent newsList(String key) {
        // The fragment class and the key travel as extras; frag(Intent) and buildActivity both
        // take this intent.
        return new Intent(RuntimeEnvironment.getApplication(), OneFragActivity.class)
                .putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, FragFootNewsItemList.class).putExtra(OneFragActivity.EXTRA_KEY_SEARCH, key);
    }

    /**
     * Keeps the adapter's order, so the lists of titles below can be compared in sequence.
     */
    static List<String> titles(List<FootNewsItem> items) {
        List<String> out = new ArrayList<>();
        for (FootNewsItem i : items) {
            out.add(i.getTitle());
        }
        return out;
    }

    /** Both main pages: the header (marquee of the loaded titles, 7 users) over the "kx" news list. */
    @Test
    public void mainPagesShowHeaderOverNewsList() throws Exception {
        // Both main pages must pass the same checks; only page 2 has the extra banner and ticket
        // checks.
        for (Class<? extends BaseFragment> page : Arrays.asList(FragFootMainPage1.class, FragFootMainPage2.class)) {
            FragmentActivity a = frag(page).getActivity();
            // The news list is an activity-level fragment in the page's layout, not a child
            // fragment.
            FragFootNewsItemList list = (FragFootNewsItemList) a.getSupportFragmentManager().findFragmentById(R.id.list_frag_ffm1_ffnifl);
            TestUtil.idleUntil("news of " + page, WAIT, () -> list.mAdapter.getData().size() == 20);
            // The single header layout holds the marquee and the users row.
            assertEquals(1, list.mAdapter.getHeaderLayoutCount());
            assertTrue(titles(list.mAdapter.getData()).contains("快讯：巴萨主场取胜"));
            View root = a.getWindow().getDecorView();
            ViewGroup users = root.findViewById(R.id.main_frag_hs_ll);
            assertTrue(users.isShown());
            assertEquals(7, users.getChildCount());
            // Each user row shows a percentage such as "73%". The last character is cut off and
            // the rest parsed, so "73%" gives 73, which must lie from 50 to 91. Text without a
            // trailing sign or with no digits makes the parse throw.
            for (int i = 0; i < 7; i++) {
                String pct = ((TextView) users.getChildAt(i).findViewById(R.id.main_farg_hs1_tv2)).getText().toString();
                int n = Integer.parseInt(pct.substring(0, pct.length() - 1));
                assertTrue(pct, n >= 50 && n <= 91);
            }
            ViewGroup marquee = root.findViewById(R.id.marqueeView3);
            // The marquee has one child per loaded title, 20 in all.
            assertEquals(20, marquee.getChildCount());
            assertEquals("快讯：皇马主场取胜", ((TextView) marquee.getChildAt(0)).getText().toString());
            if (page == FragFootMainPage2.class) {
                // Its banner shows the thumbnails of a full "kx" page.
                ViewGroup banner = root.findViewById(R.id.main_farg1_banner);
                // Waits until the banner is shown and its first image has a drawable, so the
                // thumbnail has loaded.
                TestUtil.idleUntil("banner image", WAIT, root, () -> banner.isShown() && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
                // Its ticket row opens the "比分预测" list.
                root.findViewById(R.id.main_ll1).performClick();
                // The ticket row sends the news-list intent with the key zqbfyc.
                Intent next = shadowOf(a).getNextStartedActivity();
                assertEquals(FragFootNewsItemList.class, next.getSerializableExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS));
                assertEquals("zqbfyc", next.getStringExtra(OneFragActivity.EXTRA_KEY_SEARCH));
            }
        }
    }

    /** The list of a key pages on, a row opens the post by its String id, coming back reloads; an unknown key shows no data. */
    @Test
    public void newsListPagesOpensPostAndReloads() throws Exception {
        // The controller is kept to pause and resume the activity later.
        ActivityController<OneFragActivity> c = Robolectric.buildActivity(OneFragActivity.class, newsList("kx")).setup();
        OneFragActivity a = c.get();
        // In OneFragActivity the list sits in one_frag_container.
        FragFootNewsItemList list = (FragFootNewsItemList) a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container);
        TestUtil.idleUntil("page 1", WAIT, () -> list.mAdapter.getData().size() == 20);
        // Scrolling to row 19, the last of page 1, appends page 2 for 40 rows; row 21 is the
        // second item of that page.
        list.binding.recyclerView.scrollToPosition(19);
        TestUtil.idleUntil("page 2", WAIT, () -> list.mAdapter.getData().size() == 40);
        assertEquals("快讯：巴萨公布首发", list.mAdapter.getData().get(21).getTitle());

        // Row 1 opens the post; its id must come as the String "1002", not as a number.
        TestUtil.tapRow(list.binding.recyclerView, 1);
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(FootNewsPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1002", post.getStringExtra(FootNewsPostActivity.EXTRA_KEY_POSTID));
        // Pausing and resuming must reload: the list drops back to the 20 rows of page 1 instead
        // of keeping 40.
        c.pause().resume();
        TestUtil.idleUntil("reload", WAIT, () -> list.mAdapter.getData().size() == 20);

        // An unknown key shows the no-data view, and the toast text names the key.
        Activity bad = frag(newsList("nokey")).getActivity();
        TestUtil.idleUntil("no data", WAIT, () -> bad.findViewById(R.id.llBaseNodata).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("nokey"));
    }

    /** A keyword lists the matching items; one that matches nothing shows the empty state. */
    @Test
    public void searchListsMatchesOrEmptyState() throws Exception {
        // The keyword goes in as an intent extra; three matches come back in the served order.
        FootNewsSearchActivity a = search("比分预测");
        TestUtil.idleUntil("hits", WAIT, () -> hits(a).size() == 3);
        assertEquals(Arrays.asList("曼联公布首发，比分预测", "切尔西公布首发，比分预测", "拜仁公布首发，比分预测"), hits(a));
        // With hits, the no-data view stays GONE.
        assertEquals(View.GONE, a.findViewById(R.id.llBaseNodata).getVisibility());

        FootNewsSearchActivity none = search("无此新闻");
        TestUtil.idleUntil("empty state", WAIT, () -> none.findViewById(R.id.llBaseNodata).getVisibility() == View.VISIBLE);
        assertTrue(hits(none).isEmpty());
    }

    /**
     * Builds the search activity straight from an intent carrying the keyword, as the app would
     * start it.
     */
    private static FootNewsSearchActivity search(String kw) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), FootNewsSearchActivity.class);
        it.putExtra(FootNewsSearchActivity.EXTRA_KEY_SEARCH_KEYWORD, kw);
        return Robolectric.buildActivity(FootNewsSearchActivity.class, it).setup().get();
    }

    private static List<String> hits(FootNewsSearchActivity a) {
        // The raw adapter's data holds FootNewsItem rows, so titles() can read them.
        return titles(((BaseQuickAdapter) a.binding.recyclerView.getAdapter()).getData());
    }

    /** Channels tab: my keys in the index, choosing one reloads the news; channel editing takes one out, saved, and the tab reloads. */
    @Test
    public void channelTabChoosesKeyAndEditingSavesChannels() throws Exception {
        // The channels tab lists six keys in the index.
        FragFootNewsChannelListPager pager = frag(FragFootNewsChannelListPager.class);
        Activity a = pager.getActivity();
        ListView index = pager.binding.indexListView;
        TestUtil.idleUntil("keys", WAIT, () -> index.getAdapter().getCount() == 6);
        assertEquals(Arrays.asList("快讯", "比分预测", "英超", "西甲", "中超", "欧冠"), listTexts(index));
        // The news list is a child fragment of the pager, found in its child fragment manager.
        FragFootNewsItemList list = (FragFootNewsItemList) pager.getChildFragmentManager().findFragmentById(R.id.container);
        TestUtil.idleUntil("kx news", WAIT, () -> list.mAdapter.getData().size() == 20);
        // Position 2 is 英超, and its news comes back as three items.
        index.performItemClick(null, 2, 2);
        TestUtil.idleUntil("yc news", WAIT, () -> list.mAdapter.getData().size() == 3);
        assertEquals(Arrays.asList("尤文公布首发", "恒大公布首发", "国安公布首发"), titles(list.mAdapter.getData()));

        pager.binding.btnAddChannel.performClick();
        // The editor is started for a result, so the request is read with
        // getNextStartedActivityForResult.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FootNewsChannelSelectAct.class.getName(), edit.getComponent().getClassName());
        // The editor runs as its own activity built from that intent. The idle(100) calls let the
        // grid update between taps.
        FootNewsChannelSelectAct e = Robolectric.buildActivity(FootNewsChannelSelectAct.class, edit).setup().get();
        View grid = e.findViewById(R.id.recy);
        TestUtil.idleUntil("grid", WAIT, () -> withText(grid, "英超") != null);
        // 编辑 enters edit mode, the tap on 英超 takes it out of my channels, and 完成 saves.
        withText(grid, "编辑").performClick();
        TestUtil.idle(100);
        tap(withText(grid, "英超"));
        TestUtil.idle(100);
        withText(grid, "完成").performClick();
        // After finishing, six FootNewsKey rows are stored, and the editor has set RESULT_OK.
        assertEquals(6, DataSupport.findAll(FootNewsKey.class).size());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        // Robolectric does not link the two activities, so the editor's result is delivered by
        // hand. The tab then reloads five keys without 英超 and shows the kx news again.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        TestUtil.idleUntil("5 keys", WAIT, () -> index.getAdapter().getCount() == 5);
        assertFalse(listTexts(index).contains("英超"));
        TestUtil.idleUntil("kx again", WAIT, () -> list.mAdapter.getData().size() == 20);

        // An answer without a key list shows the tab's own no-data view.
        TestUtil.answerAll(200, "{\"code\":200}");
        // The add button opens the editor again. Its result makes the tab reload against the
        // answer that lacks a key list.
        pager.binding.btnAddChannel.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestUtil.idleUntilAnswered();
        // Child 1 of the tab's root is its own no-data view.
        assertEquals(View.VISIBLE, ((ViewGroup) pager.getView()).getChildAt(1).getVisibility());
    }

    /** Both key index screens list all keys but the last two; a tap returns the chosen key and closes. */
    @Test
    public void keyIndexScreensReturnChosenKey() throws Exception {
        // Both index screens show four keys here: all the served keys except the last two.
        for (Class<? extends Activity> cls : Arrays.asList(FootballKeyIndexListActivity.class, LifeNewsKeyIndexListActivity.class)) {
            Activity a = Robolectric.buildActivity(cls).setup().get();
            ListView lv = a.findViewById(R.id.indexListView);
            TestUtil.idleUntil("keys of " + cls, WAIT, () -> lv.getAdapter().getCount() > 0);
            boolean foot = cls == FootballKeyIndexListActivity.class;
            assertEquals(foot ? Arrays.asList("快讯", "比分预测", "英超", "西甲") : Arrays.asList("生活", "娱乐", "科技", "旅游"), listTexts(lv));
            // A tap on position 1 finishes the screen with RESULT_OK. The football screen returns
            // the key zqbfyc, the life screen returns "2".
            lv.performItemClick(null, 1, 1);
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals(foot ? "zqbfyc" : "2", shadowOf(a).getResultIntent().getStringExtra(Frag2.CHOSE_TYPE_BUNDLE_KEY));
        }
    }

    /** An error status, an answer without data or a single key leaves each key index screen empty. */
    @Test
    public void keyIndexScreensStayEmptyOnErrorsAndShortLists() throws Exception {
        // Three failing answers: a 500 with an empty body, a body whose code is 500, and a list
        // with a single key. One key, less the last two, leaves none.
        for (String answer : Arrays.asList("", "{\"code\":500}", "{\"code\":200,\"data\":[{\"key\":\"kx\",\"class_id\":1}]}")) {
            // The empty answer is served with status 500; the other two come with status 200.
            TestUtil.answerAll(answer.isEmpty() ? 500 : 200, answer);
            for (Class<? extends Activity> cls : Arrays.asList(FootballKeyIndexListActivity.class, LifeNewsKeyIndexListActivity.class, ChessKeyIndexListActivity.class)) {
                Activity a = Robolectric.buildActivity(cls).setup().get();
                // Waits for the answer before counting, so the empty list is not just a load still
                // in progress.
                TestUtil.idleUntilAnswered();
                // The message names the answer and the screen, so a failure shows which case
                // broke.
                assertEquals(answer + " " + cls, 0, ((ListView) a.findViewById(R.id.indexListView)).getAdapter().getCount());
            }
        }
    }
}

