/*
 * Supplies a pager with one FragCpItemList per CpTitleItem held in data. The list size gives the
 * page count, each item's name gives its page title, and each item's type becomes its fragment's
 * request key.
 */
package com.telrorix.two.onetq.lottery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrorix.two.onetq.lottery.fragment.FragCpItemList;
import com.telrorix.two.onetq.net.netbean.CpTitleItem;

import java.util.ArrayList;
import java.util.List;

public class CpTitleListChannelAdapter extends FragmentPagerAdapter {
    List<CpTitleItem> data = new ArrayList<CpTitleItem>();

    public CpTitleListChannelAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        FragCpItemList fragment = new FragCpItemList();
        // For a title item of type "x" at position 2, the page-2 fragment gets request key "x". A
        // new fragment is built on each call.
        fragment.setReqKey(data.get(i).getType());
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    public List<CpTitleItem> getData() {
        return data;
    }

    public void setData(List<CpTitleItem> data) {
        // Keeps the caller's list object itself, so later changes to that list change what
        // getCount and getItem return. No change notification is sent here.
        this.data = data;
    }
}
