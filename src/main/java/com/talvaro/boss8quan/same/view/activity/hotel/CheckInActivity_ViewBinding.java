/*
 * Connects CheckInActivity to its layout. It finds the two tab TextViews in source, stores them in
 * the activity's fields, and routes their clicks to the activity's onClick through
 * DebouncingOnClickListener. unbind reverses all of this and may run only once.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class CheckInActivity_ViewBinding implements Unbinder {
    private CheckInActivity target;

    private View viewCheckInInfo;

    private View viewCheckInRate;

    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_check_in_info, "field 'tv_check_in_info' and method 'onClick'");
        target.tv_check_in_info = Utils.castView(view, R.id.tv_check_in_info, "field 'tv_check_in_info'", TextView.class);
        // The view is kept so that unbind can detach its listener.
        viewCheckInInfo = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same steps as for the info tab: find the view, cast it into the field, keep it, and set
        // a click listener.
        view = Utils.findRequiredView(source, R.id.tv_check_in_rate, "field 'tv_check_in_rate' and method 'onClick'");
        target.tv_check_in_rate = Utils.castView(view, R.id.tv_check_in_rate, "field 'tv_check_in_rate'", TextView.class);
        viewCheckInRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckInActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.tv_check_in_info = null;
            target.tv_check_in_rate = null;

        // Detaching the listeners drops the views' references to the activity.
        viewCheckInInfo.setOnClickListener(null);
        viewCheckInInfo = null;
        viewCheckInRate.setOnClickListener(null);
        viewCheckInRate = null;
    }
}
