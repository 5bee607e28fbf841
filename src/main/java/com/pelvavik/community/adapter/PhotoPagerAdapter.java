/*
 * Builds one PhotoViewFragment per URL in the given list, for a ViewPager. The page count equals
 * the list size.
 */
package com.pelvavik.community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvavik.community.browse.PhotoViewFragment;
import com.pelvavik.community.util.StringUtil;

import java.util.List;

/**
 * 给ViewPager提供内容数据
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {

    private final List<String> urlList;

    public PhotoPagerAdapter(FragmentManager fm, List<String> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    @Override
    public Fragment getItem(int position) {
        String data = urlList.get(position);
        // When StringUtil.isEmpty reports the URL as empty, null is returned instead of a
        // fragment.
        if(!StringUtil.isEmpty(data))
        return PhotoViewFragment.newInstance(data);
       else return null;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }
}
