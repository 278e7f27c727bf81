package com.telrorix.two.onetq.foot.fragment;

/**
 * The news list that frag_foot_mainpage1 declares. FragFootMainPage2 looks it up as this class and
 * FragFootMainPage1 as its parent, so both pages share the one layout.
 */
public class FragFootNewsItemFlowList extends FragFootNewsItemList {
}
