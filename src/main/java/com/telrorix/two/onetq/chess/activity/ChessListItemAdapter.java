/*
 * Binds each ChessList item into an item_bc row: title, time and author text, plus a Glide
 * thumbnail that falls back to an image from FixedRes.CP_IMG_ARR when the item has none.
 */
package com.telrorix.two.onetq.chess.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.adapter.RecyclerViewAdapter;
import com.telrorix.two.onetq.common.util.kezi.FixedRes;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.net.netbean.ChessList;

public class ChessListItemAdapter extends RecyclerViewAdapter<ChessList> {


    private Context context;

    public ChessListItemAdapter(Context ctx){
        super(R.layout.item_bc);
        context=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChessList item) {

        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getTime());

        helper.setText(R.id.tvauthor, item.getAuthor());
        // TextUtils.isEmpty treats null and an empty string alike, so both take the fallback.
        if (!TextUtils.isEmpty(item.getThumb())){
            Glide.with(context).load(item.getThumb()).into((ImageView)helper.getView(R.id.ivThumb));
        }else{
            // The fallback is picked by RandUtils.coresidual from the row's adapter position, not
            // from the item.
            Glide.with(context).load(RandUtils.coresidual(FixedRes.CP_IMG_ARR,helper.getAdapterPosition()) ).into((ImageView)helper.getView(R.id.ivThumb));
        }


    }
}
