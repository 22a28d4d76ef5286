/*
 * Draws a marker on a line chart only at the entry whose index equals a shared highlight index,
 * not at every point. For each visible data set that has circles enabled and at least one entry,
 * it builds a LineChatCircleView, takes that view's bitmap and radius, and draws the bitmap at the
 * highlighted entry's pixel position. Each data set also gets a CircleBitmapCache holding one
 * circle bitmap per circle color. These bitmaps are redrawn only when the cache's array is
 * reallocated. The highlight index is static, so every renderer instance reads the same value, and
 * a new selection appears only on the next redraw after setHighlightIndex.
 */
package com.talvaro.boss8quan.same.widget.LineChat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ky.tool.mylibrary.MyApp;
import com.talvaro.boss8quan.same.widget.LineChatCircleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleLineChartRenderer extends LineChartRenderer
{

    // Bitmap cache
    private HashMap<IDataSet, CircleBitmapCache> circleBitmapCaches = new HashMap<>();

    /**
     * Reused x/y scratch array that trans.pointValuesToPixel converts in place from chart values
     * to pixels.
     */
    private float[] pointBuffer = new float[2];

    /**
     * Shared by all instances. The default -1 never equals a loop index, because indices start at
     * mXBounds.min, so nothing is drawn until an index is set. It must not be null, because
     * drawCircles unboxes it.
     */
    private static Integer highlightIndex=-1;

    public static void setHighlightIndex(Integer highlightIndex) {
        CircleLineChartRenderer.highlightIndex = highlightIndex;
    }

    public CircleLineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                   ViewPortHandler viewPortHandler)
    {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawCircles(Canvas c) {

        // mRenderPaint is shared with the cache's bitmap drawing, which changes its color, so the
        // fill style is set again on every draw.
        mRenderPaint.setStyle(Paint.Style.FILL);

        float phaseY = mAnimator.getPhaseY();

        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        List<Bitmap> bitmapList = new ArrayList<>();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() ||
                    dataSet.getEntryCount() == 0)
                continue;

            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            // Limits the index loop below to the entries visible in the current viewport.
            mXBounds.set(mChart, dataSet);

            LineChatCircleView lineChatCircleView = new LineChatCircleView(MyApp.getAppContext());

            lineChatCircleView.setCircleColorHole(dataSet.getCircleHoleColor());
            // Added before the index loop, so the last element of bitmapList is always the bitmap
            // for the current data set.
            bitmapList.add(lineChatCircleView.getBitMap());

            dataSet.getCircleRadius();
            float circleRadius2=lineChatCircleView.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            // The hole radius is compared with the view's radius, not the data set's circle
            // radius. The hole is used only when it is enabled, positive and smaller than that
            // radius.
            boolean isDrawCircleHole = dataSet.isDrawCircleHoleEnabled() &&
                    circleHoleRadius < circleRadius2 &&
                    circleHoleRadius > 0.f;
            // With COLOR_NONE as the hole color, the cached bitmap is drawn as a ring with an
            // empty centre instead of being covered by a second circle.
            boolean drawTransparentCircleHole = isDrawCircleHole &&
                    dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;

            CircleBitmapCache circleBitmapCache;

            if (circleBitmapCaches.containsKey(dataSet)) {
                circleBitmapCache = circleBitmapCaches.get(dataSet);
            }
            else {
                circleBitmapCache = new CircleBitmapCache();
                circleBitmapCaches.put(dataSet, circleBitmapCache);
            }

            // Bitmaps are redrawn only when the array was just allocated, meaning the first draw
            // or a change in the circle color count.
            if (circleBitmapCache.ensureBitmapArray(dataSet)) {
                circleBitmapCache.drawCircleBitmaps(dataSet, isDrawCircleHole, drawTransparentCircleHole);
            }

            // This is the last visible index, inclusive. For example, min 3 and range 5 give
            // indices 3 to 8, and a highlight index of 6 draws only entry 6.
            int boundsRangeCount = mXBounds.range + mXBounds.min;

            // only the highlighted entry gets a circle
            for (int j = mXBounds.min; j <= boundsRangeCount; j++) {
                if (j == highlightIndex.intValue()) {
                    Entry e = dataSet.getEntryForIndex(j);
                    // Stops the scan if the data set has no entry at the highlighted index.
                    if (e == null) break;

                    pointBuffer[0] = e.getX();
                    pointBuffer[1] = e.getY() * phaseY;

                    // The y value is scaled by the animation phase first, so the marker rises with
                    // the line during the intro animation.
                    trans.pointValuesToPixel(pointBuffer);

                    // Past the right edge, no later index can be visible either, so the scan ends.
                    // Points off the left edge or outside the vertical bounds are only skipped.
                    if (!mViewPortHandler.isInBoundsRight(pointBuffer[0]))
                        break;

                    if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0])
                            || !mViewPortHandler.isInBoundsY(pointBuffer[1]))
                        continue;

                    Bitmap bitmap = bitmapList.get(bitmapList.size() - 1);
                    if (bitmap != null) {
                        // Shifts the bitmap's top-left corner up and left by the view's circle
                        // radius, which places the point at the bitmap's centre when the bitmap is
                        // twice the radius wide.
                        c.drawBitmap(bitmap, pointBuffer[0] - circleRadius2, pointBuffer[1] - circleRadius2, null);
                    }
                }
            }
        }
    }

    private class CircleBitmapCache
    {
        private Bitmap[] bitmaps;
        private Path circlePath = new Path();

        /**
         * Renders one bitmap per circle color, with bitmaps[i] holding color i. Each bitmap is a
         * square of (int)(radius * 2.1) pixels with the circle centred at (radius, radius). For
         * example, radius 10 gives a 21-pixel square. The caller must run ensureBitmapArray first
         * so that the array length equals the color count.
         */
        protected void drawCircleBitmaps(ILineDataSet dataSet, boolean isDrawCircleHole, boolean drawTransparentCircleHole) {

            int colorCount = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            for (int i = 0; i < colorCount; i++) {

                Bitmap bmp = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), Bitmap.Config.ARGB_4444);
                Canvas canvasBmp = new Canvas(bmp);
                bitmaps[i] = bmp;
                mRenderPaint.setColor(dataSet.getCircleColor(i));

                if (drawTransparentCircleHole) {
                    // Begin path for circle with hole
                    circlePath.reset();

                    // The outer circle is wound clockwise and the hole counter-clockwise. Under
                    // the path's default non-zero fill, the inner disc is therefore left
                    // unpainted, producing a ring.
                    circlePath.addCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius, Path.Direction.CW);

                    // Cut hole in path
                    circlePath.addCircle(
                            circleRadius,
                            circleRadius,
                            circleHoleRadius, Path.Direction.CCW);

                    // Fill in-between
                    canvasBmp.drawPath(circlePath, mRenderPaint);
                } else {

                    canvasBmp.drawCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius,
                            mRenderPaint);

                    // The hole is painted over the full circle with the inner paint, which
                    // drawCircles set to the data set's hole color.
                    if (isDrawCircleHole) {
                        canvasBmp.drawCircle(
                                circleRadius,
                                circleRadius,
                                circleHoleRadius,
                                mCirclePaintInner);
                    }
                }
            }
        }

        /**
         * Reports true only when it allocated a new empty array, either on first use or when the
         * color count changed. A new radius or hole color with the same count leaves the old
         * bitmaps in place.
         */
        protected boolean ensureBitmapArray(ILineDataSet dataSet) {

            int colorCount = dataSet.getCircleColorCount();
            boolean changed = false;

            if (bitmaps == null) {
                bitmaps = new Bitmap[colorCount];
                changed = true;
            } else if (bitmaps.length != colorCount) {
                bitmaps = new Bitmap[colorCount];
                changed = true;
            }
            return changed;
        }
    }
}
