package com.telrorix.two.onetq.chess.bu;

import com.telrorix.two.onetq.common.util.LitePalUtil;
import com.telrorix.two.onetq.net.netbean.ChessType;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's chess types locally: server types are split by the stored collected flags, in
 * the stored order; an edited list is stored as given.
 */
public class ChessCollectionUtil {

    /**
     * A type not stored yet keeps its own flag and comes after the stored ones.
     */
    public static void meargData(List<ChessType> src, List<ChessType> collected, List<ChessType> uncollected) {
        List<ChessType> rest = new ArrayList<>(src);
        if (LitePalUtil.isTableExist(ChessType.class)) {
            for (ChessType saved : DataSupport.findAll(ChessType.class)) {
                for (ChessType t : rest) {
                    if (t.getClass_id() == saved.getClass_id()) {
                        t.setLOCAL_isCollected(saved.isLOCAL_isCollected());
                        (t.isLOCAL_isCollected() ? collected : uncollected).add(t);
                        rest.remove(t);
                        break;
                    }
                }
            }
        }
        for (ChessType t : rest) {
            (t.isLOCAL_isCollected() ? collected : uncollected).add(t);
        }
    }

    /**
     * With save, all replaces the stored types, flags and order included; otherwise all is split
     * into a and b.
     */
    public static void meargData(List<ChessType> all, List<ChessType> a, List<ChessType> b, boolean save) {
        if (!save) {
            meargData(all, a, b);
            return;
        }
        if (LitePalUtil.isTableExist(ChessType.class)) {
            DataSupport.deleteAll(ChessType.class);
        }
        for (ChessType t : all) {
            t.save();
        }
    }
}
