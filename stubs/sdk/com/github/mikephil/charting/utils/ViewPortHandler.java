// Stand-in for MPAndroidChart: the chart's content area (inside the axis labels), in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    /**
     * The library takes only four offsets and its stored chart size; here the size is passed in.
     */
    public void restrainViewPort(float left, float top, float right, float bottom, float width, float height) {
        mContentRect.set(left, top, width - right, height - bottom);
    }

    public RectF getContentRect() { return mContentRect; }

    public float contentLeft() { return mContentRect.left; }

    public float contentRight() { return mContentRect.right; }

    public float contentTop() { return mContentRect.top; }

    public float contentBottom() { return mContentRect.bottom; }

    public boolean isInBoundsLeft(float x) { return x + 1 >= mContentRect.left; }

    public boolean isInBoundsRight(float x) { return x - 1 <= mContentRect.right; }

    public boolean isInBoundsY(float y) { return y + 1 >= mContentRect.top && y - 1 <= mContentRect.bottom; }
}
