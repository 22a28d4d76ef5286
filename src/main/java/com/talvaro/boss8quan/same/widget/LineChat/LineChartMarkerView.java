/*
 * Builds the tooltip shown for a selected point on a LineCircleChart. The tooltip holds up to two
 * value rows, each with a colored dot, plus a formatted time line. refreshContent treats the
 * highlighted entry's x value as an index into each data set's values and into the entries list.
 * It reads the y values of the first two data sets and the timestamp stored in entries, then lets
 * the base MarkerView lay itself out. getOffsetForDrawingAtPoint then places the tooltip beside
 * the point so that it stays inside the chart.
 */
package com.talvaro.boss8quan.same.widget.LineChat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class LineChartMarkerView extends MarkerView {

    private TextView timeView;

    private RoundTextView markerDot1;
    private TextView value1View;
    private RoundTextView markerDot0;
    private TextView value0View;

    private String timeFormat;
   /**
    * When this is set, it formats both value rows in place of the default "¥" text.
    */
   OnMarkerValueListener refreshListener;
    /**
     * The source rows for the time line, matched to chart entries by position. The field h of each
     * row is read as seconds.
     */
    List<BarManagerBean.ChartDataBean.ListBean> entries;

    public LineChartMarkerView(Context context, String timeFormat, List<BarManagerBean.ChartDataBean.ListBean> entries) {
        super(context, R.layout.layout_marker_view);

        this.timeFormat = timeFormat;
        this.entries = entries;
        timeView = findViewById(R.id.time_view);

        markerDot1 = findViewById(R.id.maker_dot_1);
        value1View = findViewById(R.id.txtBg_1);

        markerDot0 = findViewById(R.id.maker_dot_2);
        value0View = findViewById(R.id.txtBg_2);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally above the point. getOffsetForDrawingAtPoint replaces
        // both components.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        MPPointF offset = getOffset();
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();

        float padding = 0;//px
        float paddingTop = 0;//px

        // show below the point when there is no room above it
        if (posY <= height + padding) {
            offset.y = paddingTop;
        } else {
            offset.y = -height - padding - paddingTop;
        }

        // show left of the point on the right half of the chart
        if (posX > chart.getWidth() / 2) {
            offset.x = -width;
        } else {
            offset.x = 0;
        }

        return offset;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        // Value and time rows are filled only for a LineCircleChart. Any other chart gets just the
        // base layout.
        if (chart instanceof LineCircleChart) {
            LineCircleChart lineChart = (LineCircleChart) chart;
            List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                // Every data set is cast to LineDataSet. A data set whose values are too short for
                // the index shows 0.
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                float yValue = 0;
                if ((int) e.getX() < dataSet.getValues().size())
                    yValue = ((Entry) dataSet.getValues().get((int) e.getX())).getY();

                // Data set 1 fills the views with ids ending in 1, and data set 0 fills those
                // ending in 2. Data sets past index 1 are read but not shown.
                if (i == 1) {
                    if (null != refreshListener) {
                        refreshListener.onValueUpdate(value1View, yValue);
                    } else {
                        value1View.setText("¥" + TextUtil.format(yValue));
                    }
                    markerDot1.setVisibility(View.VISIBLE);
                    // The dot takes the data set's circle hole color, which matches the marker
                    // circle the renderer draws for that line.
                    markerDot1.getDelegate().setBackgroundColor(dataSet.getCircleHoleColor());
                    markerDot1.getDelegate().setBgSelector();

                    value1View.setVisibility(View.VISIBLE);
                }
                if (i == 0) {
                    if (null != refreshListener) {
                        refreshListener.onValueUpdate(value0View, yValue);
                    } else {
                        value0View.setText("¥" + TextUtil.format(yValue));
                    }
                    markerDot0.setVisibility(View.VISIBLE);
                    markerDot0.getDelegate().setBackgroundColor(dataSet.getCircleHoleColor());
                    markerDot0.getDelegate().setBgSelector();

                    value0View.setVisibility(View.VISIBLE);
                }
            }

            // Seconds are converted to milliseconds for DateUtils. The time is left unchanged when
            // entries has no row at this index.
            if (CollectionUtils.size(entries)>(int) e.getX())
                timeView.setText(DateUtils.getInstance().formatDate(entries.get((int) e.getX()).h * 1000L, timeFormat));
        }

        // Runs after the text updates, because the base MarkerView measures and lays out the view
        // here, and the marker's size must reflect the new text.
        super.refreshContent(e, highlight);
    }

    public void setOnRefreshContentListener(OnMarkerValueListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Takes effect at the next refreshContent, which reads timeFormat again.
     */
    public void setTimeType(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public interface OnMarkerValueListener {

        void onValueUpdate(TextView valueView, float yValue);
    }
}
