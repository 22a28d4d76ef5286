// Stand-in for MPAndroidChart: told when a value is selected (by a tap or highlightValue) or the selection is cleared. Both the
// 3.x form onValueSelected(e, h) and the 2.x form onValueSelected(e, dataSetIndex, h) are called.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    default void onValueSelected(Entry e, Highlight h) {}

    default void onValueSelected(Entry e, int dataSetIndex, Highlight h) {}

    default void onNothingSelected() {}
}
