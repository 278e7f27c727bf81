package com.telrorix.two.onetq.foot.activity;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.foot.adapter.FootClubKeyHiveAdapter;
import com.telrorix.two.onetq.foot.entity.club.FootClubKey;
import com.telrorix.two.onetq.foot.fragment.FragFootClubKeyHive;
import com.telrorix.two.onetq.foot.test.SlidingUpWebViewActivity;

/**
 * The club data screen: SlidingUpWebViewActivity opened on the club passed as the "clubkey" extra,
 * as if that club had been chosen in its hive.
 */
public class ClubDataActivity extends SlidingUpWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        // The club from the extra goes into a one-row adapter, so the hive's click listener gets
        // it at position 0, just as a tile click would.
        FootClubKeyHiveAdapter chosen = new FootClubKeyHiveAdapter(this);
        chosen.addData((FootClubKey) getIntent().getSerializableExtra("clubkey"));
        FragFootClubKeyHive hive = (FragFootClubKeyHive) getSupportFragmentManager().findFragmentById(R.id.slidup_frag);
        // No item view is passed here, so the listener must work from the adapter and position
        // alone.
        hive.getOnItemClickListener().onItemClick(chosen, null, 0);
    }
}
