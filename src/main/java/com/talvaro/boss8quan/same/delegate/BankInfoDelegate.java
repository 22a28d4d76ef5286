/*
 * Fills the bank fields of the activity's window from a BankInfoBean and wires the edit button; it
 * holds only the activity and looks each view up again on every call.
 */
package com.talvaro.boss8quan.same.delegate;

import android.app.Activity;
import android.view.View;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BankInfoBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

/** The bank-card block of the bank-card page: shows a BankInfoBean and offers an edit button. */
public class BankInfoDelegate {
    private final Activity activity;

    public BankInfoDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setData(BankInfoBean info) {
        // A null bean leaves the shown text as it was.
        if (info == null) return;
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.bank_name, info.bank_name);
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.bank_no, info.bank_no);
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.bank_owner, info.bank_owner);
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.union_no, info.union_no);
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
        // The listener replaces any earlier one set on bank_edit.
        ViewUtil.findView(activity, R.id.bank_edit).setOnClickListener(listener);
    }
}
