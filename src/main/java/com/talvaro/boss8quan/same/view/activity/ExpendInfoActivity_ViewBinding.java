/*
 * Binds six header views by id from the source view into ExpendInfoActivity's fields, and unbind
 * clears those fields again. findRequiredViewAsType throws when a view is missing or of the wrong
 * type, naming the field in the message.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class ExpendInfoActivity_ViewBinding implements Unbinder {
    private ExpendInfoActivity target;

    public ExpendInfoActivity_ViewBinding(ExpendInfoActivity target, View source) {
        this.target = target;

        target.tv_before_cost = Utils.findRequiredViewAsType(source, R.id.tv_before_cost, "field 'tv_before_cost'", TextView.class);
        target.ivIncomeFlag = Utils.findRequiredViewAsType(source, R.id.iv_income_flag, "field 'ivIncomeFlag'", ImageView.class);
        target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvIncomeBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_before_title, "field 'tvIncomeBeforeTitle'", TextView.class);
        target.tvIncomeBefore = Utils.findRequiredViewAsType(source, R.id.tv_income_before, "field 'tvIncomeBefore'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpendInfoActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to these views.
        target.tv_before_cost = null;
        target.ivIncomeFlag = null;
        target.tvIncomeTitle = null;
        target.tvIncome = null;
        target.tvIncomeBeforeTitle = null;
        target.tvIncomeBefore = null;
    }
}
