// Stand-in for MPAndroidChart: draws a line chart's data: the lines (straight or curved), the circles at the points and the
// highlight lines of the selected value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    /** The index range of a data set's entries on screen. */
    public static class XBounds {
        public int min, max, range;

        /**
         * Always spans every entry; the library narrows it to the entries within the visible x
         * range.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }

    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG),
            mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final XBounds mXBounds = new XBounds();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas c) {
        if (mChart.getLineData() == null) return;
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() < 1) continue;
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            float[] pts = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pts[2 * i] = e.getX();
                // Only the y phase applies; the library's x phase, which reveals points from left
                // to right, is ignored.
                pts[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
            }
            t.pointValuesToPixel(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            // Both curved modes get control points at the x midpoint; the library's cubic mode
            // uses the set's cubic intensity instead.
            boolean curved = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
            for (int i = 2; i < pts.length; i += 2) {
                if (curved) {
                    float mid = (pts[i - 2] + pts[i]) / 2;
                    path.cubicTo(mid, pts[i - 1], mid, pts[i + 1], pts[i], pts[i + 1]);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(pts[i], pts[i - 1]);
                    path.lineTo(pts[i], pts[i + 1]);
                } else path.lineTo(pts[i], pts[i + 1]);
            }
            // Only the stroke is drawn; the library also fills below sets that have filling turned
            // on.
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);
        }
    }

    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float[] p = new float[2];
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) continue;
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                p[0] = set.getEntryForIndex(i).getX();
                p[1] = set.getEntryForIndex(i).getY() * mAnimator.getPhaseY();
                t.pointValuesToPixel(p);
                // Points are skipped only by x; the library also skips circles above or below the
                // content area.
                if (!mViewPortHandler.isInBoundsLeft(p[0]) || !mViewPortHandler.isInBoundsRight(p[0])) continue;
                mRenderPaint.setColor(set.getCircleColor(0));
                c.drawCircle(p[0], p[1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius())
                    c.drawCircle(p[0], p[1], set.getCircleHoleRadius(), mCirclePaintInner);
            }
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
        float[] p = new float[2];
        for (Highlight h : indices) {
            Entry e = mChart.getLineData().getEntryForHighlight(h);
            if (e == null) continue;
            ILineDataSet set = mChart.getLineData().getDataSets().get(h.getDataSetIndex());
            if (!set.isHighlightEnabled()) continue;
            p[0] = e.getX();
            p[1] = e.getY() * mAnimator.getPhaseY();
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            mHighlightPaint.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled())
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled())
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mHighlightPaint);
        }
    }

    /** Frees drawing buffers (this renderer keeps none). */
    public void releaseBitmap() {}
}
