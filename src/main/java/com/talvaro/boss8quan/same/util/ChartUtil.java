/*
 * Builds a single LineDataSet from the entries, colours it with colorPrimary, and applies a fixed
 * set of chart settings before handing the data over and redrawing.
 */
package com.talvaro.boss8quan.same.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talvaro.boss8quan.R;

import java.util.List;

/** Puts one line of entries, labelled by xVals, on a chart in the app's plain style (UpperActivity). */
public class ChartUtil {
    public static void setupLineChart(Context context, LineChart chart, List<String> xVals, List<Entry> entries) {
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        // xVals supplies the x-axis labels; the data set has an empty label, and the legend is
        // turned off below anyway.
        LineData data = new LineData(xVals, set);
        data.setDrawValues(false);
        chart.setDescription("");
        chart.setBackgroundColor(Color.WHITE);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.setScaleEnabled(false);
        chart.setData(data);
        // Makes the view redraw with the data just set.
        chart.invalidate();
    }
}
