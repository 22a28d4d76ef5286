// Stand-in for MPAndroidChart: base of charts with x and y axes (the shared work is in Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public abstract class BarLineChartBase<T extends LineData> extends Chart<T> {
    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
