// Stand-in for MPAndroidChart: maps chart values (x, y) to pixels in the content area and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1, yMin, yRange = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1 : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1 : deltaY;
    }

    /** Turns value pairs (x0, y0, x1, y1, ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) / xRange * mViewPortHandler.getContentRect().width();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - yMin) / yRange * mViewPortHandler.getContentRect().height();
        }
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        return new MPPointF(xMin + (x - mViewPortHandler.contentLeft()) / mViewPortHandler.getContentRect().width() * xRange,
                yMin + (mViewPortHandler.contentBottom() - y) / mViewPortHandler.getContentRect().height() * yRange);
    }
}
