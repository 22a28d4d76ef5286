/*
 * Fills WithdrawActivity's banner field from the view with the banner id in the source tree.
 * unbind nulls the field and clears target; a second unbind throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.youth.banner.Banner;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
    protected T target;

    public WithdrawActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The banner is required; if the id is missing, the error names the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.banner = null;

        this.target = null;
    }
}
