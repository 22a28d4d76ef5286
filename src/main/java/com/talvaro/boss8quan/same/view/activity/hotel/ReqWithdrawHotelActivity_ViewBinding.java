/*
 * Binds ReqWithdrawHotelActivity's views with Butter Knife: the constructor finds each required
 * view in the source view, casts it to the field's declared type, stores it on the activity, and
 * sends clicks on the four click ids to the activity's onClick. unbind undoes this by nulling the
 * activity's fields and removing the listeners, and it may run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class ReqWithdrawHotelActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which marks the bindings as cleared.
     */
    private ReqWithdrawHotelActivity target;

    /**
     * The four click views are kept here so unbind can detach their listeners; the hint view has
     * no field on the activity, so this is its only reference.
     */
    private View viewWithdrawAll;
    private View viewDeleteIc;
    private View viewSureBtn;
    private View viewHint;

    public ReqWithdrawHotelActivity_ViewBinding(final ReqWithdrawHotelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.bankIc = Utils.findRequiredViewAsType(source, R.id.bank_ic, "field 'bankIc'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bankCardName'", TextView.class);
        target.editCash = Utils.findRequiredViewAsType(source, R.id.edit_cash, "field 'editCash'", EditText.class);
        target.withdrawMostCash = Utils.findRequiredViewAsType(source, R.id.withdraw_most_cash, "field 'withdrawMostCash'", TextView.class);
        // Views that are both a field and a click target are found once and then cast, so the same
        // view carries the field and the listener.
        view = Utils.findRequiredView(source, R.id.withdraw_all, "field 'withdrawAll' and method 'onClick'");
        target.withdrawAll = Utils.castView(view, R.id.withdraw_all, "field 'withdrawAll'", TextView.class);
        viewWithdrawAll = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.withdrawErrorTip = Utils.findRequiredViewAsType(source, R.id.withdraw_error_tip, "field 'withdrawErrorTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_ic, "field 'deleteIc' and method 'onClick'");
        target.deleteIc = Utils.castView(view, R.id.delete_ic, "field 'deleteIc'", ImageView.class);
        viewDeleteIc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        viewSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
        target.maxMoneyTv = Utils.findRequiredViewAsType(source, R.id.max_money_tv, "field 'maxMoneyTv'", TextView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.money_numb = Utils.findRequiredViewAsType(source, R.id.money_numb, "field 'money_numb'", TextView.class);
        target.freeze_tv = Utils.findRequiredViewAsType(source, R.id.freeze_tv, "field 'freeze_tv'", TextView.class);
        target.money_freeze = Utils.findRequiredViewAsType(source, R.id.money_freeze, "field 'money_freeze'", TextView.class);
        target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
        target.money_withdraw = Utils.findRequiredViewAsType(source, R.id.money_withdraw, "field 'money_withdraw'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The hint view is looked up only for its click handler and is never stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
        viewHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReqWithdrawHotelActivity target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankIc = null;
        target.bankName = null;
        target.bankCardName = null;
        target.editCash = null;
        target.withdrawMostCash = null;
        target.withdrawAll = null;
        target.withdrawErrorTip = null;
        target.deleteIc = null;
        target.sureBtn = null;
        target.fl_btn_bg = null;
        target.maxMoneyTv = null;
        target.money_tv = null;
        target.money_numb = null;
        target.freeze_tv = null;
        target.money_freeze = null;
        target.withdraw_tv = null;
        target.money_withdraw = null;
        target.tv_tip = null;

        // The listeners hold the activity through the captured target, so removing them lets the
        // views stop referencing it once the activity is gone.
        viewWithdrawAll.setOnClickListener(null);
        viewWithdrawAll = null;
        viewDeleteIc.setOnClickListener(null);
        viewDeleteIc = null;
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
        viewHint.setOnClickListener(null);
        viewHint = null;
    }
}
