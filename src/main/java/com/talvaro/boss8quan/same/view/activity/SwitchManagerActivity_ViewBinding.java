/*
 * Binds SwitchManagerActivity's ll_empty field to the required LinearLayout with id ll_empty in
 * the given source view, and sets it back to null on unbind.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talvaro.boss8quan.R;

public class SwitchManagerActivity_ViewBinding implements Unbinder {
    private SwitchManagerActivity target;

    public SwitchManagerActivity_ViewBinding(SwitchManagerActivity target, View source) {
        this.target = target;

        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SwitchManagerActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ll_empty = null;
        }
    }
}
