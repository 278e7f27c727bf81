package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.common.network.GlideApp;
import com.telrorix.two.onetq.foot.entity.baby.FootBabyAlbum;

/**
 * The images of one album, one footbaby_album_item_layout row each.
 */
public class FootBabyAlbumListAdapter extends RecyclerViewAdapter<FootBabyAlbum> {
    private Context context;

    /**
     * The context is kept for Glide, which ties each load to it.
     */
    public FootBabyAlbumListAdapter(Context context) {
        super(R.layout.footbaby_album_item_layout);
        this.context = context;
    }

    /**
     * The album rows carry no badge, so there is nothing for the flag to vary.
     */
    public void setRand(boolean rand) {
    }

    @Override
    protected void convert(BaseViewHolder helper, FootBabyAlbum item) {
        // Only the image is bound. The placeholder shows while it loads, and no error image is
        // set.
        GlideApp.with(context)
                .load(item.getThumb())
                .placeholder(R.mipmap.defaule_img)
                .into((ImageView) helper.getView(R.id.stream_item_iv));
    }
}
