/*
 * Binds CpListItem entries to the shared news stream row layout. The title, the time and the app
 * name as a source label fill three text views. A thumbnail, when present, is loaded with Glide
 * into the row image.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.StreamViewHolder;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.net.netbean.CpListItem;

public class CpListItemStreamAdapter extends BaseQuickAdapter<CpListItem, StreamViewHolder> {
    /**
     * Used for the Glide request and for reading the app name string on every bind.
     */
    private Context context;

    public CpListItemStreamAdapter(Context context) {
        super(R.layout.news_stream_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(StreamViewHolder holder, CpListItem item) {
        holder.setText(R.id.stream_item_tv, item.getTitle());
        holder.setText(R.id.stream_item_tv2, item.getTime());
        holder.setText(R.id.stream_item_tv3, context.getString(R.string.app_name));
        String url = item.getThumb();
        // A null or empty thumbnail URL skips loading and passes false to setGone for the image
        // view. Any other URL starts a Glide load, showing defaule_img while loading and empty if
        // the load fails, then passes true.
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
