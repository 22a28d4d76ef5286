// Stand-in for MPAndroidChart: a y axis, with room left above and below the data (in percent of the range).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private float spaceTop = 10, spaceBottom = 10;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    public void setSpaceTop(float percent) { spaceTop = percent; }

    public void setSpaceBottom(float percent) { spaceBottom = percent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) range = Math.max(1, Math.abs(dataMax));
        mSpaceMin = range / 100f * spaceBottom;
        mSpaceMax = range / 100f * spaceTop;
        super.calculate(dataMin, dataMax);
    }
}
