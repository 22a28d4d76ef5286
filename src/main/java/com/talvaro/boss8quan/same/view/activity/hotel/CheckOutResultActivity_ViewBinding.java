/*
 * Binds CheckOutResultActivity's three display views by id and routes btn_back clicks to onClick
 * through DebouncingOnClickListener. unbind nulls the fields and detaches the listener, and may
 * run only once.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class CheckOutResultActivity_ViewBinding implements Unbinder {
    private CheckOutResultActivity target;

    private View viewBack;

    public CheckOutResultActivity_ViewBinding(final CheckOutResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong class.
        target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // btn_back has no field; only its click listener is set, and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckOutResultActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.iv_flag = null;
            target.tv_result = null;
            target.tv_tip = null;

        // Detaching the listener drops the button's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
