package com.telrorix.two.onetq.common.channel;

import android.content.Context;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/**
 * The editable channel grid (BaseChannelAdapter) for ChannelEntity.
 */
public class ChannelAdapter extends BaseChannelAdapter<ChannelEntity> {

    /**
     * The lists are kept, not copied, and edited in place by the adapter.
     */
    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ChannelEntity> myChannelItems, List<ChannelEntity> otherChannelItems) {
        super(context, itemTouchHelper, myChannelItems, otherChannelItems);
    }

    /**
     * Shows the entity's own name on its cell.
     */
    @Override
    protected String getName(ChannelEntity item) {
        return item.getName();
    }
}
