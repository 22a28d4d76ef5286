/*
 * Fills the store fields of the activity's window from a StoreInfoBean and wires the edit button;
 * it keeps only the activity and finds each view anew on every call.
 */
package com.talvaro.boss8quan.same.delegate;

import android.app.Activity;
import android.view.View;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.StoreInfoBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

/** The store-details block of the bank-card page: shows a StoreInfoBean and offers an edit button. */
public class BasicInfoDelegate {
    private final Activity activity;

    public BasicInfoDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setData(StoreInfoBean info) {
        // A null bean leaves the shown text untouched.
        if (info == null) return;
        // Views are searched from the decor view, so they must be in the activity's own window.
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.basic_name, info.site_name);
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.basic_address, info.site_address);
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.basic_contact, info.contact);
        ViewUtil.setTextById(activity.getWindow().getDecorView(), R.id.basic_phone, info.contact_phone);
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
        ViewUtil.findView(activity, R.id.basic_edit).setOnClickListener(listener);
    }
}
