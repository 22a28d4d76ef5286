/*
 * Draws a background ring centred in the view, then takes the items in order and paints each one's
 * arc clockwise from the top, each arc starting where the previous one ended. setStatisticalItems
 * is the entry point: it stores the list and either redraws at once or runs a 0-to-1 animator
 * whose value scales every sweep, so all arcs grow together. The size, colour and mode setters
 * only store values, which show on the next draw. useAnimation must be set before the items are
 * given for them to animate.
 */
package com.talvaro.boss8quan.same.widget.circleStatisticalView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring split into arcs, one per item in proportion to its progress, with a dot and the item's
 * top and bottom texts beside each arc (only the ring when onlyCircle is set).
 */
public class CircleStatisticalView extends View {

    public interface AnimationListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<CircleStatisticalConfig> items = new ArrayList<>();
    /**
     * Sizes are in pixels; fraction is the share of every arc drawn so far, and it is 1 outside an
     * animation.
     */
    private float circleRadius = 150, strokeWidth = 40, dotRadius = 8, fraction = 1;
    private int circleBackgroundColor = Color.LTGRAY;
    private boolean useAnimation, onlyCircle;
    private AnimationListener listener;
    private ValueAnimator animator;

    public CircleStatisticalView(Context context) {
        this(context, null);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28);
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    public void setOnlyCircle(boolean onlyCircle) {
        this.onlyCircle = onlyCircle;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
    }

    public void setCircleBackgroundColor(int color) {
        this.circleBackgroundColor = color;
    }

    public void setOnAnimationListeners(AnimationListener listener) {
        this.listener = listener;
    }

    public void setStatisticalItems(ArrayList<CircleStatisticalConfig> items) {
        // A null list becomes empty, so onDraw shows only the background ring.
        this.items = items == null ? new ArrayList<>() : items;
        if (!useAnimation) {
            // Forcing fraction back to 1 draws arcs whole even if an earlier animation stopped
            // partway.
            fraction = 1;
            invalidate();
            return;
        }
        // Cancelling a still-running animator keeps two from writing fraction at once; its
        // listener then hears onAnimationCancel followed by onAnimationEnd.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) listener.onAnimationCancel(animation);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleBackgroundColor);
        canvas.drawCircle(cx, cy, circleRadius, paint);
        float start = -90;
        for (CircleStatisticalConfig item : items) {
            // Progress is a share of the full circle: 0.25 gives 90 degrees at fraction 1 and 45
            // degrees at fraction 0.5.
            float sweep = 360 * item.getProgress() * fraction;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(item.getMarkColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            // Arcs of zero length get no dot and no text.
            if (!onlyCircle && sweep > 0) {
                // The label sits at the arc's middle angle, one stroke width beyond the radius;
                // for example, start -90 and sweep 90 give -45, which is upper right on the
                // canvas.
                double mid = Math.toRadians(start + sweep / 2);
                float r = circleRadius + strokeWidth, x = cx + (float) (Math.cos(mid) * r), y = cy + (float) (Math.sin(mid) * r);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, dotRadius, paint);
                // Labels on the left half are right-aligned and shifted two dot radii left, so
                // text always grows away from the ring.
                paint.setTextAlign(x < cx ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float tx = x + (x < cx ? -dotRadius * 2 : dotRadius * 2);
                canvas.drawText(item.getTopMarkText(), tx, y - 4, paint);
                // The top text keeps the mark colour and the bottom text is grey; the next item
                // sets its own colour again.
                paint.setColor(Color.GRAY);
                canvas.drawText(item.getBottomMarkText(), tx, y + paint.getTextSize(), paint);
            }
            start += sweep;
        }
    }
}
