package com.telrorix.two.onetq.common.channel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrorix.two.onetq.common.channel.helper.ItemDragHelperCallback;
import com.telrorix.two.onetq.common.channel.helper.OnEditChangeListener;

import java.util.List;

/**
 * The editable channel grid: a header with the edit button, the user's channels, a second header
 * and the other channels. Views are built in code. Tapping another channel adds it to the user's;
 * while editing, tapping one of the user's channels takes it out and a long press drags it.
 * A long press also starts editing; the edit button ends it with onEditChange(false). A change
 * made outside editing is reported with onEditChange(false) at once.
 * Subclasses give the entity type and its name.
 */
public abstract class BaseChannelAdapter<E> extends RecyclerView.Adapter<BaseChannelAdapter.Holder> implements ItemDragHelperCallback.OnItemMoveListener {
    /**
     * Positions run: 0 is the first header, 1 to the user's channel count are those channels, then
     * the second header, then the other channels.
     */
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    private Context context;
    private ItemTouchHelper itemTouchHelper;
    private List<E> mMyChannelItems;
    private List<E> mOtherChannelItems;
    private OnEditChangeListener onEditChangeListener;
    /**
     * While true, the user's channels show their remove mark and the first header shows its
     * editing texts.
     */
    private boolean editing;

    protected BaseChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<E> myChannelItems, List<E> otherChannelItems) {
        this.context = context;
        this.itemTouchHelper = itemTouchHelper;
        this.mMyChannelItems = myChannelItems;
        this.mOtherChannelItems = otherChannelItems;
    }

    /**
     * The text shown on a channel's cell.
     */
    protected abstract String getName(E item);

    static class Holder extends RecyclerView.ViewHolder {
        TextView text;
        /** The edit button in the first header; the remove mark in a user's channel. */
        TextView extra;

        Holder(View itemView, TextView text, TextView extra) {
            super(itemView);
            this.text = text;
            this.extra = extra;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_HEADER;
        }
        // With 3 user channels, positions 1 to 3 are those channels, 4 is the second header and 5
        // onward the other channels.
        if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        }
        if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two headers, so with both lists empty the grid still shows both
        // headers.
        return mMyChannelItems.size() + mOtherChannelItems.size() + 2;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Channel cells are 46dp tall, and the mark sits over the top right corner of the name.
        if (viewType == TYPE_MY || viewType == TYPE_OTHER) {
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));
            cell.setPadding(dp(4), dp(6), dp(4), 0);
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F4F4F4"));
            bg.setStroke(dp(1), Color.parseColor("#DDDDDD"));
            bg.setCornerRadius(dp(4));
            name.setBackground(bg);
            cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(context);
            mark.setText("×");
            mark.setTextColor(Color.parseColor("#999999"));
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            return new Holder(cell, name, mark);
        }
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(10), dp(12), dp(10), dp(6));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.BLACK);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Only the first header gets an edit button; for the second header extra stays null, so
        // binding must not touch it there.
        TextView editBtn = null;
        if (viewType == TYPE_MY_HEADER) {
            editBtn = new TextView(context);
            editBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            editBtn.setTextColor(Color.parseColor("#E53935"));
            editBtn.setPadding(dp(10), dp(4), dp(10), dp(4));
            header.addView(editBtn);
        }
        return new Holder(header, title, editBtn);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MY_HEADER:
                holder.text.setText(editing ? "我的频道  拖拽可以排序" : "我的频道");
                holder.extra.setText(editing ? "完成" : "编辑");
                holder.extra.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setEditing(!editing);
                    }
                });
                break;
            case TYPE_MY:
                // Minus 1 skips the first header.
                holder.text.setText(getName(mMyChannelItems.get(position - 1)));
                holder.extra.setVisibility(editing ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editing) {
                            // The position is read at click time, as a drag may have moved this
                            // holder since binding. The removed channel goes to the front of the
                            // other list.
                            mOtherChannelItems.add(0, mMyChannelItems.remove(holder.getAdapterPosition() - 1));
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Editing starts first so the remove marks show, then the drag begins on
                        // this holder.
                        if (!editing) {
                            setEditing(true);
                        }
                        itemTouchHelper.startDrag(holder);
                        return true;
                    }
                });
                break;
            case TYPE_OTHER_HEADER:
                holder.text.setText("其他频道  点击添加频道");
                break;
            default:
                // Minus the user count and 2 skips both headers: with 3 user channels, position 5
                // is other channel 0.
                holder.text.setText("+ " + getName(mOtherChannelItems.get(position - mMyChannelItems.size() - 2)));
                holder.extra.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The added channel goes to the end of the user's list.
                        mMyChannelItems.add(mOtherChannelItems.remove(holder.getAdapterPosition() - mMyChannelItems.size() - 2));
                        notifyDataSetChanged();
                        if (!editing && onEditChangeListener != null) {
                            onEditChangeListener.onEditChange(false);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Rebinds every cell for the new state and then tells the listener.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        // A payload keeps the same holders, so a drag started right after stays on its cell.
        notifyItemRangeChanged(0, getItemCount(), "edit");
        if (onEditChangeListener != null) {
            onEditChangeListener.onEditChange(editing);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Both positions are grid positions; minus 1 makes them list indices. A move from 1 to 3
        // takes index 0 and puts it at index 2.
        mMyChannelItems.add(toPosition - 1, mMyChannelItems.remove(fromPosition - 1));
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        this.onEditChangeListener = onEditChangeListener;
    }

    /**
     * The list the adapter edits in place, not a copy.
     */
    public List<E> getmMyChannelItems() {
        return mMyChannelItems;
    }

    /**
     * Does not refresh the grid; the caller must notify the change.
     */
    public void setmMyChannelItems(List<E> mMyChannelItems) {
        this.mMyChannelItems = mMyChannelItems;
    }

    public List<E> getmOtherChannelItems() {
        return mOtherChannelItems;
    }

    public void setmOtherChannelItems(List<E> mOtherChannelItems) {
        this.mOtherChannelItems = mOtherChannelItems;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 46dp at density 1.5 gives 69.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
