/*
 * Connects ChooseBindTypeActivity's views to its fields and routes clicks on five views to its
 * single onClick, then undoes all of it in unbind. The constructor finds each required view in
 * source, casts and stores the four TextViews into the target's fields, and keeps every clickable
 * view in its own field so unbind can later remove that view's listener. unbind can succeed only
 * once: it clears target first, so a second call throws.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class ChooseBindTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private ChooseBindTypeActivity target;

    private View viewTvPersonal;
    private View viewTvCompany;
    private View viewTvAgree;
    private View viewLlOption1;
    private View viewLlOption2;

    public ChooseBindTypeActivity_ViewBinding(ChooseBindTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not found under source; the description string
        // names the field and method so that failure points at what was being bound.
        view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onClick'");
        target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        viewTvPersonal = view;
        // Each listener forwards the clicked view to the target's one onClick, so the switch there
        // is what decides the action for every bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        viewTvCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        viewTvAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two option layouts get only a click listener and no field in the target, so they are
        // kept here solely for unbind.
        view = Utils.findRequiredView(source, R.id.ll_option1, "method 'onClick'");
        viewLlOption1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_option2, "method 'onClick'");
        viewLlOption2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseBindTypeActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails with
        // IllegalStateException instead of dereferencing the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPersonal = null;
        target.tvCompany = null;
        target.tvTip = null;
        target.tvAgree = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // reference target, after unbind.
        viewTvPersonal.setOnClickListener(null);
        viewTvPersonal = null;
        viewTvCompany.setOnClickListener(null);
        viewTvCompany = null;
        viewTvAgree.setOnClickListener(null);
        viewTvAgree = null;
        viewLlOption1.setOnClickListener(null);
        viewLlOption1 = null;
        viewLlOption2.setOnClickListener(null);
        viewLlOption2 = null;
    }
}
