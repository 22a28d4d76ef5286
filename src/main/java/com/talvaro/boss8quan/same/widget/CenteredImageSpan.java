/*
 * Draws the span's drawable centred vertically on the text line rather than sitting on the
 * baseline.
 */
package com.talvaro.boss8quan.same.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is (2y + ascent + descent) / 2. For example, y=100, ascent=-30 and
        // descent=10 give 90, so a 40 px tall drawable starts at 70.
        int transY = ((y+ y + fm.descent + fm.ascent) / 2) - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
