// Stand-in for MPAndroidChart: colour constants.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** "No colour": a hole of this colour is left transparent. */
    public static final int COLOR_NONE = 0x00112233;
}
