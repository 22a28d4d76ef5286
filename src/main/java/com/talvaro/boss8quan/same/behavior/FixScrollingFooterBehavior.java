/*
 * Extends the app-bar scrolling behaviour. After the superclass repositions the child on each app
 * bar change, the child's bottom padding is set to the part of the app bar that can still scroll
 * away. A relayout is requested only when that padding value changes.
 */
package com.talvaro.boss8quan.same.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    /**
     * This constructor lets the behaviour be named in layout XML.
     */
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the total scroll range to the current top offset. With a range of 200, an expanded bar
     * (top 0) gives 200, a half-scrolled one (top -100) gives 100 and a collapsed one (top -200)
     * gives 0.
     */
    private int getAppBarBottom(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Caches the first dependency, and later calls keep using it.
        if (this.appBarLayout == null) {
            this.appBarLayout = (AppBarLayout) dependency;
        }

        boolean appBarLayoutIsRemoved = super.onDependentViewChanged(parent, child, dependency);
        int appBarBottom = getAppBarBottom(appBarLayout);
        // Skips setPadding and requestLayout when the value is unchanged.
        boolean paddingIsChanged = appBarBottom != child.getPaddingBottom();

        // keep the footer above the part of the app bar that is still visible
        if (paddingIsChanged) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    appBarBottom
            );

            child.requestLayout();
        }

        // Returning true tells CoordinatorLayout that the child changed, either through its
        // padding or through the superclass's offset.
        return paddingIsChanged || appBarLayoutIsRemoved;
    }
}
