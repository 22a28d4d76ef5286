/*
 * Binds ExpendDetailsActivity's views and click handlers. The constructor looks up each required
 * view in source, stores it in the activity's fields, and routes taps on btn1, btn2 and
 * fl_time_on_board_flag to target.onClick through debounced listeners. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class ExpendDetailsActivity_ViewBinding implements Unbinder {
    private ExpendDetailsActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners. viewRateSort
     * has no matching field in the activity.
     */
    private View viewBtn1;
    private View viewBtn2;
    private View viewRateSort;

    public ExpendDetailsActivity_ViewBinding(final ExpendDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string is
        // used to build that error message.
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        viewBtn1 = view;
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding a click to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        viewBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views take no clicks, so each is looked up and cast in a single call and not kept
        // for unbinding.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_time_on_board_flag, "method 'onClick'");
        viewRateSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpendDetailsActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btn1 = null;
        target.btn2 = null;
        target.tv_date = null;
        target.tv_cost = null;
        target.tv_info_title = null;
        target.tv_rate = null;
        // Removing the listeners drops their references to the activity, since each anonymous
        // listener holds the target.
        viewBtn1.setOnClickListener(null);
        viewBtn2.setOnClickListener(null);
        viewBtn1 = null;
        viewBtn2 = null;
        viewRateSort.setOnClickListener(null);
        viewRateSort = null;
    }
}
