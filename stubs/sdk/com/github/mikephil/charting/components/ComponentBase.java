// Stand-in for MPAndroidChart: shared settings of the chart's parts (enabled, text colour and size, offsets).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = dp(10), mXOffset = dp(5), mYOffset = dp(5);

    protected static float dp(float v) { return v * Resources.getSystem().getDisplayMetrics().density; }

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }

    public float getTextSize() { return mTextSize; }

    public void setTextSize(float size) { mTextSize = dp(Math.max(6f, Math.min(24f, size))); }

    public float getYOffset() { return mYOffset; }

    public void setYOffset(float offset) { mYOffset = dp(offset); }
}
