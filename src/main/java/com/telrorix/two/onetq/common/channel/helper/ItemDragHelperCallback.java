package com.telrorix.two.onetq.common.channel.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.telrorix.two.onetq.common.channel.BaseChannelAdapter;

/**
 * Drags the user's channels (view type 1) among themselves; the adapter, an OnItemMoveListener,
 * moves the data. Drags are started by the adapter, not by a long press here.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Implemented by an adapter whose cells can be dragged.
     */
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Headers and the other channels get neither drag nor swipe flags, so they never move.
        if (viewHolder.getItemViewType() != BaseChannelAdapter.TYPE_MY) {
            return makeMovementFlags(0, 0);
        }
        // All four directions because the cells sit in a grid; no swipe flags, so swiping never
        // starts.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing a move onto another view type keeps the user's channels from crossing a header.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The adapter's long press calls startDrag itself, after starting editing.
        return false;
    }
}
