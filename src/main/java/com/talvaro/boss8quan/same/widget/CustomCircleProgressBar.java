/*
 * Draws a ring as a full circle stroked in the inside color, then an arc in the outside color
 * whose sweep is progress over maxProgress times 360 degrees, starting at the angle picked by the
 * direction attribute. Colors, radius, stroke width, progress, max and direction come from styled
 * attributes, with dp-based defaults. setProgress clamps the value and hands it to
 * animateProgress, which replays from zero and writes each frame into progress before redrawing,
 * so onDraw always paints the current frame. onMeasure sizes the view to fit the ring when no
 * exact size is given.
 */
package com.talvaro.boss8quan.same.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;

public class CustomCircleProgressBar extends View {
    private int outsideColor;
    private float outsideRadius;

    private int insideColor;

    private int progressTextColor;
    private float progressTextSize;
    private float progressWidth;
    /**
     * Holds the value being drawn. During an animation this is the current frame, not the
     * requested target, so getProgress returns intermediate values until the animator ends.
     */
    private float progress;
    private int maxProgress;
    /**
     * Index resolved through DirectionEnum.angleOf. The default 3 maps to BOTTOM, which is 90
     * degrees.
     */
    private int direction;
    private ValueAnimator animator;
    private Paint paint;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the CustomCircleProgressBar styleable array, and each
        // getter falls back to the given default when the attribute is unset. recycle must come
        // after the last read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar,
                defStyleAttr, 0);
        outsideColor = typedArray.getColor(3,
                ContextCompat.getColor(getContext(), R.color.door_ring_outside));
        outsideRadius = typedArray.getDimension(4,
                DensityUtil.dpToPx(getContext(), 60.0F));
        insideColor = typedArray.getColor(1,
                ContextCompat.getColor(getContext(), R.color.door_ring_inside));
        progressTextColor = typedArray.getColor(6,
                ContextCompat.getColor(getContext(), R.color.door_ring_outside));
        progressTextSize = typedArray.getDimension(7,
                DensityUtil.dpToPx(getContext(), 14.0F));
        progressWidth = typedArray.getDimension(8,
                DensityUtil.dpToPx(getContext(), 10.0F));
        // The default of 50 against a max of 100 draws a half ring, a 180 degree sweep, before any
        // setProgress call.
        progress = typedArray.getFloat(5, 50);
        maxProgress = typedArray.getInt(2, 100);
        direction = typedArray.getInt(0, 3);
        typedArray.recycle();
        paint = new Paint();
    }

    /**
     * Every call restarts from zero rather than from the current value. The previous animator is
     * cancelled so two animators never both write progress, then a linear run from 0 to the target
     * starts after a 500 ms delay and lasts 2000 ms.
     */
    private void animateProgress(float progress) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(0, progress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CustomCircleProgressBar.this.progress = (float) animation.getAnimatedValue();
                // Schedules onDraw so each frame's new progress value is painted.
                postInvalidate();
            }
        });
        animator.setStartDelay(500);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Example: progress 37.9 of max 50 gives 0.758 * 100 = 75.8, which the int cast truncates to
     * "75%".
     */
    private String getProgressText() {
        return (int) ((progress / maxProgress) * 100) + "%";
    }

    public int getInsideColor() {
        return insideColor;
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    public int getOutsideColor() {
        return outsideColor;
    }

    public float getOutsideRadius() {
        return outsideRadius;
    }

    public synchronized float getProgress() {
        return progress;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both the x and y of the center come from the width. The ring is therefore centered
        // horizontally and sits that same distance from the top, so it is centered both ways only
        // in a square view.
        int center = getWidth() / 2;
        //所有内容的半径
        float radius = outsideRadius;

        paint.setColor(insideColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        // The stroke is centered on the radius, so it extends progressWidth/2 inside and outside
        // the circle; onMeasure's extra progressWidth leaves room for this.
        canvas.drawCircle(center, center, outsideRadius, paint);

        paint.setColor(outsideColor);
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);

        // Angles are in degrees, clockwise from 3 o'clock. With useCenter false and the STROKE
        // style, only the arc band is drawn. Example: direction 1 (TOP, 270) with progress 25 of
        // 100 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        canvas.drawArc(oval, DirectionEnum.angleOf(direction), (progress / maxProgress) * 360.0F, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // An EXACTLY spec keeps the given size. Otherwise the size is the ring's outer diameter,
        // e.g. radius 60 dp and stroke 10 dp give 2*60+10 = 130 dp.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = (int) (2 * outsideRadius + progressWidth);
        }
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = (int) (2 * outsideRadius + progressWidth);
        }
        setMeasuredDimension(width, height);
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    /**
     * Only negative values are rejected. The new max applies at the next draw; no redraw is
     * requested here.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    /**
     * Values above max are clamped, so 150 with max 100 animates to 100. The field itself is not
     * set here; animateProgress moves it frame by frame.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        animateProgress(progress);
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * Maps the direction attribute value to the arc's start angle. The stored index is matched,
     * not the ordinal, though here the two are equal.
     */
    enum DirectionEnum {
        LEFT(0, 180),
        TOP(1, 270),
        RIGHT(2, 0),
        BOTTOM(3, 90);

        private final int index;
        private final float angle;

        DirectionEnum(int index, float angle) {
            this.index = index;
            this.angle = angle;
        }

        /**
         * Scans all four constants in order. An index that matches none falls back to RIGHT, so
         * the result is never null.
         */
        public static DirectionEnum fromIndex(int index) {
            for (DirectionEnum tex : DirectionEnum.values()) {
                if (tex.matchesIndex(index)) {
                    return tex;
                }
            }
            return RIGHT;
        }

        public static float angleOf(int index) {
            DirectionEnum direction = fromIndex(index);
            // Example: index 4 matches nothing, so it yields RIGHT's 0 degrees.
            return direction == null ? 0 : direction.getAngle();
        }

        public float getAngle() {
            return angle;
        }

        public boolean matchesIndex(int index) {
            return this.index == index;
        }
    }
}
