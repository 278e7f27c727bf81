package com.telrorix.two.onetq.foot.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.foot.entity.MyPostCollect;

/**
 * Rows of the user's collected posts: title, time and a cancel button reported as a child click.
 */
public class MyCollectionApdater extends BaseQuickAdapter<MyPostCollect, BaseViewHolder> {

    public MyCollectionApdater(Context context) {
        super(R.layout.item_my_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostCollect item) {
        // The cancel button reports through the adapter's child-click listener, not its item-click
        // listener, so the host must listen there.
        helper.setText(R.id.item_title_tv, item.getTitle())
                .setText(R.id.item_time_tv, item.getTime())
                .addOnClickListener(R.id.btCancelCollection);
    }
}
