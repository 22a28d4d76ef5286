/*
 * A TextView that applies a typeface loaded once from the app assets. The typeface is cached in a
 * static field, so every instance after the first reuses the same Typeface object.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontCustomTextView extends AppCompatTextView {
    public FontCustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = TypefaceHolder.getTypeface(context);
        setTypeface(typeface);
    }

    public static class TypefaceHolder {
        /**
         * Path relative to the assets root. createFromAsset throws if the file is missing.
         */
        private static String fontFileName = "IMPACT.TTF";

        public static Typeface getTypeface(Context context) {
            // The first call creates and stores the typeface; later calls, with any context,
            // return the cached instance.
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontFileName);
            }
            return typeface;
        }

        private static Typeface typeface;

    }
}
