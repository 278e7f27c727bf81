/*
 * Feeds a ListView of Collecable entries, drawing each one as a centered text row with its name.
 * update replaces the list and setSelectPosition marks one row in red on white; both redraw the
 * list.
 */
package com.telrorix.two.onetq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrorix.two.onetq.foot.entity.Collecable;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys of an index ListView by name, one text row each; the selected row is highlighted.
 */
public class KeyIndexAdapter<T extends Collecable> extends BaseAdapter {
    private Context context;
    private List<T> datas = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectPosition = -1;

    public KeyIndexAdapter(Context context) {
        this.context = context;
    }

    public void update(List<T> list) {
        // Copies the given list, so later changes to the caller's list don't reach the adapter; a
        // null list throws here.
        datas = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            // 12dp converted to pixels for this screen; for example, at density 2.0 the padding is
            // 24px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        tv.setText(getItem(position).getName());
        // Color and background are set on every bind, including recycled views, so a reused row
        // never keeps an old highlight.
        boolean selected = position == selectPosition;
        tv.setTextColor(selected ? Color.RED : Color.DKGRAY);
        tv.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        return tv;
    }
}
