/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter. Each
 * page index is returned directly from the list, and the page count comes from
 * CollectionUtils.size on the same list.
 */
package com.ky.tool.mylibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ky.tool.mylibrary.tool.CollectionUtils;

import java.util.List;

/**
 * 小碎片ViewPager经理.
 */
public class SmallFragmentPagerAdapter extends FragmentPagerAdapter {
    //碎片列表
    private List<Fragment> fragments;

    /**
     * @param fm FragmentManager
     * @param fragments 碎片列表
     */
    public SmallFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used directly as a list index, so it must be below the list's size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(fragments);
    }
}
