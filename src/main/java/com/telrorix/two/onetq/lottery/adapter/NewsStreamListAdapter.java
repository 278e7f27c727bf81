/*
 * Binds LifeNewsItem entries to the news stream row layout. It fills the title, the time and the
 * app name label, and loads the thumbnail into the row image through Glide when one is present.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.StreamViewHolder;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.news.entity.LifeNewsItem;

public class NewsStreamListAdapter extends BaseQuickAdapter<LifeNewsItem, StreamViewHolder> {
    /**
     * Used for the Glide request and the app name lookup on each bind.
     */
    private Context context;

    public NewsStreamListAdapter(Context context) {
        super(R.layout.news_stream_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(StreamViewHolder holder, LifeNewsItem item) {
        holder.setText(R.id.stream_item_tv, item.getTitle());
        holder.setText(R.id.stream_item_tv2, item.getTime());
        holder.setText(R.id.stream_item_tv3, context.getString(R.string.app_name));

        String url = item.getThumb();
        // With an empty or null thumb, nothing loads and setGone gets false for the image.
        // Otherwise Glide shows defaule_img while loading and empty on failure, and setGone gets
        // true.
        if (TextUtils.isEmpty(url)) {
            holder.setGone(R.id.stream_item_iv, false);
        } else {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.mipmap.defaule_img)
                    .error(R.mipmap.empty)
                    .into((ImageView) holder.getView(R.id.stream_item_iv));
            holder.setGone(R.id.stream_item_iv, true);
        }
    }
}
