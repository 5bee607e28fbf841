/*
 * Pages a fixed list of fragments in a ViewPager, with tab titles taken from a parallel list of
 * tab entries. Returning POSITION_NONE makes the pager treat every page as changed on
 * notifyDataSetChanged and rebuild it. destroyItem is overridden with an empty body, so the base
 * class's removal of a page's fragment does not run.
 */
package com.pelvavik.community.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.TabClassBean;

import java.util.List;

public class HomeTableViewAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragment;
    private List<TabClassBean> list;

    public HomeTableViewAdapter(FragmentManager fm, List<BaseFragment> mFragment, List<TabClassBean> list) {
        super(fm);
        this.mFragment = mFragment;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position wraps with modulo, so with 3 titles position 4 gets title 1. An empty title
        // list throws ArithmeticException here.
        return list.get(position%list.size()).name;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
