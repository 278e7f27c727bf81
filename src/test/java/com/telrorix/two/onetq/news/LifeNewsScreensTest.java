package com.telrorix.two.onetq.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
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

    /** A tab and a page per channel; the shown page and the one chosen next each load their channel's news. */
    @Test
    public void channelPagerLoadsEachPage() throws Exception {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OneFragActivity.class);
        it.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, LifeNewsChannelPager.class);
        OneFragActivity a = Robolectric.buildActivity(OneFragActivity.class, it).setup().get();
        LifeNewsChannelPager pager = (LifeNewsChannelPager) a.getSupportFragmentManager().findFragmentById(R.id.one_frag_container);
        TabLayout tabs = pager.binding.tablayout1;
        TestUtil.idleUntil("tabs", TestUtil.WAIT, () -> tabs.getTabCount() == 6);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("生活", "娱乐", "科技", "旅游", "福彩", "文化"), names);
        assertTrue(pageTitles(pager, 0).contains("社区菜市场延长营业时间"));

        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("国产手机发布新品", "新能源汽车发布新品"), pageTitles(pager, 2).subList(0, 2));
    }

    private static List<String> pageTitles(LifeNewsChannelPager pager, int pos) throws Exception {
        List<String> out = new ArrayList<>();
        TestUtil.idleUntil("page " + pos, TestUtil.WAIT, () -> pager.supportFm.findFragmentByTag("android:switcher:" + R.id.viewpager1 + ":" + pos) != null);
        LifeNewsListFragment f = (LifeNewsListFragment) pager.supportFm.findFragmentByTag("android:switcher:" + R.id.viewpager1 + ":" + pos);
        TestUtil.idleUntil("list " + pos, TestUtil.WAIT, () -> f.mAdapter != null && !f.mAdapter.getData().isEmpty());
        for (Object o : f.mAdapter.getData()) {
            out.add(((LifeNewsItem) o).getTitle());
        }
        return out;
    }

    /** The detail screen shows its page. */
    @Test
    public void newsDetailShowsItsPage() {
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
        assertTrue(TestUtil.texts(a.getWindow().getDecorView()).contains("文章详情"));
    }
}
