package com.telrorix.two.onetq.chess.bu;

import com.telrorix.two.onetq.bu.CollectionUtil;
import com.telrorix.two.onetq.net.netbean.ChessType;

import java.util.List;

/**
 * The chess types through CollectionUtil: split by the collected flags stored locally, and stored.
 */
public class ChessCollectionUtil {

    public static void meargData(List<ChessType> src, List<ChessType> collected, List<ChessType> uncollected) {
        // Reads the stored flags but saves nothing; a null list drops its half.
        CollectionUtil.meargCollecableAbsData(ChessType.class, src, collected, uncollected);
    }

    /**
     * With save, all replaces the stored types; collected and uncollected may be null.
     */
    public static void meargData(List<ChessType> all, List<ChessType> collected, List<ChessType> uncollected, boolean save) {
        CollectionUtil.meargCollecableAbsData(ChessType.class, all, collected, uncollected, save);
    }
}
