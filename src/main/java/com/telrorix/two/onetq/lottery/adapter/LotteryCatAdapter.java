/*
 * Draws each LotteryCatTitleItem as a tile whose image is a HiveDrawable over a bitmap filled with
 * the hive background colour, with the item name in tvIndex.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import jack.hive.HiveDrawable;

public class LotteryCatAdapter extends RecyclerViewAdapter<LotteryCatTitleItem> {

    Context context;

    public LotteryCatAdapter(Context context) {
        super(R.layout.item_club_key);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryCatTitleItem bean) {
        ImageView imageView = holder.getView(R.id.img_img);
        // Builds a one-pixel bitmap of the hive background colour, then scales it to the image
        // view's measured size, never below 1x1. A view measured at 200 by 150 yields a 200x150
        // bitmap. A view not yet measured (0 by 0) keeps the 1x1 bitmap.
        Bitmap mask_bitmap = Bitmap.createBitmap(new int[]{mContext.getResources().getColor(R.color.hive_bg_color)}, 1, 1, Bitmap.Config.ARGB_4444);
        mask_bitmap = Bitmap.createScaledBitmap(mask_bitmap, imageView.getMeasuredWidth() > mask_bitmap.getWidth() ? imageView.getMeasuredWidth() : mask_bitmap.getWidth(), imageView.getMeasuredHeight() > mask_bitmap.getHeight() ? imageView.getMeasuredHeight() : mask_bitmap.getHeight(), true);
        HiveDrawable mask_drawable = new HiveDrawable(0, mask_bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches the drawable to the view's bounds, which also covers a bitmap that
        // stayed smaller than the view.
        imageView.setImageDrawable(mask_drawable);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.setText(R.id.tvIndex, bean.getName().replace("", ""));
    }

}
