/*
 * Configures a LineCircleChart and feeds it bar values through the MPAndroidChart API. setChart
 * must run first, because it stores the chart and its axes, and most other methods dereference
 * them. setData replaces the data with one series and addDataSet appends another; both widen the
 * left axis so a standard value stays in view, and setLimitLine can draw that value as a dashed
 * line. The highlighted point index lives in CircleLineChartRenderer's static state:
 * highlightIndex and taps on a point set it, clearData resets it, and taps are also forwarded to
 * the registered OnEntrySelectedListener.
 */
package com.talvaro.boss8quan.same.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.widget.LineChat.CircleLineChartRenderer;
import com.talvaro.boss8quan.same.widget.LineChat.LineChartMarkerView;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {


    /**
     * Null until setChart runs; only clearChart, highlightIndex and removeLimitLine check for
     * that.
     */
    public LineCircleChart chart;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public LimitLine limitLine;
    /**
     * Called from the chart's value-selected callback that styleDataSet installs.
     */
    public OnEntrySelectedListener listener;

    public void clearChart() {
        if (chart != null) {
            chart.clear();
        }
    }

    public void setLimitLine(float number, String label) {
        // Zero or negative values draw no line and leave any existing limit lines in place.
        if (number <= 0) {
            chart.invalidate();
            return;
        }
        limitLine = new LimitLine(number, label);
        limitLine.setLabel(label);
        limitLine.setTextColor(Color.parseColor("#FF8237"));
        limitLine.setLineWidth(1f);
        limitLine.setEnabled(true);
        limitLine.setLineColor(Color.parseColor("#FF8237"));
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setTextSize(11f);
        // The label goes under the line when no point reaches it (e.g. yMax 80 with number 100
        // gives LEFT_BOTTOM) and above it otherwise.
        if (chart.getLineData() != null && chart.getLineData().getYMax() <= number) {
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        } else {
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        }
        // Only one limit line is kept on the left axis; earlier ones are dropped.
        chart.getAxisLeft().removeAllLimitLines();
        chart.getAxisLeft().addLimitLine(limitLine);
        chart.invalidate();
    }

    public void highlightIndex(int index) {
        if (chart != null && chart.getLineData() != null) {
            // Static renderer state, shared by every helper in the process rather than held per
            // chart.
            CircleLineChartRenderer.setHighlightIndex(index);
            List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
            for (int i = 0; i < CollectionUtils.size(dataSets); i++) {
                // Highlights x = index in each data set; the index is a list position because
                // entries use their position as x.
                chart.highlightValue(index, i);
            }
        }
    }

    public void showMarker(Context mContext, String type, List<BarManagerBean.ChartDataBean.ListBean> listBeans, LineChartMarkerView.OnMarkerValueListener listener) {
        // A new marker is built on each call; setMarkerTimeType relies on it, because it casts the
        // chart's marker to LineChartMarkerView.
        LineChartMarkerView mv = new LineChartMarkerView(mContext, type, listBeans);
        mv.setChartView(chart);
        mv.setOnRefreshContentListener(listener);
        chart.setMarker(mv);
        chart.invalidate();
    }

    public void setSelectListener(OnEntrySelectedListener listener) {
        this.listener = listener;
    }

    public void setChart(LineCircleChart chart) {
        this.chart = chart;
        // Shown while the chart has no data, e.g. after setData with an empty list.
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.animateY(2500);
        chart.animateX(1500);
        chart.setBackgroundColor(Color.WHITE);
        // Overrides the earlier setDrawBorders(true), so the chart ends up with no borders.
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10, 10}, 0f));
        rightAxis.setEnabled(false);
        leftAxis.setAxisLineColor(Color.parseColor("#ffffff"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Entries use list indexes as x, so the axis starts at 0 and granularity 1 keeps labels on
        // whole indexes.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
        // Left-axis values are blanked while its dashed grid lines stay visible.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
        // Passing false lets the library place about six labels instead of forcing exactly six.
        xAxis.setLabelCount(6, false);
    }

    public void setMarkerTimeType(String timeType) {
        ((LineChartMarkerView) chart.getMarker()).setTimeType(timeType);
    }


    private void styleDataSet(LineDataSet mSetA, int lineColor, LineDataSet.Mode mode) {
        mSetA.setColor(lineColor);
        mSetA.setCircleColor(Color.WHITE);
        mSetA.setLineWidth(2f);
        mSetA.setDrawHorizontalHighlightIndicator(false);
        mSetA.setHighlightEnabled(true);
        mSetA.setHighLightColor(Color.parseColor("#C0C6CE"));
        mSetA.setDrawCircles(true);
        mSetA.setCircleColorHole(lineColor);
        mSetA.setCircleRadius(13);
        mSetA.setDrawCircleHole(true);
        mSetA.setValueTextSize(10f);
        mSetA.setDrawFilled(false);
        mSetA.setFormLineWidth(1f);
        mSetA.setFormSize(15.f);
        // Reinstalled on every styled data set; each call replaces the chart's single listener.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (chart.getRenderer() instanceof CircleLineChartRenderer) {
                    CircleLineChartRenderer renderer = (CircleLineChartRenderer) chart.getRenderer();
                    // The entry's x is its list index, so it becomes the renderer's highlight
                    // index; the listener is notified only when the chart uses
                    // CircleLineChartRenderer.
                    CircleLineChartRenderer.setHighlightIndex((int) e.getX());
                    chart.invalidate();
                    if (listener != null) {
                        listener.onEntrySelected(e);
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mSetA.setMode(mode);
        mSetA.setDrawValues(false);
    }

    public void addDataSet(List<BarManagerBean.ChartDataBean.ListBean> beans, String bar_name, int lineColor, float standard) {
        List<Entry> entry = new ArrayList();
        for (int i = 0; i < beans.size(); i++) {
            BarManagerBean.ChartDataBean.ListBean listBean = beans.get(i);
            // x is the position in beans and y is the bean's value.
            entry.add(new Entry(i, listBean.y));
        }
        LineDataSet mSetA = new LineDataSet(entry, bar_name);
        styleDataSet(mSetA, lineColor, LineDataSet.Mode.CUBIC_BEZIER);
        // Appends to existing data, including the emptied LineData that clearData leaves, instead
        // of replacing it.
        if (chart.getLineData() == null) {
            chart.setData(new LineData(mSetA));
        } else {
            chart.getLineData().addDataSet(mSetA);
        }
        // min and max include standard, so the standard value stays inside the axis range.
        float min;
        if (mSetA.getYMin() <= standard) {
            min = mSetA.getYMin();
        } else {
            min = standard;
        }
        float max;
        if (mSetA.getYMax() >= standard) {
            max = mSetA.getYMax();
        } else {
            max = standard;
        }
        // The axis only grows: the maximum is raised with 10% headroom when exceeded (e.g. max 60
        // over a current 55 gives 66), and the minimum is only ever lowered.
        if (max > leftAxis.getAxisMaximum()) {
            leftAxis.resetAxisMaximum();
            leftAxis.setAxisMaximum((float) (max + (max * 0.1)));
        }
        if (min < leftAxis.getAxisMinimum()) {
            leftAxis.resetAxisMinimum();
            leftAxis.setAxisMinimum(min);
        }
        chart.invalidate();
    }

    public void clearData() {
        if (chart.getLineData() != null) {
            chart.highlightValues(null);
            // -1 clears the highlight index; the values are cleared but the LineData object stays,
            // so a later addDataSet appends to it.
            CircleLineChartRenderer.setHighlightIndex(-1);
            chart.getLineData().clearValues();
        }
    }


    /**
     * Replaces all data with one series; an empty list sets null data so the no-data text shows.
     */
    public void setData(List<BarManagerBean.ChartDataBean.ListBean> beans, String lable, int lineColor, float standard) {
        List<Entry> entry = new ArrayList();
        for (int i = 0; i < beans.size(); i++) {
            BarManagerBean.ChartDataBean.ListBean listBean = beans.get(i);
            entry.add(new Entry(i, listBean.y));
        }
        LineData data = null;
        if (CollectionUtils.isEmpty(entry)) {
            data = null;
        } else {
            LineDataSet mSetA = new LineDataSet(entry, lable);
            styleDataSet(mSetA, lineColor, LineDataSet.Mode.CUBIC_BEZIER);
            data = new LineData(mSetA);
            // Bounds return to automatic first and are pinned only where standard falls outside
            // the data, e.g. data 10..40 with standard 50 gives a maximum of 55, and standard 0
            // gives a minimum of 0.
            leftAxis.resetAxisMaximum();
            leftAxis.resetAxisMinimum();
            if (standard > mSetA.getYMax()) {
                leftAxis.resetAxisMaximum();
                leftAxis.setAxisMaximum((float) (standard + (standard * 0.1)));
            }
            if (standard < mSetA.getYMin()) {
                leftAxis.resetAxisMinimum();
                leftAxis.setAxisMinimum(standard);
            }
        }
        chart.setData(data);
        chart.invalidate();
    }

    public void removeLimitLine() {
        if (chart != null) {
            chart.getAxisLeft().removeAllLimitLines();
            chart.invalidate();
        }
    }

    /**
     * Receives the tapped entry, whose x is its index in the bean list.
     */
    public interface OnEntrySelectedListener {
        void onEntrySelected(Entry e);
    }
}
