/*
 * Returns a tinted rectangle without loading the image; its width is the editor's inner width and
 * its height is 9/16 of that.
 */
package com.talvaro.boss8quan.same.widget.riceEdit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/** Gives an image of a post's HTML the editor's width, as a 16:9 placeholder block. */
public class RichImageHandler implements Html.ImageGetter {
    private final Context context;
    private final RichEditText editText;

    public RichImageHandler(Context context, RichEditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public Drawable getDrawable(String source) {
        int width = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
        // Before layout the width is 0, so 300dp is used instead: at density 2 the block is 600 by
        // 337 pixels.
        if (width <= 0) width = (int) (300 * context.getResources().getDisplayMetrics().density);
        Drawable d = new ColorDrawable(0xFFE3EDFB);
        d.setBounds(0, 0, width, width * 9 / 16);
        return d;
    }
}
