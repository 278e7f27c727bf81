package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;

import jack.hive.HiveDrawable;

/**
 * Club keys as hive tiles on the item_club_key layout, drawn the way LotteryCatAdapter draws the
 * lottery categories.
 */
public class FootClubKeyHiveAdapter extends RecyclerViewAdapter<FootClubKey> {

    public FootClubKeyHiveAdapter(Context context) {
        super(R.layout.item_club_key);
    }

    @Override
    protected void convert(BaseViewHolder holder, FootClubKey key) {
        ImageView imageView = holder.getView(R.id.img_img);
        // A 1x1 bitmap of the hive colour stretched to the tile size (at least 1x1 before measure).
        Bitmap bitmap = Bitmap.createBitmap(new int[]{mContext.getResources().getColor(R.color.hive_bg_color)}, 1, 1, Bitmap.Config.ARGB_4444);
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(imageView.getMeasuredWidth(), 1), Math.max(imageView.getMeasuredHeight(), 1), true);
        // FIT_XY stretches the tile over the whole view. This matters when the bitmap was sized
        // from an unmeasured view and is only 1x1.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(new HiveDrawable(0, bitmap));
        // The club name sits in tvIndex, drawn over the hive tile.
        holder.setText(R.id.tvIndex, key.getName());
    }
}
