package com.telrorix.two.onetq.foot.entity.news;

import com.telrorix.two.onetq.net.netbean.CpTitleItem;

/**
 * A football news channel: a named, string-keyed channel like a lottery title; key picks its news
 * list, name is shown.
 */
public class FootNewsKey extends CpTitleItem {
}
