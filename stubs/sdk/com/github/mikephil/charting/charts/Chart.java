// Stand-in for MPAndroidChart: the chart view. Keeps its data, axes and selection; draws grid, axis labels, limit lines, the
// renderer's lines and circles, the highlight and the marker; a tap selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws a line chart view. setData fixes the axis ranges. onDraw lays out the content area, maps
 * values to pixels through the two transformers, then draws the grid, axes, limit lines, renderer
 * output, highlight, marker and description. Lifting a tap selects the closest value. Unlike
 * MPAndroidChart, it keeps a Legend but never draws it.
 */
public abstract class Chart<T extends LineData> extends View {
    protected T mData;
    protected LineChartRenderer mRenderer;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    protected Transformer mLeftAxisTransformer, mRightAxisTransformer;
    protected Legend mLegend;
    protected Description mDescription;
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected String mNoDataText;
    protected boolean mTouchEnabled, mDragEnabled, mScaleEnabled, mPinchZoom, mDrawBorders, mDrawGridBackground;
    protected Paint mPaint;

    public Chart(Context context) { super(context); init(); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mLegend = new Legend();
        mDescription = new Description();
        mNoDataText = "No chart data available.";
        mTouchEnabled = mDragEnabled = mScaleEnabled = mPinchZoom = true;
        mDrawGridBackground = true;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (this instanceof LineDataProvider) mRenderer = new LineChartRenderer((LineDataProvider) this, mAnimator, mViewPortHandler);
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            calcMinMax();
            setupDefaultFormatter(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        }
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Sets the axis ranges from the data (ranges the caller set stay). */
    protected void calcMinMax() {
        if (mData == null || mData.getEntryCount() == 0) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Called with the y range of new data; the stand-in's default labels need no preparation. */
    protected void setupDefaultFormatter(float min, float max) {}

    public LineChartRenderer getRenderer() { return mRenderer; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public Legend getLegend() { return mLegend; }

    public Description getDescription() { return mDescription; }

    public void setDescription(String text) { mDescription.setText(text); }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    /**
     * The drag, scale and pinch-zoom flags are only stored and nothing here reads them, whereas
     * MPAndroidChart pans and zooms by touch when they are on.
     */
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /** Zoom back to the whole data (the stand-in never zooms). */
    public void fitScreen() { invalidate(); }

    /**
     * The duration is ignored and the next draw shows the final state, while MPAndroidChart
     * animates over the given milliseconds.
     */
    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); invalidate(); }

    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis); invalidate(); }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public void setMarkerView(MarkerView marker) { setMarker(marker); }

    public MarkerView getMarker() { return mMarker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    /** Selects the value at x in the data set, telling the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, dataSetIndex), true);
    }

    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[]{h};
        if (callListener && mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else {
                mSelectionListener.onValueSelected(e, h);
                mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
            }
        }
        invalidate();
    }

    /** Selects these values without telling the listener (null clears). */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight best = null;
            float bestDist = Float.MAX_VALUE;
            float[] p = new float[2];
            List<ILineDataSet> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                ILineDataSet s = sets.get(i);
                if (!s.isHighlightEnabled()) continue;
                for (int j = 0; j < s.getEntryCount(); j++) {
                    p[0] = s.getEntryForIndex(j).getX();
                    p[1] = s.getEntryForIndex(j).getY();
                    getTransformer(s.getAxisDependency()).pointValuesToPixel(p);
                    float d = Math.abs(p[0] - ev.getX()) * 1000 + Math.abs(p[1] - ev.getY());
                    if (d < bestDist) { bestDist = d; best = new Highlight(s.getEntryForIndex(j).getX(), i); }
                }
            }
            highlightValue(best, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(mXAxis.getTextSize() * 1.2f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        calcMinMax();
        float pad = mXAxis.getTextSize(), label = mXAxis.isEnabled() ? mXAxis.getTextSize() * 1.5f + mXAxis.getYOffset() : 0;
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float left = mAxisLeft.isEnabled() ? pad * 3 : pad, right = mAxisRight.isEnabled() ? pad * 3 : pad;
        mViewPortHandler.restrainViewPort(left, pad + (bottom ? 0 : label), right, pad + (bottom ? label : 0), getWidth(), getHeight());
        float dx = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), dx, mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), dx, mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, bottom);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            drawMarkers(canvas);
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(mDescription.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, getHeight() - pad, mPaint);
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) return;
        Transformer t = getTransformer(axis.getAxisDependency());
        float[] p = new float[2];
        // Labels are always spaced evenly from minimum to maximum, whatever force flag
        // setLabelCount got; for example, 0 to 10 with 6 labels gives step 2, so 0, 2, 4, 6, 8,
        // 10. Unless forced, MPAndroidChart rounds the interval to a readable step instead.
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (axis.getLabelCount() - 1);
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float v = axis.getAxisMinimum() + step * i;
            p[1] = v;
            t.pointValuesToPixel(p);
            if (axis.isDrawGridLinesEnabled()) line(c, mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], axis.getGridColor(), axis.getGridDashPathEffect());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            c.drawText(axis.getFormattedLabel(v), isLeft ? mViewPortHandler.contentLeft() - 4 : mViewPortHandler.contentRight() + 4, p[1], mPaint);
        }
        float x = isLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (axis.isDrawAxisLineEnabled()) line(c, x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axis.getAxisLineColor(), axis.getAxisLineDashPathEffect());
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            p[1] = l.getLimit();
            t.pointValuesToPixel(p);
            mPaint.setStrokeWidth(l.getLineWidth());
            line(c, mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], l.getLineColor(), l.getDashPathEffect());
            mPaint.setStrokeWidth(0);
            if (l.getLabel() == null) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(l.getTextColor());
            mPaint.setTextSize(l.getTextSize());
            boolean leftSide = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
            boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            mPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
            c.drawText(l.getLabel(), leftSide ? mViewPortHandler.contentLeft() + 4 : mViewPortHandler.contentRight() - 4,
                    top ? p[1] - 4 : p[1] + l.getTextSize(), mPaint);
        }
    }

    private void drawXAxis(Canvas c, boolean bottom) {
        if (!mXAxis.isEnabled()) return;
        float[] p = new float[2];
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
        float step = Math.max(mXAxis.getGranularity(), (float) Math.ceil((max - min) / (mXAxis.getLabelCount() - 1) / mXAxis.getGranularity()) * mXAxis.getGranularity());
        List<String> xVals = mData.getXVals();
        float y = bottom ? mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.getTextSize() : mViewPortHandler.contentTop() - mXAxis.getYOffset();
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = min; v <= max + 0.0001f; v += step) {
            p[0] = v;
            mLeftAxisTransformer.pointValuesToPixel(p);
            if (mXAxis.isDrawGridLinesEnabled()) line(c, p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mXAxis.getGridColor(), mXAxis.getGridDashPathEffect());
            String text = xVals != null && mXAxis.getValueFormatter() == null ? (v >= 0 && v < xVals.size() ? xVals.get((int) v) : "") : mXAxis.getFormattedLabel(v);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            if (text != null) c.drawText(text, p[0], y, mPaint);
        }
        float ay = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        if (mXAxis.isDrawAxisLineEnabled()) line(c, mViewPortHandler.contentLeft(), ay, mViewPortHandler.contentRight(), ay, mXAxis.getAxisLineColor(), mXAxis.getAxisLineDashPathEffect());
    }

    private void drawMarkers(Canvas c) {
        if (mMarker == null) return;
        float[] p = new float[2];
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) continue;
            p[0] = e.getX();
            p[1] = e.getY() * mAnimator.getPhaseY();
            getTransformer(mData.getDataSets().get(h.getDataSetIndex()).getAxisDependency()).pointValuesToPixel(p);
            if (!mViewPortHandler.isInBoundsLeft(p[0]) || !mViewPortHandler.isInBoundsRight(p[0]) || !mViewPortHandler.isInBoundsY(p[1])) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(c, p[0], p[1]);
        }
    }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color, android.graphics.PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setPathEffect(effect);
        c.drawLine(x0, y0, x1, y1, mPaint);
        mPaint.setPathEffect(null);
    }
}
