/*
 * Tests the chess section: channel editing, the key index picker, the post detail with its collect
 * star, the paged type list, and the tab flow of chosen types. Type choices live in the LitePal
 * ChessType table. storeTypes writes a known set through ChessCollectionUtil.meargData, and
 * collectedTypes reads back the collected names in table order. A collection made on the detail
 * screen is checked twice: on the server through serverCollection, and in the local
 * PostCollectBean rows through mirrored. Screens and fragments are driven with TestUtil helpers
 * that find views by their text and tap them.
 */
package com.telrorix.two.onetq.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.WAIT;
import static com.telrorix.two.onetq.TestUtil.count;
import static com.telrorix.two.onetq.TestUtil.frag;
import static com.telrorix.two.onetq.TestUtil.root;
import static com.telrorix.two.onetq.TestUtil.serverCollection;
import static com.telrorix.two.onetq.TestUtil.shows;
import static com.telrorix.two.onetq.TestUtil.start;
import static com.telrorix.two.onetq.TestUtil.tap;
import static com.telrorix.two.onetq.TestUtil.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.bean.PostCollectBean;
import com.telrorix.two.onetq.chess.activity.ChessChannelSelectActivity;
import com.telrorix.two.onetq.chess.activity.ChessDetailActivity;
import com.telrorix.two.onetq.chess.activity.ChessKeyIndexListActivity;
import com.telrorix.two.onetq.chess.bu.ChessCollectionUtil;
import com.telrorix.two.onetq.chess.fragment.FragmentChessTypeFlow;
import com.telrorix.two.onetq.chess.fragment.SingleTypeListFragment;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.lottery.fragment.Frag2;
import com.telrorix.two.onetq.net.netbean.ChessType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;

public class ChessScreensTest extends AppTestBase {

    /** Stores the user's choice of chess types: the named ones are not collected. */
    static void storeTypes(String... off) {
        // The four types get class ids 1 to 4 in the order of names. For example, storeTypes("围棋")
        // leaves the first three collected and only the fourth off.
        List<ChessType> all = new ArrayList<>();
        String[] names = {"斗地主", "麻将", "象棋", "围棋"};
        for (int i = 0; i < names.length; i++) {
            ChessType t = new ChessType();
            t.setClass_id(i + 1);
            t.setName(names[i]);
            t.setLOCAL_isCollected(!Arrays.asList(off).contains(names[i]));
            all.add(t);
        }
        ChessCollectionUtil.meargData(all, null, null, true);
    }

    /**
     * Names come in the order findAll yields the rows, so the list assertions below also check
     * that order.
     */
    static List<String> collectedTypes() {
        List<String> on = new ArrayList<>();
        for (ChessType t : DataSupport.findAll(ChessType.class)) {
            if (t.isLOCAL_isCollected()) {
                on.add(t.getName());
            }
        }
        return on;
    }

    @Test
    public void channelEditMovesTypesBetweenMineAndOthersAndKeepsThemLocally() throws Exception {
        ChessChannelSelectActivity a = start(ChessChannelSelectActivity.class, new Intent());
        TestUtil.idleUntil("types", WAIT, () -> shows(root(a), "斗地主", "麻将", "象棋", "围棋"));
        // Enter edit mode, tap 象棋 to take it out of the chosen types, then save. The short idles
        // let each tap's change settle before the next lookup by text.
        tap(withText(root(a), "编辑"));
        TestUtil.idle(50);
        tap(withText(root(a), "象棋"));
        TestUtil.idle(50);
        tap(withText(root(a), "完成"));
        assertEquals(Arrays.asList("斗地主", "麻将", "围棋"), collectedTypes());

        // A new screen reads the saved choice and offers the removed type as "+ 象棋". Tapping it
        // collects the type again, and it is now listed last.
        ChessChannelSelectActivity b = start(ChessChannelSelectActivity.class, new Intent());
        TestUtil.idleUntil("saved choice", WAIT, () -> shows(root(b), "斗地主", "+ 象棋"));
        tap(withText(root(b), "+ 象棋"));
        assertEquals(Arrays.asList("斗地主", "麻将", "围棋", "象棋"), collectedTypes());
    }

    @Test
    public void keyIndexReturnsThePickedKey() throws Exception {
        ChessKeyIndexListActivity a = start(ChessKeyIndexListActivity.class, new Intent());
        ListView lv = a.findViewById(R.id.indexListView);
        // Once loaded, the adapter holds four keys. Clicking position 1 finishes the screen with
        // RESULT_OK and that key under Frag2.CHOSE_TYPE_BUNDLE_KEY.
        TestUtil.idleUntil("keys", WAIT, () -> lv.getAdapter().getCount() == 4);
        shadowOf(lv).performItemClick(1);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("zqbfyc", shadowOf(a).getResultIntent().getStringExtra(Frag2.CHOSE_TYPE_BUNDLE_KEY));
    }

    /**
     * Counts local PostCollectBean rows whose collectId equals the id, which is turned into a
     * string for the where argument; 0 or 1 is expected after each star tap.
     */
    static int mirrored(int id) {
        return DataSupport.where("collectId=?", "" + id).find(PostCollectBean.class).size();
    }

    @Test
    public void detailNeedsLoginThenShowsThePostAndItsStarCollectsAndUncollects() throws Exception {
        // Post id 3024 goes in as an int extra. Without a stored user, the detail screen finishes
        // right away and starts LoginActivity.
        Intent i = new Intent().putExtra(ChessDetailActivity.EXTRA_KEY_POSTID, 3024);
        ChessDetailActivity out = start(ChessDetailActivity.class, i);
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        TestUtil.storeSeedUser();
        ChessDetailActivity a = start(ChessDetailActivity.class, i);
        TestUtil.idleUntil("post", WAIT, () -> shows(root(a), "麻将防守要点（1）", "老张", "2018-06-28 13:37"));
        assertFalse(serverCollection(1, "3").contains(3024));
        // Each star tap toggles the collection. The change is awaited in the local rows first,
        // then confirmed on the server.
        a.findViewById(R.id.title_right_iv).performClick();
        TestUtil.idleUntil("collected", WAIT, () -> mirrored(3024) == 1);
        assertTrue(serverCollection(1, "3").contains(3024));
        a.findViewById(R.id.title_right_iv).performClick();
        TestUtil.idleUntil("uncollected", WAIT, () -> mirrored(3024) == 0);
        assertFalse(serverCollection(1, "3").contains(3024));
    }

    @Test
    public void typeListPagesAndARowOpensDetailWithAnIntId() throws Exception {
        Fragment f = frag(SingleTypeListFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // The first answer fills 20 rows, and the extra idle lets binding settle before the texts
        // are read.
        TestUtil.idleUntil("first page", WAIT, () -> count(rv) == 20);
        TestUtil.idle(100);
        assertTrue(shows(rv, "斗地主记牌技巧（1）", "棋友阿强", "斗地主炸弹时机（1）", "老张"));
        // Row 2 opens post 3003, and the extra must be an Integer: a string "3003" would not equal
        // the boxed int in assertEquals.
        TestUtil.tapRow(rv, 2);
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ChessDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3003, i.getExtras().get(ChessDetailActivity.EXTRA_KEY_POSTID));
        // Scrolling to row 19, the last of the first page, makes the list load the next page,
        // which brings the count to 22.
        rv.scrollToPosition(19);
        TestUtil.idleUntil("second page", WAIT, () -> count(rv) == 22);
    }

    @Test
    public void typeFlowShowsMyTypesAsTabsAndTheChosenTypesItemsOrNodataWithoutTypes() throws Exception {
        // With 围棋 left out, three tabs show the collected types in id order. So tab 2 is 象棋, and
        // tab 0's items are shown first.
        storeTypes("围棋");
        Fragment f = frag(FragmentChessTypeFlow.class);
        TabLayout tabs = f.getView().findViewById(R.id.type_tab);
        TestUtil.idleUntil("tabs and items", WAIT, () -> tabs.getTabCount() == 3 && shows(f.getView(), "斗地主记牌技巧（1）"));
        assertEquals("象棋", tabs.getTabAt(2).getText());
        // Selecting tab 1 switches the items to that type's posts.
        tabs.getTabAt(1).select();
        TestUtil.idleUntil("mahjong items", WAIT, () -> shows(f.getView(), "麻将听牌技巧（1）", "麻将防守要点（1）", "麻将听牌技巧（2）"));

        // With all four types off, a new fragment has no tabs to show and must fall back to its
        // no-data view.
        storeTypes("斗地主", "麻将", "象棋", "围棋");
        Fragment g = frag(FragmentChessTypeFlow.class);
        // the fragment's own empty view, not the one of the list inside it
        ViewGroup r = (ViewGroup) g.getView();
        // The id check guards the index, so a change in the layout fails here rather than at the
        // visibility wait.
        View nodata = r.getChildAt(1);
        assertEquals(R.id.llBaseNodata, nodata.getId());
        TestUtil.idleUntil("no data", WAIT, () -> nodata.getVisibility() == View.VISIBLE);
    }
}
