package com.telrorix.two.onetq.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.telrorix.two.onetq.TestUtil.WAIT;
import static com.telrorix.two.onetq.TestUtil.listTexts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.MainActivity;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.TestUtil;
import com.telrorix.two.onetq.bu.CollectionUtil;
import com.telrorix.two.onetq.news.activity.LifeNewsChannelSelectAct;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;
import com.telrorix.two.onetq.news.entity.LifeNewsType;
import com.telrorix.two.onetq.news.fragment.FragLifeNewsChannelListPager;
import com.telrorix.two.onetq.news.fragment.LifeNewsListFragment;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The channels tab and channel editing. */
public class LifeChannelsTest extends AppTestBase {

    static List<Integer> ids(LifeNewsListFragment list) {
        List<Integer> out = new ArrayList<>();
        for (LifeNewsItem item : list.mAdapter.getData()) {
            out.add(item.getId());
        }
        return out;
    }

    /** MainActivity on its channels tab, loaded. */
    static MainActivity channelsTab() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The short idle lets the tab's fragment be added before it is looked up.
        a.switchTabIndex(1);
        TestUtil.idle(50);
        FragLifeNewsChannelListPager tab = LifeHomeTest.frag(a, FragLifeNewsChannelListPager.class);
        // binding is null until the tab's view exists.
        TestUtil.idleUntil("channels", WAIT, () -> tab.binding != null && tab.binding.indexListView.getCount() > 0);
        return a;
    }

    @Test
    public void channelsTabListsMyChannelsAndReloadsOnReturn() throws Exception {
        MainActivity a = channelsTab();
        FragLifeNewsChannelListPager tab = LifeHomeTest.frag(a, FragLifeNewsChannelListPager.class);
        ListView index = tab.binding.indexListView;
        LifeNewsListFragment list = (LifeNewsListFragment) a.getSupportFragmentManager().findFragmentById(R.id.frag_list_channel_frag);
        assertEquals(Arrays.asList("生活", "娱乐", "科技", "旅游", "福彩", "文化"), listTexts(index));
        TestUtil.idleUntil("class 1", WAIT, () -> ids(list).size() == 20 && ids(list).get(0) == 1);

        // Choosing a channel reloads the list for its class.
        index.performItemClick(index.getChildAt(2), 2, 2);
        TestUtil.idleUntil("class 3", WAIT, () -> ids(list).equals(Arrays.asList(105, 106, 107, 108)));
        index.performItemClick(index.getChildAt(3), 3, 3);
        TestUtil.idleUntil("class 5", WAIT, () -> ids(list).equals(Arrays.asList(109, 110, 111, 112)));

        // The add button opens channel editing; on return (all channels removed there) the tab
        // reloads: no channels and the list hidden.
        tab.binding.btnAddChannel.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(LifeNewsChannelSelectAct.class.getName(), edit.getComponent().getClassName());
        // An empty mine saves all six as not collected, which is how the editor stores "every
        // channel removed".
        saveChannels(new int[0], 1, 2, 3, 5, 11, 12);
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        TestUtil.idleUntil("empty", WAIT, () -> index.getCount() == 0 && list.isHidden());
        // The tab's own no-data view (the list inside it has one too).
        View nodata = ((ViewGroup) tab.getView()).getChildAt(1);
        assertEquals(R.id.llBaseNodata, nodata.getId());
        // No channels leaves the no-data view GONE; only a missing list shows it below.
        assertEquals(View.GONE, nodata.getVisibility());

        // An answer without a channel list shows the no-data view.
        TestUtil.answerAll(200, "{\"code\":200}");
        tab.binding.btnAddChannel.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        TestUtil.idleUntilAnswered();
        assertEquals(View.VISIBLE, nodata.getVisibility());
    }

    /** Saves channels as the editor does: mine (class ids, in order) collected, then the others not. */
    public static void saveChannels(int[] mine, int... others) {
        List<LifeNewsType> saved = new ArrayList<>();
        // ids == mine compares array identity, so mine and others must be distinct arrays even
        // when they hold the same ids.
        for (int[] ids : new int[][]{mine, others}) {
            for (int id : ids) {
                LifeNewsType t = new LifeNewsType();
                t.setClass_id(id);
                t.setLOCAL_isCollected(ids == mine);
                saved.add(t);
            }
        }
        CollectionUtil.meargCollecableAbsData(LifeNewsType.class, saved, null, null, true);
    }

    static View cell(RecyclerView grid, int position) throws Exception {
        // The idle lets the grid lay out; without it findViewHolderForAdapterPosition can return
        // null.
        TestUtil.idle(50);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The stored channel names with the collected flag. */
    static List<String> stored() {
        List<String> out = new ArrayList<>();
        for (LifeNewsType t : DataSupport.findAll(LifeNewsType.class)) {
            // "+" marks a collected channel and "-" one that is not.
            out.add(t.getName() + (t.isLOCAL_isCollected() ? "+" : "-"));
        }
        return out;
    }

    @Test
    public void channelEditingMovesChannelsAndSavesThem() throws Exception {
        LifeNewsChannelSelectAct act = Robolectric.buildActivity(LifeNewsChannelSelectAct.class).setup().get();
        RecyclerView grid = act.findViewById(R.id.recy);
        TestUtil.idleUntil("grid", WAIT, () -> grid.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("我的频道", "编辑", "生活", "娱乐", "科技", "旅游", "福彩", "文化", "其他频道  点击添加频道"),
                TestUtil.texts(grid).subList(0, 9));

        // Not editing: a tap on one of my channels does nothing.
        cell(grid, 2).performClick();
        assertEquals(8, grid.getAdapter().getItemCount());
        // Nothing is stored until editing finishes or a channel is added.
        assertTrue(stored().isEmpty());

        // Edit mode: take out 娱乐 and 科技, then finish: saved.
        ((ViewGroup) cell(grid, 0)).getChildAt(1).performClick();
        // Each tap removes the channel now at position 2: first 娱乐, then 科技, which moves up into
        // its place.
        cell(grid, 2).performClick();
        cell(grid, 2).performClick();
        ((ViewGroup) cell(grid, 0)).getChildAt(1).performClick();
        // Removed channels go to the head of the others, so the last removed, 科技, comes first.
        assertEquals(Arrays.asList("生活+", "旅游+", "福彩+", "文化+", "科技-", "娱乐-"), stored());

        // Not editing, a tap on another channel brings it back and saves at once.
        cell(grid, 6).performClick();
        assertEquals(Arrays.asList("生活+", "旅游+", "福彩+", "文化+", "科技+", "娱乐-"), stored());

        // The channels tab shows the change in the stored order: 科技 keeps its place at the end.
        MainActivity a = channelsTab();
        ListView index = LifeHomeTest.frag(a, FragLifeNewsChannelListPager.class).binding.indexListView;
        // Restored channels go to the end of mine, following the stored order.
        assertEquals(Arrays.asList("生活", "旅游", "福彩", "文化", "科技"), listTexts(index));
    }
}
