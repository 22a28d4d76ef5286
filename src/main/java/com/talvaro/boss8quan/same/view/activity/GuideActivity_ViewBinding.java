/*
 * Binds the walkthrough screen's pager, its three dot images and its next button into the
 * activity's fields, and clears them again on unbind.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity activity;

    /**
     * Each view is required and type-checked, so a missing ID or a wrong view class throws at bind
     * time.
     */
    public GuideActivity_ViewBinding(GuideActivity activity, View source) {
        this.activity = activity;
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.tab_guide_viewPager, "field 'mViewPager'", ViewPager.class);
        activity.mOne = Utils.findRequiredViewAsType(source, R.id.tab_guide_one, "field 'mOne'", ImageView.class);
        activity.mTwo = Utils.findRequiredViewAsType(source, R.id.tab_guide_two, "field 'mTwo'", ImageView.class);
        activity.mThree = Utils.findRequiredViewAsType(source, R.id.tab_guide_three, "field 'mThree'", ImageView.class);
        activity.mNext = Utils.findRequiredViewAsType(source, R.id.tab_guide_next, "field 'mNext'", ImageButton.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = activity;
        // The held reference is cleared before the fields, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mViewPager = null;
        target.mOne = null;
        target.mTwo = null;
        target.mThree = null;
        target.mNext = null;
    }
}
