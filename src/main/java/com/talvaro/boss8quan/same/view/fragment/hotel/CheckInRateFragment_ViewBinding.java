/*
 * Connects CheckInRateFragment to its inflated layout. The constructor finds and casts each bound
 * view into the fragment's fields and routes clicks on the two tabs and the area view to the
 * fragment's onClick. It keeps those three views so unbind can detach their listeners, and a
 * second unbind throws.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

public class CheckInRateFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private CheckInRateFragment target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View leftView;
    private View rightView;
    private View chooseAreaView;

    public CheckInRateFragment_ViewBinding(final CheckInRateFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        leftView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
        // onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
        target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
        chooseAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The chart must be a LineCircleChart in the layout, or the typed lookup fails.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineCircleChart.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, then every bound field, then the stored click listeners.
        CheckInRateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_right = null;
        target.tv_num = null;
        target.tv_choose_area = null;
        target.mLineChart = null;
        target.tv_tip = null;

        // Removing the listeners releases their hold on the fragment, which each anonymous
        // listener captured as target.
        this.leftView.setOnClickListener(null);
        this.leftView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.chooseAreaView.setOnClickListener(null);
        this.chooseAreaView = null;
    }
}
