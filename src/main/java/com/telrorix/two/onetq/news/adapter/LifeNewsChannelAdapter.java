/*
 * Feeds a ViewPager with one news list page per LifeNewsType in data. Each page is a new
 * LifeNewsListFragment in rand mode, keyed by that type's class_id, and its tab shows the type's
 * name.
 */
package com.telrorix.two.onetq.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrorix.two.onetq.news.entity.LifeNewsType;
import com.telrorix.two.onetq.news.fragment.LifeNewsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页适配器
 */
public class LifeNewsChannelAdapter extends FragmentPagerAdapter {
    List<LifeNewsType> data = new ArrayList<>();

    public LifeNewsChannelAdapter(FragmentManager mgr) {
        super(mgr);

    }

    @Override
    public Fragment getItem(int position) {
        LifeNewsListFragment lifeNewsListFragment = new LifeNewsListFragment();
        lifeNewsListFragment.setRand(true);
        // The request key is the class_id as a decimal string; a class_id of 7 gives "7".
        lifeNewsListFragment.setReqKey(data.get(position).getClass_id() + "");
        return lifeNewsListFragment;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag cached fragments, so pages follow the type
        // rather than the position. Two types with the same class_id would share one fragment.
        return data.get(position).getClass_id();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    //此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    public List<LifeNewsType> getData() {
        return data;
    }

    public void setData(List<LifeNewsType> data) {
        this.data = data;
    }
}
