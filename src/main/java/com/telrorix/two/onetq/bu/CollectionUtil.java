package com.telrorix.two.onetq.bu;

import com.telrorix.two.onetq.foot.entity.CollecableAbs;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges server channel lists with the collected flags stored locally (one row per key).
 */
public class CollectionUtil {

    /**
     * Splits src into the user's entries (mine) and the rest (others). Entries with a stored row
     * come first in the stored rows' order and take their flag; the others follow in src's order
     * with their own flag.
     */
    public static <T extends CollecableAbs> void meargCollecableAbsData(Class<T> c, List<T> src, List<T> mine, List<T> others) {
        meargCollecableAbsData(c, src, mine, others, false);
    }

    /**
     * With save, src (in its order, each with its own flag) first replaces the stored state.
     * Then src is split as above into mine and others, each of which may be null.
     */
    public static <T extends CollecableAbs> void meargCollecableAbsData(Class<T> c, List<T> src, List<T> mine, List<T> others, boolean save) {
        if (save) {
            // With save, the stored rows become exactly src, so the loop below meets them in src's
            // order.
            DataSupport.deleteAll(c);
            for (T item : src) {
                item.save();
            }
        }
        // Keyed by getKey: with a duplicate key the later entry replaces the earlier one, and the
        // map keeps src's order for the leftovers.
        Map<String, T> unstored = new LinkedHashMap<>();
        for (T item : src) {
            unstored.put(item.getKey(), item);
        }
        // E.g. src A,B,C with stored rows C (collected) then A (not): order is C,A,B; C goes to
        // mine, A to others, B by its own flag.
        List<T> ordered = new ArrayList<>();
        for (T row : DataSupport.findAll(c)) {
            // remove, so each key is placed once; stored keys absent from src are skipped.
            T item = unstored.remove(row.getKey());
            if (item != null) {
                // The stored flag overrides the one from the server.
                item.setLOCAL_isCollected(row.isLOCAL_isCollected());
                ordered.add(item);
            }
        }
        ordered.addAll(unstored.values());
        for (T item : ordered) {
            List<T> target = item.isLOCAL_isCollected() ? mine : others;
            if (target != null) {
                target.add(item);
            }
        }
    }

    public static void meargFootData(List<FootNewsKey> src, List<FootNewsKey> shown, List<FootNewsKey> hidden) {
        meargCollecableAbsData(FootNewsKey.class, src, shown, hidden, false);
    }

    public static void meargFootNewsKeyData(List<FootNewsKey> all, List<FootNewsKey> shown, List<FootNewsKey> hidden, boolean save) {
        meargCollecableAbsData(FootNewsKey.class, all, shown, hidden, save);
    }
}
