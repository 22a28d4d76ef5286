// Stand-in for MPAndroidChart: animation phases. The stand-in draws the final state at once, so both phases stay 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f, mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }

    public void animateX(int durationMillis) { mPhaseX = 1f; }

    public void animateY(int durationMillis) { mPhaseY = 1f; }
}
