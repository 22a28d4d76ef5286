/*
 * Supplies one animator per item view that fades its alpha from startAlpha, 0 by default, up to
 * fully opaque 1; the position argument does not change it.
 */
package com.ky.tool.mylibrary.adapter.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.ky.tool.mylibrary.adapter.animation.base.AnimatorProvider;

/**
 * Provide Alpha Animation.
 */
public class AlphaAnimator implements AnimatorProvider {
    private final float startAlpha;

    public AlphaAnimator() {
        this(0.f);
    }

    public AlphaAnimator(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @NonNull
    @Override
    public Animator[] createAnimators(@NonNull View view, int pos) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view,"alpha",startAlpha, 1f)
        };
    }
}
