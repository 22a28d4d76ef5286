/*
 * Connects OnlineIncomeDetailsActivity's bound fields to views in its layout and routes tv_date
 * clicks to onClick through a debouncing listener. The constructor fills every field and keeps the
 * date view. unbind clears every field set here, detaches the listener and throws if the binding
 * was already cleared.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class OnlineIncomeDetailsActivity_ViewBinding implements Unbinder {

    private OnlineIncomeDetailsActivity target;

    private View dateView;

    public OnlineIncomeDetailsActivity_ViewBinding(final OnlineIncomeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.listShowLL = Utils.findRequiredViewAsType(source, R.id.ll_list_show, "field 'listShowLL'", LinearLayout.class);
        target.listNotShowLL = Utils.findRequiredViewAsType(source, R.id.ll_list_not_show, "field 'listNotShowLL'", LinearLayout.class);
        target.downTv = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'downTv'", TextView.class);
        // lockVg is a plain View, so no cast to a widget type is needed.
        target.lockVg = Utils.findRequiredView(source, R.id.vg_lock, "field 'lockVg'");
        // This one view backs both tv_date and the click handler, so it is kept in dateView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        // Debouncing ignores a second tap in quick succession, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_real_income = Utils.findRequiredViewAsType(source, R.id.tv_real_income, "field 'tv_real_income'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineIncomeDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listShowLL = null;
        target.listNotShowLL = null;
        target.downTv = null;
        target.lockVg = null;
        target.tv_date = null;
        target.tv_real_income = null;
        target.tv_pay = null;
        target.tv_refund = null;

        // Removing the listener drops its hold on the target activity.
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
