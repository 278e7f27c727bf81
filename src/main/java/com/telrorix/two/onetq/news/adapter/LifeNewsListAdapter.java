/*
 * Binds each LifeNewsItem into an item_rat_label row: title, time, the app name as author, and a
 * thumbnail loaded with Glide when one exists. In rand mode it also shows or hides a marker view
 * based on a value that RandUtils derives from the item's title.
 */
package com.telrorix.two.onetq.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;

public class LifeNewsListAdapter extends RecyclerViewAdapter<LifeNewsItem> {
    /**
     * When false, convert never touches the marker view, so it keeps whatever visibility the
     * layout or an earlier binding gave it.
     */
    boolean isRand = false;

    public LifeNewsListAdapter(Context context) {
        super(R.layout.item_rat_label);
        // Kept for the author string and as the Glide context in convert.
        this.context = context;
    }

    public boolean isRand() {
        return isRand;
    }

    public void setRand(boolean rand) {
        isRand = rand;
    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, LifeNewsItem item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getTime());
        helper.setText(R.id.tvauthor, context.getString(R.string.app_name));
        // Rows are recycled, so the thumbnail view is set to VISIBLE or GONE on every bind. A null
        // or empty thumb hides it.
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
        if (isRand) {
            // A value above 0.5 shows the marker. Otherwise it is INVISIBLE, so it still takes up
            // its space.
            float per = RandUtils.randFixedPer(item.getTitle());
            helper.getView(R.id.item_sss_iv).setVisibility(per > 0.5f ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
