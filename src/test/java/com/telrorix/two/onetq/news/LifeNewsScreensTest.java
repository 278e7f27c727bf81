/*
 * Robolectric tests of the life news screens. The channel pager is hosted in OneFragActivity,
 * which receives the fragment class as an extra. After its tabs appear, each selected page's list
 * is read back through shownTitles, which polls until exactly one visible list fragment holds
 * data. Channel editing is simulated by saving a new channel set and feeding RESULT_OK back to the
 * activity, after which the pager must rebuild with five tabs.
 */
package com.telrorix.two.onetq.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.life.LifeChannelsTest;
import com.telrorix.two.onetq.news.activity.NewsDetailActivity;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;
import com.telrorix.two.onetq.news.fragment.LifeNewsChannelPager;
import com.telrorix.two.onetq.news.fragment.LifeNewsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LifeNewsScreensTest extends AppTestBase {

    /**
     * A tab and a page per channel; the shown page and the one chosen next each load their
     * channel's news, also after channel editing has removed a channel.
     */
    @Test
    public void channelPagerLoadsEachPage() throws Exception {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OneFragActivity.class);
        // OneFragActivity places the fragment class named by this extra in
        // R.id.one_frag_container, where the lookup below finds it.
        it.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, LifeNewsChannelPager.class);
        OneFragActivity a = Robolectric.buildActivity(OneFragActivity.class, it).setup().get();
        LifeNewsChannelPager pager = (LifeNewsChannelPager) a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container);
        TabLayout tabs = pager.binding.tablayout1;
        // The tab count only reaches six once the channels have loaded, so the test polls for up
        // to TestUtil.WAIT instead of asserting at once.
        TestUtil.idleUntil("tabs", TestUtil.WAIT, () -> tabs.getTabCount() == 6);
        assertEquals(Arrays.asList("生活", "娱乐", "科技", "旅游", "福彩", "文化"), tabNames(tabs));
        assertTrue(shownTitles(pager).contains("社区菜市场延长营业时间"));

        // Selecting index 2 (科技) makes that channel's page the shown one, and shownTitles then
        // waits for its rows.
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("国产手机发布新品", "新能源汽车发布新品"), shownTitles(pager).subList(0, 2));

        // Channel editing removes 科技; on return the third page is 旅游 with its own rows.
        pager.binding.btnAddChannel.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The edited channel set is saved before the result arrives, so the pager reloads from it;
        // the five ids give the five tabs awaited below.
        LifeChannelsTest.saveChannels(new int[]{1, 2, 5, 11, 12}, 3);
        // Delivering RESULT_OK for the edit intent that was just started is what makes the pager
        // rebuild its tabs.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        TestUtil.idleUntil("tabs after editing", TestUtil.WAIT, () -> tabs.getTabCount() == 5);
        assertEquals("旅游", tabNames(tabs).get(2));
        // With 科技 removed, index 2 now holds 旅游, so the same index must show that channel's rows
        // rather than the old page's.
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("古镇迎来旅游旺季", "海岛迎来旅游旺季"), shownTitles(pager).subList(0, 2));
    }

    private static List<String> tabNames(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    /** The titles on the page that the pager shows, once loaded. */
    private static List<String> shownTitles(LifeNewsChannelPager pager) throws Exception {
        // Filled inside the poll and read after it, so it is cleared on each attempt to avoid
        // keeping fragments from an earlier check.
        List<LifeNewsListFragment> shown = new ArrayList<>();
        TestUtil.idleUntil("shown page", TestUtil.WAIT, () -> {
            shown.clear();
            for (Fragment f : pager.supportFm.getFragments()) {
                // Only an attached list fragment whose user-visible hint is true counts as the
                // page on screen; other pages the pager keeps are left out.
                if (f instanceof LifeNewsListFragment && !f.isDetached() && f.getUserVisibleHint()) {
                    shown.add((LifeNewsListFragment) f);
                }
            }
            // The wait ends only with exactly one shown page whose adapter exists and has rows, so
            // a page that is still loading keeps the poll going.
            return shown.size() == 1 && shown.get(0).mAdapter != null && !shown.get(0).mAdapter.getData().isEmpty();
        });
        assertTrue(shown.get(0).mAdapter.isRand());
        List<String> out = new ArrayList<>();
        for (Object o : shown.get(0).mAdapter.getData()) {
            out.add(((LifeNewsItem) o).getTitle());
        }
        return out;
    }

    /** The detail screen shows its page. */
    @Test
    public void newsDetailShowsItsPage() {
        // Started without extras, the screen must still show the 文章详情 heading.
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        assertTrue(TestUtil.texts(a.getWindow().getDecorView()).contains("文章详情"));
    }
}
