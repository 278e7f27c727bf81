package com.telrorix.two.onetq.foot.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.two.onetq.lottery.fragment.Fragment3ClubKeyTagList;

/**
 * The club key hive of Fragment3ClubKeyTagList. A host (whose layout holds it, so its view
 * exists) may take over the tile clicks; without one a tile opens ClubDataActivity, as in
 * Fragment3ClubKeyTagList.
 */
public class FragFootClubKeyHive extends Fragment3ClubKeyTagList {
    BaseQuickAdapter.OnItemClickListener onItemClickListener;

    /**
     * This is null until a host sets a listener.
     */
    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Call this only after the view exists, because the listener is attached to the bound adapter
     * at once. The stored copy is what getOnItemClickListener hands out.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        ((BaseQuickAdapter) binding.recyclerView.getAdapter()).setOnItemClickListener(onItemClickListener);
    }
}
