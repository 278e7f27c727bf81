package com.telrorix.two.onetq.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrorix.two.onetq.news.entity.LifeNewsType;

import java.util.ArrayList;
import java.util.List;

/**
 * Index list of news channels by name; the selected row is highlighted.
 */
public class LifeNewsKeyIndexAdapter extends BaseAdapter {
    private Context context;
    private List<LifeNewsType> datas = new ArrayList<>();
    private int selectPosition = -1;

    public LifeNewsKeyIndexAdapter(Context context) {
        this.context = context;
    }

    public void update(List<LifeNewsType> list) {
        datas = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public List<LifeNewsType> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public LifeNewsType getItem(int position) {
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
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
        }
        tv.setText(getItem(position).getName());
        boolean selected = position == selectPosition;
        tv.setTextColor(selected ? Color.RED : Color.DKGRAY);
        tv.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        return tv;
    }
}
