package com.telrorix.two.onetq.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telrorix.two.onetq.AppTestBase;
import com.telrorix.two.onetq.bu.CollectionUtil;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.news.entity.LifeNewsType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the channel screens and the news rows rest on. */
public class LifeRulesTest extends AppTestBase {

    /** Server-like types (collected by default); a name ending in "-" is marked uncollected. */
    static List<LifeNewsType> types(String... names) {
        // The key is the first character, so names must differ in it. For example, "1a-" gives key
        // "1", name "1a", marked uncollected.
        List<LifeNewsType> out = new ArrayList<>();
        for (String n : names) {
            LifeNewsType t = new LifeNewsType();
            t.setKey("" + n.charAt(0));
            t.setName(n.replace("-", ""));
            if (n.endsWith("-")) {
                t.setLOCAL_isCollected(false);
            }
            out.add(t);
        }
        return out;
    }

    static List<String> names(List<LifeNewsType> list) {
        List<String> out = new ArrayList<>();
        for (LifeNewsType t : list) {
            out.add(t.getName());
        }
        return out;
    }

    @Test
    public void collectionUtilSplitsByStoredFlagsAndSavesNewState() {
        // Nothing stored: each entry keeps its own flag, in the server's order.
        List<LifeNewsType> mine = new ArrayList<>();
        List<LifeNewsType> others = new ArrayList<>();
        // Without the fifth argument nothing is stored.
        CollectionUtil.meargCollecableAbsData(LifeNewsType.class, types("1a", "2b-", "3c", "5d-"), mine, others);
        assertEquals(Arrays.asList("1a", "3c"), names(mine));
        assertEquals(Arrays.asList("2b", "5d"), names(others));

        // Saving replaces the stored state (the lists may be null); later splits take the stored
        // flags in the stored order, a key stored nowhere follows with its own flag, and a stored
        // key the server no longer sends is not shown.
        CollectionUtil.meargCollecableAbsData(LifeNewsType.class, types("3c-", "1a-", "2b"), null, null, true);
        // This save replaces the previous one. The stored order is now 5, 2, 1, 9, with 1
        // uncollected. Key 3, stored uncollected before, is now stored nowhere, so later it
        // follows with its own flag.
        CollectionUtil.meargCollecableAbsData(LifeNewsType.class, types("5d", "2b", "1a-", "9z"), null, null, true);
        mine.clear();
        others.clear();
        CollectionUtil.meargCollecableAbsData(LifeNewsType.class, types("1a", "2b", "3c", "5d", "6e-"), mine, others);
        assertEquals(Arrays.asList("5d", "2b", "3c"), names(mine));
        assertEquals(Arrays.asList("1a", "6e"), names(others));
    }

    @Test
    public void randUtilsFixedPercentAndWrapAround() {
        String[] seeds = {"aa", "", "社区菜市场推出便民措施", "国产手机发布新品"};
        for (String s : seeds) {
            float p = RandUtils.randFixedPer(s);
            assertTrue(s, p >= 0f && p < 1f);
            // A new String with the same content gives the same value, so the result rests on the
            // text and not on the object.
            assertEquals(p, RandUtils.randFixedPer(new String(s)), 0f);
        }
        assertNotEquals(RandUtils.randFixedPer(seeds[2]), RandUtils.randFixedPer(seeds[3]), 0f);

        int[] arr = {10, 20, 30};
        int[] positions = {0, 2, 4, -1, -3, -4};
        // Positions wrap modulo 3, negatives included: 4 gives index 1 (20), -1 gives 2 (30), -3
        // gives 0 (10), -4 gives 2 (30).
        int[] expected = {10, 30, 20, 30, 10, 30};
        for (int i = 0; i < positions.length; i++) {
            assertEquals("position " + positions[i], expected[i], RandUtils.coresidual(arr, positions[i]));
        }
    }
}
