package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrorix.two.onetq.foot.entity.news.FootNewsKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The football keys of an index ListView, one text row each; the selected row is highlighted.
 */
public class FootClubKeyIndexAdapter extends BaseAdapter {
    private Context context;
    private List<FootNewsKey> data = new ArrayList<>();
    private int selectPosition = -1;

    public FootClubKeyIndexAdapter(Context context) {
        this.context = context;
    }

    public void update(List<FootNewsKey> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FootNewsKey getItem(int position) {
        return data.get(position);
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
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        tv.setText(getItem(position).getName());
        boolean selected = position == selectPosition;
        tv.setTextColor(selected ? Color.RED : Color.DKGRAY);
        tv.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        return tv;
    }
}
