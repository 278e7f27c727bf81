/*
 * Reuses BaseChannelAdapter's editable channel grid for chess channels. It passes the drag helper
 * and both lists through and supplies only the label of each item.
 */
package com.telrorix.two.onetq.chess.adapter;

import android.content.Context;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.telrorix.two.onetq.chess.bean.ChessChannelEntity;
import com.telrorix.two.onetq.common.channel.BaseChannelAdapter;

import java.util.List;

/**
 * The editable channel grid (BaseChannelAdapter) for ChessChannelEntity.
 */
public class ChessChannelAdapter extends BaseChannelAdapter<ChessChannelEntity> {

    public ChessChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ChessChannelEntity> myChannelItems, List<ChessChannelEntity> otherChannelItems) {
        super(context, itemTouchHelper, myChannelItems, otherChannelItems);
    }

    @Override
    protected String getName(ChessChannelEntity item) {
        // Each cell shows the channel name stored in the entity.
        return item.getName();
    }
}
