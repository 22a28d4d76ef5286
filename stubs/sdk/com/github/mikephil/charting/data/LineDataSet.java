// Stand-in for MPAndroidChart: a line's entries and its styling (sizes given in dp, kept in pixels).
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private static float dp(float v) { return v * Resources.getSystem().getDisplayMetrics().density; }

    private final List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private int color = Color.rgb(140, 234, 255), circleColor = color, circleHoleColor = Color.WHITE, highLightColor = Color.rgb(255, 187, 115);
    private float lineWidth = dp(1), circleRadius = dp(4), circleHoleRadius = dp(2), cubicIntensity = 0.2f, valueTextSize = dp(10);
    private float formLineWidth = 1, formSize = 8;
    private boolean drawCircles = true, drawCircleHole = true, highlightEnabled = true, drawValues = true, drawFilled;
    private boolean verticalHighlight = true, horizontalHighlight = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<Entry> getValues() { return values; }

    @Override public String getLabel() { return label; }

    @Override public int getEntryCount() { return values.size(); }

    /**
     * Out-of-range indexes give null here; the library's list lookup throws instead.
     */
    @Override public Entry getEntryForIndex(int index) { return index >= 0 && index < values.size() ? values.get(index) : null; }

    /**
     * Bounds are recomputed on every call, so list edits show at once; the library caches them
     * until notifyDataSetChanged is called.
     */
    @Override public float getYMin() { float m = Float.MAX_VALUE; for (Entry e : values) m = Math.min(m, e.getY()); return m; }

    @Override public float getYMax() { float m = -Float.MAX_VALUE; for (Entry e : values) m = Math.max(m, e.getY()); return m; }

    @Override public float getXMin() { float m = Float.MAX_VALUE; for (Entry e : values) m = Math.min(m, e.getX()); return m; }

    @Override public float getXMax() { float m = -Float.MAX_VALUE; for (Entry e : values) m = Math.max(m, e.getX()); return m; }

    /**
     * Always visible; the library's data sets can be hidden with setVisible.
     */
    @Override public boolean isVisible() { return true; }

    /**
     * Fixed to the left axis; the library's setAxisDependency can move a set to the right axis.
     */
    @Override public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }

    @Override public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setDrawCubic(boolean cubic) { mode = cubic ? Mode.CUBIC_BEZIER : Mode.LINEAR; }

    public void setCubicIntensity(float intensity) { cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }

    public float getCubicIntensity() { return cubicIntensity; }

    @Override public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    @Override public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { lineWidth = dp(Math.max(0.2f, Math.min(10f, width))); }

    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    @Override public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float radius) { if (radius >= 1) circleRadius = dp(radius); }

    public void setCircleSize(float size) { setCircleRadius(size); }

    @Override public float getCircleHoleRadius() { return circleHoleRadius; }

    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    @Override public int getCircleHoleColor() { return circleHoleColor; }

    public void setCircleColorHole(int color) { circleHoleColor = color; }

    @Override public int getCircleColorCount() { return 1; }

    /**
     * One colour for every index; the library keeps a list and returns the colour at the given
     * index.
     */
    @Override public int getCircleColor(int index) { return circleColor; }

    public void setCircleColor(int color) { circleColor = color; }

    @Override public boolean isHighlightEnabled() { return highlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    @Override public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { highLightColor = color; }

    @Override public boolean isVerticalHighlightIndicatorEnabled() { return verticalHighlight; }

    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return horizontalHighlight; }

    public void setDrawVerticalHighlightIndicator(boolean enabled) { verticalHighlight = enabled; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { horizontalHighlight = enabled; }

    public void setDrawHighlightIndicators(boolean enabled) { verticalHighlight = horizontalHighlight = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextSize(float size) { valueTextSize = dp(size); }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public void setFormSize(float size) { formSize = size; }
}
