/*
 * Pages a fixed list of fragments. Each page's fragment comes from mFragment by index, and its tab
 * title comes from the name of a RankRanksBean. The page count depends only on the fragment list,
 * so the bean list may be shorter than the fragment list.
 */
package com.pelvavik.community.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.RankRanksBean;

import java.util.List;

public class RankTableViewAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragment;
    private List<RankRanksBean> list;

    public RankTableViewAdapter(FragmentManager fm, List<BaseFragment> mFragment, List<RankRanksBean> list) {
        super(fm);
        this.mFragment = mFragment;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps the index around the bean list. Example: with 3 beans, page 4 uses 4 % 3 = 1, the
        // second bean's name. An empty bean list makes the modulo throw ArithmeticException.
        return list.get(position % list.size()).name;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Defers entirely to FragmentPagerAdapter, which detaches the page's fragment rather than
        // destroying it.
        super.destroyItem(container, position, object);
    }
}
