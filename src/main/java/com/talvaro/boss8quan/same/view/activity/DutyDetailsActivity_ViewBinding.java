/*
 * Finds the body layout and the cashier bar RecyclerView in source and stores them into the
 * DutyDetailsActivity fields; unbind nulls them and throws if it is called a second time.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class DutyDetailsActivity_ViewBinding implements Unbinder {
    private DutyDetailsActivity target;

    public DutyDetailsActivity_ViewBinding(DutyDetailsActivity target, View source) {
        this.target = target;

        target.cl_body = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'cl_body'", ConstraintLayout.class);
        target.recyclerBars = Utils.findRequiredViewAsType(source, R.id.recycler_bars, "field 'recyclerBars'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DutyDetailsActivity target = this.target;
        // target is nulled right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_body = null;
        target.recyclerBars = null;

    }
}
