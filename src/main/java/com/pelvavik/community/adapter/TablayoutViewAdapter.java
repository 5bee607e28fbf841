/*
 * Supplies a ViewPager with a fixed list of fragments and the tab titles shown for them. Page
 * count comes from the fragment list. Titles are read by the same index, so the title list needs
 * at least as many entries as there are fragments.
 */
package com.pelvavik.community.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TablayoutViewAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragment;
    private List<String> mTabName;

    public TablayoutViewAdapter(FragmentManager fm,
                                List<Fragment> fragment, List<String> tabName) {
        super(fm);
        this.mFragment = fragment;
        this.mTabName = tabName;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment at this index is returned as given. FragmentPagerAdapter keeps it in the
        // FragmentManager once added.
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This throws IndexOutOfBoundsException if mTabName is shorter than mFragment.
        return mTabName.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
