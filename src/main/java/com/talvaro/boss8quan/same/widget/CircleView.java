/*
 * Draws a ring progress indicator with a bold center label and optional smaller labels above and
 * below it. Colors, stroke width, text sizes and the three strings come from styleable attributes
 * at construction; onMeasure sizes the view as a square from its width and precomputes the arc
 * bounds and text baselines that onDraw uses. setValues, setCenterText and setBottomText change
 * state and request a redraw.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.R;

public class CircleView extends View {
    private Paint arcPaint;
    private Paint textPaint;
    private RectF arcRect;


    /**
     * The arc starts at the top of the circle (-90 degrees) and a full sweep is 360 degrees.
     */
    int startAngle = -90;
    int sweepAngle = 360;
    private float maxProgress = 100; //最大进度
    private float progress;
    private String centerText;
    private String topText;
    private String bottomText;

    //字体大小
    private int centerTextSize;
    private int topTextSize;
    private int bottomTextSize;
    //绘制位置（居中）
    private float centerTextY;
    private float topTextY;
    private float bottomTextY;
    private float centerX;

    private int textColor;//字体的颜色;
    private int bgColor;//圆环的颜色;
    private int progressColor;//进度的颜色;
    private int strokeWidth;//圆弧的宽度;
    private int size = 0;//控件的大小

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        //获取自定义属性和默认值
        textColor = arr.getColor(7, Color.WHITE);
        // Attribute positions are indices into the CircleView styleable array, so they must follow
        // the order of its declared attributes.
        bgColor = arr.getColor(6, Color.parseColor("#20FFFFFF"));
        progressColor = arr.getColor(4, Color.WHITE);
        strokeWidth = arr.getDimensionPixelSize(5, DensityUtil.dpToPx(8));
        centerTextSize = arr.getDimensionPixelSize(3, DensityUtil.sp2px(40));
        topTextSize = arr.getDimensionPixelSize(9, DensityUtil.sp2px(14));
        bottomTextSize = arr.getDimensionPixelSize(1, DensityUtil.sp2px(14));
        bottomText = arr.getString(0);
        topText = arr.getString(8);
        centerText = arr.getString(2);
        //圆弧画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF();
        //文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Sets the center size now, so the font metrics that onMeasure reads before any draw
        // reflect the center text.
        setupTextPaint();
        arr.recycle();
    }

    /**
     * Called from the constructor and at the start of every draw; the reset is needed because the
     * bottom and top branches in onDraw leave the paint at their own size and style.
     */
    private void setupTextPaint() {
        textPaint.setTextSize(centerTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画百分比背景
        arcPaint.setColor(bgColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
        //画进度
        arcPaint.setColor(progressColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Sweep is proportional to progress over max; e.g. max 100 and progress 25 give 90
        // degrees, drawn clockwise from the top over the full background ring.
        canvas.drawArc(arcRect, startAngle, sweepAngle * progress / maxProgress, false, arcPaint);
        //画 主要文本 文本
        setupTextPaint();
        if (TextUtils.isEmpty(centerText)) {
            // An empty center text is replaced with "0" and kept in the field.
            centerText = "0";
        }
        canvas.drawText(centerText, centerX, centerTextY, textPaint);
        //底部文本
        if (!TextUtils.isEmpty(bottomText)) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            canvas.drawText(bottomText, centerX, bottomTextY, textPaint);//绘制
        }
        //顶部文本
        if (!TextUtils.isEmpty(topText)) {
            textPaint.setTextSize(topTextSize);
            canvas.drawText(topText, centerX, topTextY, textPaint);//绘制
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int labelTextHeight;
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        size = MeasureSpec.getSize(widthMeasureSpec);
        // Insetting by half the stroke width plus one pixel keeps the stroked ring inside the
        // view.
        int mRingWidthOffset = strokeWidth >> 1;
        arcRect.left = getPaddingLeft() + mRingWidthOffset + 1;
        arcRect.top = getPaddingTop() + mRingWidthOffset + 1;
        arcRect.bottom = size - mRingWidthOffset - getPaddingBottom() - 1;
        arcRect.right = size - mRingWidthOffset - getPaddingRight() - 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        labelTextHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
        // Worked example: size 200, labelTextHeight 50 and fm.bottom 10 give centerTextY 125 - 10
        // = 115, topTextY 57.5 and bottomTextY 200 + 12.5 - 57.5 = 155.
        centerTextY = (size + labelTextHeight) / 2.0f - fm.bottom;
        centerX = (arcRect.left + arcRect.right) / 2f;
        topTextY = centerTextY / 2f;
        bottomTextY = size + labelTextHeight / 2f / 2f - topTextY;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    /** The ring shows value out of max. */
    public void setValues(float max, float value) {
        this.maxProgress = max;
        this.progress = value;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }
}
