/*
 * Shows numbered balls from RandBallEntity items as square buttons sized by buttonDim. Each button
 * keeps its ball number in its tag and gets an oval state-list background built from normalColor
 * and gray. The caller sets normalColor and buttonDim before the list binds, since convert reads
 * both on every row.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.lottery.entity.RandBallEntity;
import com.nightonke.boommenu.Util;

public class RandBallAdapter extends RecyclerViewAdapter<RandBallEntity> {

    int normalColor;
    int buttonDim;

    public RandBallAdapter() {
        super(R.layout.item_rand_numball);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getButtonDim() {
        return buttonDim;
    }

    /**
     * Stores twice the given value, so getButtonDim returns the doubled size. For example,
     * setButtonDim(30) produces 60 by 60 buttons.
     */
    public void setButtonDim(int buttonDim) {
        this.buttonDim = buttonDim * 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, RandBallEntity item) {
        holder.getView(R.id.button).setLayoutParams(new FrameLayout.LayoutParams(buttonDim,buttonDim));
        ((TextView) holder.getView(R.id.inner_tv)).setText(item.getBallNum() + "");
        // The ball number is kept in the button's tag as well as in the inner text.
        holder.getView(R.id.button).setTag(item.getBallNum());
        // The same buttonDim sizes the background bitmap, matching the layout params set above.
        // normalColor and Color.GRAY fill the three colour arguments.
        holder.getView(R.id.button).setBackground(Util
                .getOvalStateListBitmapDrawable(
                        holder.getView(R.id.button),
                        buttonDim,
                        normalColor,
                        Color.GRAY,Color.GRAY
                ));
    }
}
