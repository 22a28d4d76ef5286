package com.talvaro.boss8quan.same.widget.circleStatisticalView;

import android.animation.Animator;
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
 * A ring split into arcs, one per CircleStatisticalConfig (its progress is its share of the ring), drawn
 * over a background ring; each arc gets a dot and its top/bottom mark texts outside the ring unless only the
 * ring is wanted. New items grow in with an animation whose start and end are reported to the listener.
 */
public class CircleStatisticalView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<CircleStatisticalConfig> items = new ArrayList<>();
    private boolean useAnimation, onlyCircle;
    private float circleRadius = 150, strokeWidth = 30, dotRadius = 8, sweep = 1;
    private int circleBackgroundColor = Color.LTGRAY;
    private AnimationListener listener;

    public interface AnimationListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);
    }

    public CircleStatisticalView(Context context) {
        super(context);
    }

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatisticalItems(List<CircleStatisticalConfig> items) {
        this.items = items == null ? new ArrayList<CircleStatisticalConfig>() : items;
        if (!useAnimation) {
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(600);
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                if (listener != null) listener.onAnimationStart(a);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) listener.onAnimationEnd(a);
            }

            @Override
            public void onAnimationCancel(Animator a) {
                if (listener != null) listener.onAnimationCancel(a);
            }
        });
        animator.start();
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

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, start = -90;
        oval.set(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleBackgroundColor);
        canvas.drawOval(oval, paint);
        for (CircleStatisticalConfig c : items) {
            float angle = 360 * c.getProgress() * sweep;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(c.getMarkColor());
            canvas.drawArc(oval, start, angle, false, paint);
            if (!onlyCircle) {
                double mid = Math.toRadians(start + angle / 2);
                float r = circleRadius + strokeWidth, x = cx + (float) (r * Math.cos(mid)), y = cy + (float) (r * Math.sin(mid));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, dotRadius, paint);
                paint.setTextSize(strokeWidth);
                paint.setTextAlign(x < cx ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(c.getTopMarkText(), x, y - dotRadius * 2, paint);
                canvas.drawText(c.getBottomMarkText(), x, y + dotRadius * 2 + strokeWidth, paint);
            }
            start += angle;
        }
    }
}
