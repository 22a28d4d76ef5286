/*
 * Converts dp and sp to pixels with TypedValue.applyDimension. Most methods use the system display
 * metrics, and the int variants round to the nearest pixel.
 */
package com.talvaro.boss8quan.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to pixels (by the system display metrics) and screen sizes.
 */
public class DensityUtil {

    public static float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        // Rounds rather than truncates: at density 1.5, 1 dp gives 1.5 and becomes 2, and 1.5 dp
        // gives 2.25 and becomes 2.
        return Math.round(dp(dp));
    }

    /**
     * Uses the given context's display metrics instead of the system ones.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    /**
     * dp2px and dip2px both just call dpToPx(float).
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }
}
