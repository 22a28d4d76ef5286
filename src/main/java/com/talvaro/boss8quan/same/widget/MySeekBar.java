/*
 * A SeekBar that draws a bitmap marker with the progress text above the track. The constructor
 * reads the image, text color and text size from attributes, decodes the bitmap, and pads the view
 * so the track starts half a bitmap in and sits below the bitmap plus 9 dp. Each onDraw recomputes
 * the text and its baseline, draws the bitmap and text at the current progress position, then lets
 * super draw the track. Touch events are refused, so the bar only shows values set in code.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;

public class MySeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    /**
     * Used when no image attribute is given.
     */
    private int imageResId = R.mipmap.ic_logo;
    private float bitmapWidth;
    private float bitmapHeight;
    private int textColor;
    private float textSize;
    private Bitmap thumbBitmap;
    private Rect bounds;  //含有进度条的矩形
    private String percentText;
    Paint paint;
    private float textY;//文本的Y坐标
    private float textWidth;//文本测量宽度
    private int gravity;
    private Paint.FontMetrics fontMetrics;

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MySeekBar, defStyleAttr, 0);
        int n = ta.getIndexCount();

        int attr = 0;
        // getIndexCount only covers attributes actually set. Unset ones keep their initial values, and the
        // fallbacks passed to the getters never apply. The image attribute must name a decodable
        // bitmap, or getImgWH fails on a null bitmap.
        for (int i = 0; i < n; i++) {
            attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    imageResId = ta.getResourceId(attr, R.mipmap.ic_logo);
                    break;
                case 1:
                    textColor = ta.getColor(attr, 0xffffffff);
                    break;
                case 2:
                    textSize = ta.getDimension(attr, 15);
                    break;
            }
        }
        ta.recycle();
        getImgWH();
        //绘制文字初始化
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // Half the bitmap width of padding on each side lets the bitmap's center line up with the
        // track ends at 0 and at max.
        int paddingLeft = (int) Math.ceil(bitmapWidth) / 2;
        int paddingRight = (int) Math.ceil(bitmapWidth) / 2;
        int paddingTop = (int) Math.ceil(bitmapHeight) + (int) (dpToPx(9));
        int paddingBottom = 0;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        //文字的坐标
        //文字居中
        gravity = 4352;
    }


    private void updateTextPosition() {
        fontMetrics = paint.getFontMetrics();
        //文本
        percentText = getProgress() + "%";
        textWidth = paint.measureText(percentText);
        // Baseline that centers the text's ascent-to-descent box on the bitmap's vertical middle:
        // half the bitmap height plus half the text height, minus the descent.
        float h = bitmapHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        switch (gravity) {
            //这边为了方便显示 把可能不会自定义的也加上了
            //居中
            case 257:
            case 272:
            case 4352:
                textY = h;
                break;
            //从最底下开始往上
            case 1048577:
            case 1048592:
            case 1052672:
                // Puts the bottom of the text on the bitmap's bottom edge.
                textY = bitmapHeight - fontMetrics.bottom;
                break;
            //字体最顶部
            case 65537:
            case 65552:
            case 69632:
                // ascent is negative, so this puts the top of the text at y = 0.
                textY = -fontMetrics.ascent;
                break;
        }
    }

    private void getImgWH() {
        // decodeResource returns null for a resource that is not a bitmap, and the next line then
        // fails.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
        bitmapWidth = thumbBitmap.getWidth();
        bitmapHeight = thumbBitmap.getHeight();
    }


    public float dpToPx(float dpValue) {
        return dpValue * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            updateTextPosition();
            bounds = getProgressDrawable().getBounds();//进度条的矩形,padding的影响
            //W就是图片起始移动的刻度,但是底层没有进行图片偏移,在上层绘制时修改
            float w = getProgress() * bounds.width() / getMax();
            // Same offset plus half the difference between the bitmap and text widths, which
            // centers the text inside the bitmap.
            float textW = 0.0F + getProgress() * bounds.width() / getMax() + (bitmapWidth - textWidth) / 2f;
            canvas.drawBitmap(thumbBitmap, w, 0, paint);
            canvas.drawText(percentText, textW,
                    (float) (textY + 0 + (bitmapHeight / 2F * 0.16 - DensityUtil.dpToPx(3.0F))), paint);
            // super draws last, so the track and thumb are painted after the bitmap and text.
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the touch stream, so the user cannot drag the bar.
        return false;
    }
}
