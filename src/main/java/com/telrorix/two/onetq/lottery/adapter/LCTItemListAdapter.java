/*
 * Shows LotteryCatTitleItem rows in the item_cp_item layout, with the item name as text and an
 * icon taken from a fixed icon array.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.common.util.kezi.FixedRes;
import com.telrorix.two.onetq.common.util.kezi.RandUtils;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

public class LCTItemListAdapter extends BaseQuickAdapter<LotteryCatTitleItem, BaseViewHolder> {
    private Context context;

    public LCTItemListAdapter(Context context) {
        super(R.layout.item_cp_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryCatTitleItem item) {
        // The icon on the next line comes from RandUtils.coresidual over FixedRes.CP_ICON_ARR and
        // the row's adapter position. It depends on where the row sits, not on the item's
        // contents.
        holder.setText(R.id.name_tv, item.getName());
        ((ImageView)holder.getView(R.id.item_cp_iv)).setImageResource(RandUtils.coresidual(FixedRes.CP_ICON_ARR,holder.getAdapterPosition()));
    }
}
