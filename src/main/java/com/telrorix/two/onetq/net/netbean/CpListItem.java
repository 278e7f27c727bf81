package com.telrorix.two.onetq.net.netbean;

import com.telrorix.two.onetq.foot.entity.news.FootNewsItem;

/**
 * One row of a lottery news list, in the same shape as a football news row; id is a String
 * because it goes into a String extra.
 */
public class CpListItem extends FootNewsItem {
}
