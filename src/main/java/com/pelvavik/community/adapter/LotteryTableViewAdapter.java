/*
 * Serves a fixed list of fragments as ViewPager pages and takes each tab title from a parallel
 * list of categories.
 */
package com.pelvavik.community.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.LotteryCategoryBean;

import java.util.List;

public class LotteryTableViewAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragment;
    private List<LotteryCategoryBean> list;

    public LotteryTableViewAdapter(FragmentManager fm, List<BaseFragment> mFragment, List<LotteryCategoryBean> list) {
        super(fm);
        this.mFragment = mFragment;
        this.list = list;

        notifyDataSetChanged();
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
        // Titles wrap around the category list. With 5 fragments and 3 categories, position 4 uses
        // list.get(4 % 3), which is the second title.
        return list.get(position % list.size()).title;
    }

    /**
     * 不销毁页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged and recreate it.
        return POSITION_NONE;
    }
}
