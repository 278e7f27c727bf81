package com.telrorix.two.onetq.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.frag;
import static com.telrorix.two.onetq.TestUtil.root;
import static com.telrorix.two.onetq.TestUtil.shows;
import static com.telrorix.two.onetq.TestUtil.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.bean.PostCollectBean;
import com.telrorix.two.onetq.chess.activity.ChessChannelSelectActivity;
import com.telrorix.two.onetq.chess.activity.ChessDetailActivity;
import com.telrorix.two.onetq.chess.activity.ChessKeyIndexListActivity;
import com.telrorix.two.onetq.chess.bu.ChessCollectionUtil;
import com.telrorix.two.onetq.chess.fragment.FragmentChessTypeFlow;
import com.telrorix.two.onetq.chess.fragment.SingleTypeListFragment;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.MyPostCollect;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;
import com.telrorix.two.onetq.lottery.fragment.Frag2;
import com.telrorix.two.onetq.net.netbean.ChessType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChessScreensTest extends AppTestBase {
    /** Bound for a server answer (the machine may be busy). */
    static final long WAIT = 15000;


    /** Taps the shown text, or the list row holding it. */
    static void tap(View root, String text) {
        TextView tv = find(root, text);
        RecyclerView rv = root.findViewById(R.id.recy);
        View row = rv == null ? null : rv.findContainingItemView(tv);
        (row != null && row.hasOnClickListeners() ? row : tv).performClick();
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Stores the user's choice of chess types: the named ones are not collected. */
    static void storeTypes(String... off) {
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
        tap(root(a), "编辑");
        TestUtil.idle(50);
        tap(root(a), "象棋");
        TestUtil.idle(50);
        tap(root(a), "完成");
        assertEquals(Arrays.asList("斗地主", "麻将", "围棋"), collectedTypes());

        ChessChannelSelectActivity b = start(ChessChannelSelectActivity.class, new Intent());
        TestUtil.idleUntil("saved choice", WAIT, () -> shows(root(b), "斗地主", "+ 象棋"));
        tap(root(b), "+ 象棋");
        assertEquals(Arrays.asList("斗地主", "麻将", "围棋", "象棋"), collectedTypes());
    }

    @Test
    public void keyIndexReturnsThePickedKey() throws Exception {
        ChessKeyIndexListActivity a = start(ChessKeyIndexListActivity.class, new Intent());
        ListView lv = a.findViewById(R.id.indexListView);
        TestUtil.idleUntil("keys", WAIT, () -> lv.getAdapter().getCount() == 4);
        shadowOf(lv).performItemClick(1);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("zqbfyc", shadowOf(a).getResultIntent().getStringExtra(Frag2.CHOSE_TYPE_BUNDLE_KEY));
    }

    static int mirrored(int id) {
        return DataSupport.where("collectId=?", "" + id).find(PostCollectBean.class).size();
    }

    static boolean onServer(int id) throws Exception {
        for (MyPostCollect c : ZClient.getService(MeService.class).myCollectionType(1, "x", 1, 100, "3").execute().body().getData()) {
            if (c.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void detailNeedsLoginThenShowsThePostAndItsStarCollectsAndUncollects() throws Exception {
        Intent i = new Intent().putExtra(ChessDetailActivity.EXTRA_KEY_POSTID, 3024);
        ChessDetailActivity out = start(ChessDetailActivity.class, i);
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        new Gson().fromJson("{\"userId\":1,\"username\":\"13800138000\",\"pwd\":\"abc123\"}", User.class).save();
        ChessDetailActivity a = start(ChessDetailActivity.class, i);
        TestUtil.idleUntil("post", WAIT, () -> shows(root(a), "麻将防守要点（1）", "老张", "2018-06-28 13:37"));
        assertFalse(onServer(3024));
        a.findViewById(R.id.title_right_iv).performClick();
        TestUtil.idleUntil("collected", WAIT, () -> mirrored(3024) == 1);
        assertTrue(onServer(3024));
        a.findViewById(R.id.title_right_iv).performClick();
        TestUtil.idleUntil("uncollected", WAIT, () -> mirrored(3024) == 0);
        assertFalse(onServer(3024));
    }

    static int count(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    @Test
    public void typeListPagesAndARowOpensDetailWithAnIntId() throws Exception {
        Fragment f = frag(SingleTypeListFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        TestUtil.idleUntil("first page", WAIT, () -> count(rv) == 20);
        TestUtil.idle(100);
        assertTrue(shows(rv, "斗地主记牌技巧（1）", "棋友阿强", "斗地主炸弹时机（1）", "老张"));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ChessDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3003, i.getExtras().get(ChessDetailActivity.EXTRA_KEY_POSTID));
        rv.scrollToPosition(19);
        TestUtil.idleUntil("second page", WAIT, () -> count(rv) == 22);
    }

    @Test
    public void typeFlowShowsMyTypesAsTabsAndTheChosenTypesItemsOrNodataWithoutTypes() throws Exception {
        storeTypes("围棋");
        Fragment f = frag(FragmentChessTypeFlow.class);
        TabLayout tabs = f.getView().findViewById(R.id.type_tab);
        TestUtil.idleUntil("tabs and items", WAIT, () -> tabs.getTabCount() == 3 && shows(f.getView(), "斗地主记牌技巧（1）"));
        assertEquals("象棋", tabs.getTabAt(2).getText());
        tabs.getTabAt(1).select();
        TestUtil.idleUntil("mahjong items", WAIT, () -> shows(f.getView(), "麻将听牌技巧（1）", "麻将防守要点（1）", "麻将听牌技巧（2）"));

        storeTypes("斗地主", "麻将", "象棋", "围棋");
        Fragment g = frag(FragmentChessTypeFlow.class);
        // the fragment's own empty view, not the one of the list inside it
        ViewGroup r = (ViewGroup) g.getView();
        View nodata = r.getChildAt(1);
        assertEquals(R.id.llBaseNodata, nodata.getId());
        TestUtil.idleUntil("no data", WAIT, () -> nodata.getVisibility() == View.VISIBLE);
    }
}
