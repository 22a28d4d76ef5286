/*
 * Binds the pager and the indicator container of GridBarFragment by id, failing if either is
 * missing or has the wrong type. unbind clears them.
 */
package com.talvaro.boss8quan.same.view.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class GridBarFragment_ViewBinding<T extends GridBarFragment> implements Unbinder {
    protected T target;

    public GridBarFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.grid_bar_viewpager, "field 'mViewpager'", ViewPager.class);
        target.mIndicatorGroup = Utils.findRequiredViewAsType(source, R.id.grid_bar_indicator_group, "field 'mIndicatorGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewpager = null;
        target.mIndicatorGroup = null;

        this.target = null;
    }
}
