// Stand-in for MPAndroidChart: a layout drawn over the chart at the selected value; subclasses fill it in refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<Chart> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layoutNow();
    }

    private void layoutNow() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) { this.chart = new WeakReference<>(chart); }

    public Chart getChartView() { return chart == null ? null : chart.get(); }

    public MPPointF getOffset() { return new MPPointF(0, 0); }

    /** The offset from the point, moved so the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF o = getOffset();
        Chart c = getChartView();
        if (c != null) {
            if (posX + o.x < 0) o.x = -posX;
            else if (posX + o.x + getWidth() > c.getWidth()) o.x = c.getWidth() - posX - getWidth();
            if (posY + o.y < 0) o.y = -posY;
            else if (posY + o.y + getHeight() > c.getHeight()) o.y = c.getHeight() - posY - getHeight();
        }
        return o;
    }

    /** Called before drawing with the selected entry; lays the view out again for its new content. */
    public void refreshContent(Entry e, Highlight highlight) {
        layoutNow();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF o = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + o.x, posY + o.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
