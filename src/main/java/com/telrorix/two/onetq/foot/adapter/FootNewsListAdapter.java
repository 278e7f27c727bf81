package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;

/**
 * Football news rows on the item_rat_label layout, bound like LifeNewsListAdapter: title, time,
 * the app name as author and an optional thumbnail.
 */
public class FootNewsListAdapter extends RecyclerViewAdapter<FootNewsItem> {
    private boolean isRand = false;
    private Context context;

    public FootNewsListAdapter(Context context) {
        super(R.layout.item_rat_label);
        this.context = context;
    }

    /**
     * The flag is read in convert, so call it before the rows are bound.
     */
    public void setRand(boolean rand) {
        isRand = rand;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootNewsItem item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getTime());
        helper.setText(R.id.tvauthor, context.getString(R.string.app_name));
        // Visibility is set in both branches because rows are recycled. A row that showed a
        // thumbnail must hide it again for an item without one.
        if (!TextUtils.isEmpty(item.getThumb())) {
            helper.getView(R.id.ivThumb).setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(item.getThumb())
                    .placeholder(R.mipmap.defaule_img)
                    .error(R.mipmap.defaule_img)
                    .into((ImageView) helper.getView(R.id.ivThumb));
        } else {
            helper.getView(R.id.ivThumb).setVisibility(View.GONE);
        }
        // The same title shows or hides item_sss_iv the same way each time it is bound.
        if (isRand) {
            helper.getView(R.id.item_sss_iv).setVisibility(RandUtils.randFixedPer(item.getTitle()) > 0.5f ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
