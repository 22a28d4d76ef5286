/*
 * Runs entry animations on item views as an adapter binds them. Nothing runs while enabled is
 * false. When onlyNewItems is set, positions at or before the last animated one are skipped, so
 * scrolling back does not replay animations. An alpha animator and a linear interpolator are
 * created lazily as fallbacks, and each animator is handed to the adapter's startAnimator.
 */
package com.ky.tool.mylibrary.adapter.extra;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.animation.AlphaAnimator;
import com.ky.tool.mylibrary.adapter.animation.base.AnimatorProvider;

public class ItemAnimationHelper {

    private boolean onlyNewItems = true;
    private boolean enabled = false;
    private Interpolator interpolator;
    private int duration = 300;
    /**
     * Starting at -1 lets the first bound position, 0, count as new.
     */
    private int lastPosition = -1;
    private AnimatorProvider animator;
    private AnimatorProvider defaultAnimator;

    public void animateItem(BaseRecyclerAdapter baseRecyclerAdapter, RecyclerView.ViewHolder holder) {
        if (!enabled) { // 动画未开启
            return;
        }
        int position = holder.getLayoutPosition();
        // e.g. after position 5 has animated, rebinding 3 or 5 is skipped while 6 animates.
        if (onlyNewItems && position <= lastPosition) { // new items only
            return;
        }
        AnimatorProvider animator = this.animator;
        if (animator == null) {
            if (defaultAnimator == null) {
                defaultAnimator = new AlphaAnimator();
            }
            animator = defaultAnimator;
        }
        if (interpolator == null) {
            interpolator = new LinearInterpolator();
        }

        for (Animator anim : animator.createAnimators(holder.itemView, position)) {
            baseRecyclerAdapter.startAnimator(anim, position, duration, interpolator);
        }

        // Updated even when onlyNewItems is off, so it always holds the most recently animated
        // position.
        lastPosition = position;
    }

}
