package com.telrorix.two.onetq.foot.entity.club;

import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

/**
 * A club (league) key, in the same shape as a lottery category (id and name); passed between
 * screens as an Intent extra.
 */
public class FootClubKey extends LotteryCatTitleItem {
}
