/*
 * Exercises the lottery screens under Robolectric. These are the category grids that open the
 * trend screen, the draw list with its ball rows and paging, the info list and tabbed page, the
 * club key tags, the random number picker, and the main lottery page. Small helpers find the
 * recyclerView id these screens share, scroll to the end, tap a row and take the started intent.
 * Other helpers build the category or title item a screen receives in its intent. One test points
 * the onetq.baseUrl system property at a bad path to force failure and restores it in finally.
 */
package com.telrorix.two.onetq.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.WAIT;
import static com.telrorix.two.onetq.TestUtil.count;
import static com.telrorix.two.onetq.TestUtil.frag;
import static com.telrorix.two.onetq.TestUtil.root;
import static com.telrorix.two.onetq.TestUtil.shows;
import static com.telrorix.two.onetq.TestUtil.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caiyi.lottery.LottoTrendActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.RBRandNum;
import com.telrorix.two.onetq.foot.activity.ClubDataActivity;
import com.telrorix.two.onetq.foot.activity.FootNewsPostActivity;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.lottery.activity.CpListActivity;
import com.telrorix.two.onetq.lottery.activity.LotteryCategoryListActivity;
import com.telrorix.two.onetq.lottery.activity.UVActivity;
import com.telrorix.two.onetq.lottery.adapter.LotteryCategoryListAdapter;
import com.telrorix.two.onetq.lottery.fragment.Fragment3ClubKeyTagList;
import com.telrorix.two.onetq.lottery.fragment.Fragment3LotteryTypeList;
import com.telrorix.two.onetq.lottery.fragment.FragmentLotteryMain2;
import com.telrorix.two.onetq.lottery.fragment.LotteryChartFragment;
import com.telrorix.two.onetq.lottery.fragment.RandomNumFragment;
import com.telrorix.two.onetq.net.netbean.CpTitleItem;
import com.telrorix.two.onetq.net.netbean.LotteryCatListItem;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LotteryScreensTest extends AppTestBase {

    /**
     * findViewById returns the first match in the tree, so when a view holds several lists this
     * finds only the first.
     */
    static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** Shows the last row, which asks for the next page. */
    static void pageTo(RecyclerView rv, int n) throws Exception {
        // n is the total expected after the next page arrives: 20 + 4 = 24 for the draw list and
        // 20 + 2 = 22 for the info list.
        rv.scrollToPosition(count(rv) - 1);
        TestUtil.idleUntil(n + " rows", WAIT, () -> count(rv) == n);
    }

    static Intent clickRow(Activity a, RecyclerView rv, int pos) throws Exception {
        TestUtil.tapRow(rv, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    static LotteryCatTitleItem cat(int id) {
        // Built from JSON through Gson, so only the id the screen queries and the name need
        // setting.
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"双色球\"}", LotteryCatTitleItem.class);
    }

    static CpTitleItem title(String type) {
        CpTitleItem t = new CpTitleItem();
        t.setType(type);
        t.setName("彩票资讯");
        return t;
    }

    static boolean nodata(View root) {
        return root.findViewById(R.id.llBaseNodata).getVisibility() == View.VISIBLE;
    }

    @Test
    public void categoryHiveOpensTrendAndShowsNodataWhenTheServerFails() throws Exception {
        Fragment f = frag(Fragment3LotteryTypeList.class);
        TestUtil.idleUntil("categories", WAIT, () -> shows(f.getView(), "双色球", "大乐透", "排列三"));
        // The row at position 1 is tapped, and the category grid opens the external trend screen.
        assertEquals(LottoTrendActivity.class.getName(), clickRow(f.getActivity(), list(f.getView()), 1).getComponent().getClassName());

        String base = System.getProperty("onetq.baseUrl");
        // Appending gone/ sends requests to a path the server does not serve. The finally block
        // restores the base, so later tests in the same JVM get it back even if the wait fails.
        System.setProperty("onetq.baseUrl", base + "gone/");
        try {
            Fragment g = frag(Fragment3LotteryTypeList.class);
            TestUtil.idleUntil("no data", WAIT, () -> nodata(g.getView()));
        } finally {
            System.setProperty("onetq.baseUrl", base);
        }
    }

    @Test
    public void drawListShowsBallsPagesOpensTrendAndRejectsUnknownCategory() throws Exception {
        LotteryCategoryListActivity a = start(LotteryCategoryListActivity.class, new Intent().putExtra(LotteryCategoryListActivity.KEY_DATA, cat(1)));
        RecyclerView rv = list(root(a));
        TestUtil.idleUntil("first page", WAIT, () -> count(rv) == 20);
        // A short idle after the count lets the rows lay out, so findViewHolderForAdapterPosition
        // below has a holder to return.
        TestUtil.idle(100);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        // The row reads as name, issue, date, six red balls and one blue ball.
        assertEquals(Arrays.asList("双色球", "2018071", "2018-06-26", "02", "04", "07", "17", "24", "30", "03"), TestUtil.texts(row));
        pageTo(rv, 24);
        a.findViewById(R.id.lottery_zoushi_tv1).performClick();
        assertEquals(LottoTrendActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Category 99 is one the server does not have, which gives the no-data view and a toast.
        LotteryCategoryListActivity b = start(LotteryCategoryListActivity.class, new Intent().putExtra(LotteryCategoryListActivity.KEY_DATA, cat(99)));
        TestUtil.idleUntil("no data", WAIT, () -> nodata(root(b)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没有这个彩种"));
    }

    /**
     * Gives the item count of a visible nested list, or "-" when it is hidden.
     */
    static String shown(View row, int id) {
        RecyclerView rv = row.findViewById(id);
        return rv.getVisibility() == View.VISIBLE ? "" + rv.getAdapter().getItemCount() : "-";
    }

    @Test
    public void drawRowHidesAColourWhoseNumbersAreALoneZeroAndShowsItAgainOnRebind() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LotteryCategoryListAdapter ad = new LotteryCategoryListAdapter(a);
        Gson g = new Gson();
        // Gson's fromJson is lenient, so these unquoted names and single-quoted strings parse.
        ad.setNewData(Arrays.asList(g.fromJson("{host_num:'01 02 03',first_num:'0'}", LotteryCatListItem.class),
                g.fromJson("{host_num:'0',first_num:'07 08'}", LotteryCatListItem.class)));
        RecyclerView parent = new RecyclerView(a);
        parent.setLayoutManager(new LinearLayoutManager(a));
        // One holder is bound to items 0, 1 and 0 in turn. Item 0 gives "3/-", since its blue list
        // is a lone zero, and item 1 gives "-/2". The third bind must give "3/-" again, which
        // proves that a rebind makes the hidden red list visible once more.
        BaseViewHolder h = ad.onCreateViewHolder(parent, ad.getItemViewType(0));
        List<String> seen = new ArrayList<>();
        for (int pos : new int[]{0, 1, 0}) {
            ad.onBindViewHolder(h, pos);
            seen.add(shown(h.itemView, R.id.item_red_rv) + "/" + shown(h.itemView, R.id.item_blue_rv));
        }
        assertEquals(Arrays.asList("3/-", "-/2", "3/-"), seen);
    }

    @Test
    public void cpListPagesOpensPostByStringIdAndShowsNodataForUnknownType() throws Exception {
        CpListActivity a = start(CpListActivity.class, new Intent().putExtra(CpListActivity.KEY_TITLE_ITEM, title("1")));
        RecyclerView rv = list(root(a));
        TestUtil.idleUntil("first page", WAIT, () -> count(rv) == 20);
        TestUtil.idle(100);
        assertTrue(shows(root(a), "彩票资讯", "双色球第2018072期开奖公告", "大乐透第2018071期开奖公告"));
        // The post id extra is a string, here "2002", not an int.
        assertEquals("2002", clickRow(a, rv, 1).getExtras().get(FootNewsPostActivity.EXTRA_KEY_POSTID));
        pageTo(rv, 22);

        // Type "9" is unknown. This screen's no-data view has the id nodata_ll, unlike
        // llBaseNodata elsewhere.
        CpListActivity b = start(CpListActivity.class, new Intent().putExtra(CpListActivity.KEY_TITLE_ITEM, title("9")));
        TestUtil.idleUntil("no data", WAIT, () -> b.findViewById(R.id.nodata_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void uvPageShowsTitleTabsWhosePagesLoadAndMoreOpensTheCurrentTitle() throws Exception {
        UVActivity a = start(UVActivity.class, new Intent());
        TestUtil.idleUntil("tabs and first page", WAIT, () -> shows(root(a), "彩票资讯", "专家推荐", "中奖故事", "双色球第2018072期开奖公告"));
        ((TabLayout) a.findViewById(R.id.tablayout1)).getTabAt(2).select();
        TestUtil.idleUntil("third page", WAIT, root(a), () -> shows(root(a), "彩民老王第2018072期喜中大奖", "上班族小李第2018071期喜中大奖"));
        a.findViewById(R.id.cp_more_tv).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        // More opens the list of the selected tab's title; tab 2 carries type "3".
        assertEquals("3", ((CpTitleItem) more.getSerializableExtra(CpListActivity.KEY_TITLE_ITEM)).getType());
    }

    @Test
    public void clubKeyHiveOpensClubDataWithTheChosenKey() throws Exception {
        Fragment f = frag(Fragment3ClubKeyTagList.class);
        TestUtil.idleUntil("club keys", WAIT, () -> shows(f.getView(), "英超比分", "德甲比分", "法甲比分"));
        Intent i = clickRow(f.getActivity(), list(f.getView()), 2);
        assertEquals(ClubDataActivity.class.getName(), i.getComponent().getClassName());
        // The row at position 2 carries the club key with id 3 under the "clubkey" extra.
        assertEquals(3, ((FootClubKey) i.getSerializableExtra("clubkey")).getId());
    }

    static List<Integer> balls(View root) {
        List<Integer> n = new ArrayList<>();
        // Every text in the first list must be a number, or parseInt throws.
        for (String s : TestUtil.texts(list(root))) {
            n.add(Integer.parseInt(s));
        }
        return n;
    }

    /**
     * Six reds from 1 to 33 that rise strictly, which makes them both sorted and distinct, then
     * one blue from 1 to 16.
     */
    static void assertDraw(List<Integer> b) {
        assertEquals(7, b.size());
        List<Integer> red = new ArrayList<>(b.subList(0, 6));
        for (int i = 0; i < 6; i++) {
            assertTrue(b.toString(), red.get(i) >= 1 && red.get(i) <= 33 && (i == 0 || red.get(i) > red.get(i - 1)));
        }
        assertTrue(b.toString(), b.get(6) >= 1 && b.get(6) <= 16);
    }

    @Test
    public void randomNumbersAreSixSortedDistinctRedsAndABlueAndTheButtonDrawsAgain() throws Exception {
        Fragment f = frag(RandomNumFragment.class);
        TestUtil.idleUntil("balls", 3000, () -> balls(f.getView()).size() == 7);
        List<Integer> first = balls(f.getView());
        assertDraw(first);
        List<Integer> again = first;
        // A redraw can repeat by chance, so up to five clicks are tried before the test requires a
        // different draw.
        for (int i = 0; i < 5 && again.equals(first); i++) {
            f.getView().findViewById(R.id.randBtn).performClick();
            TestUtil.idle(50);
            again = balls(f.getView());
        }
        assertNotEquals(first, again);
        assertDraw(again);
    }

    @Test
    public void randChoseDrawsEachNumberOfThePoolOnce() {
        // Drawing 16 from a pool of 16 must yield each of 1 to 16 exactly once, which sorting
        // checks. A pool of 1 yields just [1].
        List<Integer> all = RBRandNum.randChose(16, 16);
        Collections.sort(all);
        List<Integer> want = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            want.add(i);
        }
        assertEquals(want, all);
        assertEquals(Collections.singletonList(1), RBRandNum.randChose(1, 1));
    }

    @Test
    public void lotteryMainShowsCategoriesHallAndTitlePagesAndOpensACategory() throws Exception {
        Fragment f = frag(FragmentLotteryMain2.class);
        TestUtil.idleUntil("main page", WAIT, root(f.getActivity()), () -> shows(f.getView(), "排列三", "七乐彩", "彩票资讯", "中奖故事", "双色球第2018072期开奖公告"));
        View top = ((FragmentLotteryMain2) f).binding.cpMainTopLl;
        RecyclerView cats = list(top);
        assertEquals(5, count(cats));
        // The top layout's second child holds a list of its own, with 4 rows.
        assertEquals(4, count(list(((android.view.ViewGroup) top).getChildAt(1))));
        Intent i = clickRow(f.getActivity(), cats, 2);
        // The row at position 2 in the category list opens category id 3.
        assertEquals(3, ((LotteryCatTitleItem) i.getSerializableExtra(LotteryCategoryListActivity.KEY_DATA)).getId());
    }

    @Test
    public void chartGridShowsCategoriesAndOpensTrend() throws Exception {
        Fragment f = frag(LotteryChartFragment.class);
        TestUtil.idleUntil("categories", WAIT, () -> shows(f.getView(), "双色球", "福彩3D", "排列三"));
        // The row at position 4 in the chart grid also opens the trend screen.
        assertEquals(LottoTrendActivity.class.getName(), clickRow(f.getActivity(), list(f.getView()), 4).getComponent().getClassName());
    }
}
