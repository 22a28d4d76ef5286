/*
 * Inflates layout_chart_circle into itself and renders it to a Bitmap on demand. getBitMap forces
 * a measure and layout at a fixed 26 dp square, then draws the view into an ARGB_8888 bitmap.
 * setCircleColorHole recolors the inner hole view before capture, and getCircleRadius reports half
 * the diameter in pixels.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class LineChatCircleView extends ConstraintLayout {


    private ImageView circleImage;
    private ImageView holeView;
    /**
     * Diameter in dp, used for both the bitmap's width and height.
     */
    private int diameterDp = 26;

    public LineChatCircleView(Context context) {
        super(context);
        initViews(context);
    }

    public LineChatCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LineChatCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Converts using the system display density (densityDpi / 160), e.g. 26 dp at 480 dpi gives 26
     * * 3 = 78 px. The cast drops any fraction.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * The bitmap size comes from the layout's current width and height, so the layout must already
     * be sized. createBitmap rejects zero dimensions, which getBitMap avoids by sizing the layout
     * first.
     */
    private static Bitmap captureBitmap(ConstraintLayout layout) {
        int measuredWidth = layout.getWidth();
        int measuredHeight = layout.getHeight();
        Bitmap viewBmp = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(viewBmp);

        // Laying out at origin (0,0) makes drawing start at the bitmap's top-left corner.
        layout.layout(0, 0, measuredWidth, measuredHeight);
        layout.draw(canvas);
        return viewBmp;
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.layout_chart_circle, this);
        circleImage = ViewUtil.findView(view, R.id.ceircleImage);
        holeView = ViewUtil.findView(view, R.id.holeView);


        int measuredWidth = circleImage.getMeasuredWidth();
        int measuredHeight = circleImage.getMeasuredHeight();
    }

    /**
     * Lays out, then measures with EXACTLY specs, then lays out again with the measured size. This
     * positions the children for the forced size even when the view is not attached to a window.
     */
    private void measureLayout(ConstraintLayout layout, int parentWdith, int parentHeight) {
        layout.layout(0, 0, parentWdith, parentHeight);
        int measureSpecW = View.MeasureSpec.makeMeasureSpec(parentWdith, View.MeasureSpec.EXACTLY);
        int measureSpecH = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY);
        layout.measure(measureSpecW, measureSpecH);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    public Bitmap getBitMap() {
        measureLayout(LineChatCircleView.this, dpToPx(diameterDp), dpToPx(diameterDp));
        return captureBitmap(LineChatCircleView.this);
    }

    /**
     * 圆的半径 单位 px
     */
    public int getCircleRadius() {
        // The integer division happens first: 26 / 2 = 13 dp, which is 39 px at 480 dpi.
        return dpToPx(diameterDp / 2);
    }

    public void setCircleColorHole(@ColorInt int color) {
        holeView.setBackgroundColor(color);
    }
}
