/*
 * Connects OnlineIncomeActivity's bound fields to views in the layout and routes tv_date clicks to
 * its onClick through a debouncing listener. The constructor fills the fields and keeps the date
 * view. unbind clears the fields and detaches that listener, and it can run only once per binding.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class OnlineIncomeActivity_ViewBinding implements Unbinder {

    private OnlineIncomeActivity target;

    private View dateView;

    public OnlineIncomeActivity_ViewBinding(final OnlineIncomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the view. This one
        // view serves both the tvDate field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        dateView = view;
        // Debouncing ignores a second tap in quick succession, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIncomeFlag = Utils.findRequiredViewAsType(source, R.id.iv_income_flag, "field 'ivIncomeFlag'", ImageView.class);
        target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvIncomeBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_before_title, "field 'tvIncomeBeforeTitle'", TextView.class);
        target.tvIncomeBefore = Utils.findRequiredViewAsType(source, R.id.tv_income_before, "field 'tvIncomeBefore'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineIncomeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.ivIncomeFlag = null;
        target.tvIncomeTitle = null;
        target.tvIncome = null;
        target.tvIncomeBeforeTitle = null;
        target.tvIncomeBefore = null;

        // Detaching the listener drops its reference to the activity.
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
