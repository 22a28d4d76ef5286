/*
 * Draws a horizontal rounded bar whose filled part is progress over maxProgress, with one label
 * above it and one below, both centered on the view. Colors, sizes, gaps and label text come from
 * attributes. onMeasure caches the padding and view size, and onDraw uses those cached values to
 * place everything. The progress setters store the target; except in the zero cases,
 * animateProgress replays from 0 to that target, writing each frame back into progress and
 * invalidating.
 */
package com.talvaro.boss8quan.same.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvaro.boss8quan.R;

public class NumberBar extends View {
    private int backgroundColor;
    private int progressColor;
    private int bottomTextColor;
    private int topTextColor;

    private int bottomTextSize;
    private int topTextSize;

    private int topTextGap;
    private int bottomTextGap;

    /**
     * The target value, which the animation also overwrites on every frame.
     */
    private float progress = 0;
    private float maxProgress = 100;

    /**
     * Set in onMeasure. onDraw relies on these cached values rather than on getWidth and
     * getHeight.
     */
    private int viewWidth;
    private int viewHeight;
    private int barHeight;

    private String topText;
    private String bottomText;

    private Paint barPaint;
    private Paint topTextPaint;
    private Paint bottomTextPaint;

    private Rect topTextBounds;
    private Rect bottomTextBounds;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private ValueAnimator progressAnimator;

    public NumberBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Init default values
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NumberBar);
        backgroundColor = typedArray.getColor(2, Color.GRAY);
        progressColor = typedArray.getColor(1, Color.BLUE);
        bottomTextColor = typedArray.getColor(4, Color.GRAY);
        topTextColor = typedArray.getColor(8, Color.GRAY);
        // Dimensions are read as whole pixels. The defaults convert 10 dp and 14 sp through the
        // display metrics.
        barHeight = typedArray.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        topTextSize = typedArray.getDimensionPixelSize(10, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        bottomTextSize = typedArray.getDimensionPixelSize(6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        bottomTextGap = typedArray.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        topTextGap = typedArray.getDimensionPixelSize(9, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

        // May be null; measureTexts substitutes "0".
        topText = typedArray.getString(7);
        bottomText = typedArray.getString(3);

        barPaint = new Paint();
        barPaint.setColor(backgroundColor);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(1);// 设置画笔粗细
        barPaint.setAntiAlias(true);

        topTextPaint = new Paint();
        topTextPaint.setTextSize(topTextSize);
        topTextPaint.setColor(topTextColor);
        topTextPaint.setAntiAlias(true);

        bottomTextPaint = new Paint();
        bottomTextPaint.setTextSize(bottomTextSize);
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setAntiAlias(true);

        typedArray.recycle();
    }

    /**
     * Runs on every draw, so label changes from the setters are measured fresh. A null label is
     * replaced by "0" and stays that way.
     */
    private void measureTexts() {
        this.topTextBounds = new Rect();
        if (this.topText == null) {
            this.topText = "0";
        }
        this.topTextPaint.getTextBounds(this.topText, 0, this.topText.length(), this.topTextBounds);
        this.bottomTextBounds = new Rect();
        if (this.bottomText == null) {
            this.bottomText = "0";
        }
        this.bottomTextPaint.getTextBounds(this.bottomText, 0, this.bottomText.length(), this.bottomTextBounds);
    }

    private void animateProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Always runs from 0 to the stored progress over 1200 ms with ValueAnimator's default
        // interpolator. Because each frame overwrites progress, the stored value equals the target
        // only once the animation ends.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, progress);
        progressAnimator = valueAnimator;
        valueAnimator.setDuration(1200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();

    }

    /**
     * A fresh Paint is used so that only the text size matters. The height runs from the font's
     * top to its descent, plus 2 px.
     */
    public int measureTextHeight(float size) {
        Paint p = new Paint();
        p.setTextSize(size);
        Paint.FontMetrics fm = p.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureTexts();

        // The bar is centered vertically in viewHeight; top and bottom padding are not taken into
        // account.
        int y = (viewHeight / 2) - (barHeight / 2);
        // Both horizontal paddings shorten the bar, which is drawn starting at x = paddingLeft.
        int barWidth = viewWidth - paddingLeft - paddingRight;
        barPaint.setColor(backgroundColor);
        RectF rect1 = new RectF();
        rect1.left = paddingLeft;
        rect1.right = paddingLeft + barWidth;
        rect1.top = y;
        rect1.bottom = y + barHeight;
        // A corner radius of half the bar height (integer division) rounds the ends into
        // semicircles.
        canvas.drawRoundRect(rect1, barHeight / 2, barHeight / 2, barPaint);

        barPaint.setColor(progressColor);
        RectF rect2 = new RectF();
        rect2.left = paddingLeft;
        // The fill fraction is capped at 1. On a 300 px bar, progress 150 of 100 fills 300 px and
        // progress 40 of 100 fills 120 px.
        rect2.right = paddingLeft + barWidth * (!(progress / maxProgress >= 1) ? progress / maxProgress : 1);
        rect2.top = y;
        rect2.bottom = y + barHeight;
        canvas.drawRoundRect(rect2, barHeight / 2, barHeight / 2, barPaint);

        // Labels are centered on the full view width, not on the padded bar.
        int topStartX = (viewWidth / 2) - (this.topTextBounds.width() / 2);
        // drawText takes the baseline, so the top label's baseline sits topTextGap above the bar.
        int topStartY = y - topTextGap;
        canvas.drawText(this.topText, topStartX, topStartY, topTextPaint);

        int bottmStartX = (viewWidth / 2) - (this.bottomTextBounds.width() / 2);
        // The baseline sits below the bar by the gap plus half the measured text height.
        int bottomStartY = y + barHeight + bottomTextGap + measureTextHeight(bottomTextSize) / 2;
        canvas.drawText(this.bottomText, bottmStartX, bottomStartY, bottomTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        this.paddingLeft = this.getPaddingLeft();
        this.paddingTop = this.getPaddingTop();
        this.paddingRight = this.getPaddingRight();
        this.paddingBottom = this.getPaddingBottom();

        // The width is taken from the spec size in every mode, so wrap_content gets whatever the
        // parent offers.
        this.viewWidth = widthSize;
        if (heightMode == MeasureSpec.EXACTLY) {
            this.viewHeight = heightSize;
        } else {
            int topTextHeight = measureTextHeight(topTextSize);
            int bottomTextHeight = measureTextHeight(bottomTextSize);
            // Stacks both label heights, the bar, both gaps and the vertical padding.
            this.viewHeight = topTextHeight + bottomTextHeight + barHeight + topTextGap + bottomTextGap + this.paddingTop + this.paddingBottom;
        }
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    public void setBottomText(String text) {
        this.bottomText = text;
        invalidate();
    }

    /**
     * Replays the animation from 0 to the current progress against the new max.
     */
    public void setMaxProgress(int max) {
        this.maxProgress = max;
        if (max == 0 || this.maxProgress == 0) {
            invalidate();
        } else {
            animateProgress();
        }
    }

    /**
     * The running animation is cancelled first so it stops overwriting the new value. Progress 0
     * or max 0 redraws immediately without animating.
     */
    public void setProgress(int progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.progress = progress;
        if (progress == 0 || this.maxProgress == 0) {
            invalidate();
        } else {
            animateProgress();
        }
    }

    /** The bar shows value out of max. */
    public void setProportion(float value, float max) {
        // Sets both values, then always animates.
        this.maxProgress = max;
        this.progress = value;
        animateProgress();
    }

    public void setTopText(String text) {
        this.topText = text;
        invalidate();
    }
}
