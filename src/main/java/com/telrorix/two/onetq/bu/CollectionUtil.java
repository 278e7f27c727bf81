package com.telrorix.two.onetq.bu;

import com.telrorix.two.onetq.foot.entity.CollecableAbs;
import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges server channel lists with the collected flags stored locally (one row per key).
 */
public class CollectionUtil {

    /**
     * Splits src into the user's entries (mine) and the rest (others), keeping src's order. An
     * entry whose key has a stored flag takes that flag; a new entry keeps its own.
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
            DataSupport.deleteAll(c);
            for (T item : src) {
                item.save();
            }
        }
        Map<String, Boolean> stored = new HashMap<>();
        for (T row : DataSupport.findAll(c)) {
            stored.put(row.getKey(), row.isLOCAL_isCollected());
        }
        for (T item : src) {
            Boolean flag = stored.get(item.getKey());
            if (flag != null) {
                item.setLOCAL_isCollected(flag);
            }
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
