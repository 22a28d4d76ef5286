package com.ky.tool.mylibrary.adapter.animation.base;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Provider the animator to item view.
 */
public interface AnimatorProvider {

    /**
     * Must return a non-null array of animators for the given item view.
     */
    @NonNull
    Animator[] createAnimators(@NonNull View item, int pos);
}
