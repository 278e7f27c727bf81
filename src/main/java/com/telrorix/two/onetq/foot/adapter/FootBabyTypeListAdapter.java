/*
 * Each FootBabyType is bound to an item_rat_label row. The time view is hidden, the author slot
 * shows the app name, and Glide loads the thumbnail, showing defaule_img while it loads and if it
 * fails.
 */
package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.foot.entity.baby.FootBabyType;

/**
 * Football-baby album types on the item_rat_label layout: title, thumbnail and the app name.
 */
public class FootBabyTypeListAdapter extends RecyclerViewAdapter<FootBabyType> {
    private boolean isRand = false;
    private Context context;

    public FootBabyTypeListAdapter(Context context) {
        super(R.layout.item_rat_label);
        this.context = context;
    }

    /**
     * The flag is read on each bind, so rows that are already bound keep their badge until they
     * are bound again.
     */
    public void setRand(boolean rand) {
        isRand = rand;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootBabyType item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // setGone with false makes tvTime GONE, because an album type has no time.
        helper.setGone(R.id.tvTime, false);
        helper.setText(R.id.tvauthor, context.getString(R.string.app_name));
        GlideApp.with(context)
                .load(item.getThumb())
                .placeholder(R.mipmap.defaule_img)
                .error(R.mipmap.defaule_img)
                .into((ImageView) helper.getView(R.id.ivThumb));
        // While isRand is false, the badge view's visibility is never touched, so it stays as the
        // layout or a recycled row left it.
        if (isRand) {
            helper.getView(R.id.item_sss_iv).setVisibility(RandUtils.randFixedPer(item.getTitle()) > 0.5f ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
