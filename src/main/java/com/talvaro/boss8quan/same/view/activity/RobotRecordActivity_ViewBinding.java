/*
 * Binds RobotRecordActivity's four views from the inflated source view and forwards debounced
 * clicks on tv_bar_name to its onClick. The clicked view is kept in barNameView so that unbind can
 * detach its listener. unbind clears every bound field and may run only once.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class RobotRecordActivity_ViewBinding implements Unbinder {
    private RobotRecordActivity target;

    private View barNameView;

    public RobotRecordActivity_ViewBinding(final RobotRecordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fetched as a plain View first because it serves both the field cast below and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_bar_name, "field 'tv_bar_name' and method 'onClick'");
        target.tv_bar_name = Utils.castView(view, R.id.tv_bar_name, "field 'tv_bar_name'", TextView.class);
        barNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_money_day = Utils.findRequiredViewAsType(source, R.id.tv_money_day, "field 'tv_money_day'", TextView.class);
        target.tv_rebate_month = Utils.findRequiredViewAsType(source, R.id.tv_rebate_month, "field 'tv_rebate_month'", TextView.class);
    }

    @Override
    public void unbind() {
        RobotRecordActivity target = this.target;
        // A second unbind call throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_bar_name = null;
        target.tv_money_day = null;
        target.tv_rebate_month = null;

        barNameView.setOnClickListener(null);
        barNameView = null;
    }
}
