// Stand-in for MPAndroidChart: the legend (the stand-in draws none; callers only switch it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
