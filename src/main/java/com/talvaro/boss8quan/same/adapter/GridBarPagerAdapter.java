/*
 * Pages through a fixed list of prebuilt views. Each page object is the View itself: it is added
 * to the container when the page is created and removed when it is destroyed, and isViewFromObject
 * compares by identity.
 */
package com.talvaro.boss8quan.same.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ky.tool.mylibrary.tool.CollectionUtils;

import java.util.List;

public class GridBarPagerAdapter extends PagerAdapter {

    private List<View> views;

    public GridBarPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(views);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is added every time, so it must not still have a parent;
        // otherwise addView throws IllegalStateException.
        View v=views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view==object;
    }
}
