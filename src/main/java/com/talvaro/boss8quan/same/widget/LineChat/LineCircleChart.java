/*
 * A line chart view built on BarLineChartBase that draws through CircleLineChartRenderer, so the
 * marker circle appears only at the highlighted entry. It supplies its LineData to the renderer
 * and the marker view through LineDataProvider, and it releases the renderer's bitmap before
 * detaching from the window.
 */
package com.talvaro.boss8quan.same.widget.LineChat;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineCircleChart extends BarLineChartBase<LineData> implements LineDataProvider {


    public LineCircleChart(Context context) {
        super(context);
    }

    public LineCircleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineCircleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        // Installed after base initialization, which runs from every constructor, so all drawing
        // goes through the custom renderer.
        mRenderer = new CircleLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public void setupDefaultFormatter(float min, float max) {

        super.setupDefaultFormatter(min, max);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRenderer != null
                && mRenderer instanceof CircleLineChartRenderer) {
            ((CircleLineChartRenderer) mRenderer).releaseBitmap();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public CircleLineChartRenderer getRenderer() {
        // The cast holds because init always installs a CircleLineChartRenderer.
        return (CircleLineChartRenderer) mRenderer;
    }
}
