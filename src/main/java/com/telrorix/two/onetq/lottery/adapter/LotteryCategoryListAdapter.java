/*
 * Binds LotteryCatListItem draw results into item_lottery_detail rows. The name, open time and
 * issue number sit at the top; the host numbers show as red balls and the first numbers as blue
 * balls, each in its own horizontal nested RecyclerView. Ball fields are space-separated strings,
 * and a lone "0" hides that colour's balls. A mode switched by setShowSingle hides the name, time
 * and number text views.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.net.netbean.LotteryCatListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LotteryCategoryListAdapter extends RecyclerViewAdapter<LotteryCatListItem> {

    Context mContext;

    //屏幕宽高
    DisplayMetrics displayMetrics;
    /**
     * Created once in the constructor. Only ballViewHolder inflates with it.
     */
    LayoutInflater layoutInflater;
    /**
     * When true, convert hides the name, time and number views. It is read on each bind, so a
     * change affects rows bound after it.
     */
    boolean isLoadSingle = false;

    public LotteryCategoryListAdapter(Context context) {
        super(R.layout.item_lottery_detail);
        mContext = context;


        displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);


        layoutInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );

    }

    public void setShowSingle(boolean show) {
        isLoadSingle = show;

    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryCatListItem listItem) {
        // Both branches set visibility explicitly because rows are recycled and may still carry
        // the state left by a bind in the other mode.
        if (!isLoadSingle) {
            holder.setText(R.id.tvLdName, listItem.getName());
            holder.setText(R.id.tvLdTime, listItem.getOpen_time());
            holder.setText(R.id.tvLdNum, listItem.getNumber());
            holder.getView(R.id.tvLdName).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvLdTime).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvLdNum).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_top_continer).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvLdName).setVisibility(View.GONE);
            holder.getView(R.id.tvLdTime).setVisibility(View.GONE);
            holder.getView(R.id.tvLdNum).setVisibility(View.GONE);
        }
        // Numbers arrive as one space-separated string; for example, "03 11 25" splits into three
        // balls.
        String[] red = listItem.getHost_num().split(" ");
        String[] blue = listItem.getFirst_num().split(" ");
        RecyclerView red_rv = holder.getView(R.id.item_red_rv);
        RecyclerView blue_rv = holder.getView(R.id.item_blue_rv);

        // Hides the red row only when the whole field is exactly "0". A value such as "0 5" splits
        // into two elements and is drawn.
        if (red.length == 1 && red[0].equals("0")) {
            red_rv.setVisibility(View.GONE);
        } else {
            setBall(red_rv, red, R.drawable.red_ball);
        }

        if (blue.length == 1 && blue[0].equals("0")) {
            blue_rv.setVisibility(View.GONE);
        } else {
            setBall(blue_rv, blue, R.drawable.blue_ball);
        }

    }

    /**
     * 显示球
     *
     * @param recyclerView
     * @param ball
     * @param color
     */
    private void setBall(RecyclerView recyclerView, String[] ball, int color) {

        LotteryCategoryListBallAdapter adapter;
        // A recycled row keeps its ball adapter, so it is reused rather than recreated. Any
        // adapter already set is cast to LotteryCategoryListBallAdapter, so it must be of that
        // type.
        if (recyclerView.getAdapter() == null) {
            adapter = new LotteryCategoryListBallAdapter(mContext);

        } else {
            adapter = (LotteryCategoryListBallAdapter) recyclerView.getAdapter();
        }
        // The drawable is stored before the new list is handed over, so the rows bound from that
        // list pick it up.
        adapter.setColor(color);
        adapter.setNewData(Arrays.asList(ball));
        recyclerView.setAdapter(adapter);

        // A new horizontal LinearLayoutManager is attached on every bind.
        LinearLayoutManager ballLayoutManager = new LinearLayoutManager(mContext);
        ballLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ballLayoutManager);
        recyclerView.setHorizontalScrollBarEnabled(false);
        // Restores visibility because this recycled view may have been hidden by the "0" check in
        // an earlier bind.
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Fills a LinearLayout with one inflated ball view per string. The inflated views are kept in
     * a list stored in the container's tag so later calls reuse them. Parameter i is passed to
     * setBackgroundColor as a colour int.
     */
    private void ballViewHolder(String[] list, LinearLayout container, int i) {
        TextView textView;
        View view;
        List<View> tempArr;
        if (container.getTag() == null) {
            tempArr = new ArrayList<>();
            container.setTag(tempArr);
        } else {
            tempArr = (List<View>) container.getTag();
        }

        int index = 0;
        for (; index < list.length; index++) {
            // Inflates only when the cache is shorter than the list. With 5 cached views and 7
            // numbers, indexes 5 and 6 are inflated and added, and the first 5 are reused through
            // the TextView kept in each view's tag.
            if (tempArr.size() <= index) {
                view = layoutInflater.inflate(R.layout.item_red_ball, null);
                textView = view.findViewById(R.id.tv_ball);
                view.setTag(textView);

                //孩子球
                textView.setBackgroundColor(i);
                if (textView.getLayoutParams() != null)
                    Log.i(TAG, "ballViewHolder: XXXX " + textView.getLayoutParams().width + " h:" + textView.getLayoutParams().height);

                tempArr.add(view);
                container.addView(view);
            } else {
                textView = (TextView) tempArr.get(index).getTag();
            }

            textView.setVisibility(View.VISIBLE);
            textView.setText("" + list[index]);
        }

        // Cached views past the end of the list are set to GONE, not removed. With 5 cached views
        // and 3 numbers, indexes 3 and 4 are hidden.
        if (index < tempArr.size()) {
            for (; index < tempArr.size(); index++) {
                tempArr.get(index).setVisibility(View.GONE);
            }
        }
    }

}
