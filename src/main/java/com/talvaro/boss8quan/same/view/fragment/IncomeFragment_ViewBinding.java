/*
 * Binds the view with id problem into the target's problemView after the base bindings, and clears
 * it again on unbind.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.fragment.base.DutyFragment_ViewBinding;

public class IncomeFragment_ViewBinding<T extends IncomeFragment> extends DutyFragment_ViewBinding<T> {
    public IncomeFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.problemView = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problemView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target must be read before super.unbind(), because the base class sets this.target
        // to null.
        T target = this.target;

        super.unbind();

        target.problemView = null;
    }
}
