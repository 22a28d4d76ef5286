package com.talvaro.boss8quan.same.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/** The mark drawn on the chosen day of BillActivity's income chart (its look is the layout given). */
public class BillMarkerView extends MarkerView {
    public BillMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
