/*
 * Keeps one colour and a fixed corner radius, and on each redraw replaces the host view's
 * background with a new rounded GradientDrawable.
 */
package com.talvaro.boss8quan.same.widget.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded background of one colour.
 */
public class RoundViewDelegate {
    private final View view;
    /**
     * Starts at 0, a fully transparent colour, until setBackgroundColor is called.
     */
    private int backgroundColor;
    private final float cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
        // 4dp in pixels, which is 8 pixels at density 2.
        this.cornerRadius = 4 * view.getResources().getDisplayMetrics().density;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Draws the background with the current colour. */
    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        view.setBackground(drawable);
    }

    /**
     * Redraws with the current colour, the same as setBgSelector and applyBackground.
     */
    public void updateBackground() {
        setBgSelector();
    }

    public void applyBackground() {
        setBgSelector();
    }
}
