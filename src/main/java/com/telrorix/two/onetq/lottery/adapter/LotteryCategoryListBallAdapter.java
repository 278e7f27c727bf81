/*
 * Renders each ball number string as a text label in item_red_ball, with a background drawable
 * chosen through setColor.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;

public class LotteryCategoryListBallAdapter extends RecyclerViewAdapter<String> {

    Context mContext;

    /**
     * Holds a drawable resource id, not a colour value. It defaults to the red ball and is applied
     * to every row on bind.
     */
    int bgColorRes = R.drawable.red_ball;

    public LotteryCategoryListBallAdapter(Context context) {
        super(R.layout.item_red_ball);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String ball) {
        holder.setText(R.id.tv_ball, ball);
        holder.setBackgroundRes(R.id.tv_ball, bgColorRes);

    }

    public void setColor(int drawableId) {
        bgColorRes = drawableId;
    }
}
