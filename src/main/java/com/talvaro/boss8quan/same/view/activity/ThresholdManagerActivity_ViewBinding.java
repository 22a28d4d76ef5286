/*
 * Connects ThresholdManagerActivity's annotated fields to views in the given source view and wires
 * the tv_save button to the activity's onClick. Each field is looked up by id and cast to its
 * declared type. The save view is kept so that unbind can detach its listener, and unbind then
 * sets every bound field to null.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class ThresholdManagerActivity_ViewBinding implements Unbinder {
    private ThresholdManagerActivity target;

    private View saveView;

    /**
     * A view missing from the layout, or of another type, makes the lookup throw with the quoted
     * field name in its message.
     */
    public ThresholdManagerActivity_ViewBinding(final ThresholdManagerActivity target, View source) {
        this.target = target;

        target.show_vg = Utils.findRequiredViewAsType(source, R.id.show_vg, "field 'show_vg'", FrameLayout.class);
        target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", ConstraintLayout.class);
        target.tvThresholdNum = Utils.findRequiredViewAsType(source, R.id.tvThresholdNum, "field 'tvThresholdNum'", TextView.class);
        target.sbThreshold = Utils.findRequiredViewAsType(source, R.id.sbThreshold, "field 'sbThreshold'", SeekBar.class);
        target.et_day_income = Utils.findRequiredViewAsType(source, R.id.et_day_income, "field 'et_day_income'", EditText.class);
        target.et_day_income_threshold = Utils.findRequiredViewAsType(source, R.id.et_day_income_threshold, "field 'et_day_income_threshold'", EditText.class);
        target.et_online_income = Utils.findRequiredViewAsType(source, R.id.et_online_income, "field 'et_online_income'", EditText.class);
        target.et_online_income_threshold = Utils.findRequiredViewAsType(source, R.id.et_online_income_threshold, "field 'et_online_income_threshold'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
        // being handled before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThresholdManagerActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.show_vg = null;
            target.ll_body = null;
            target.tvThresholdNum = null;
            target.sbThreshold = null;
            target.et_day_income = null;
            target.et_day_income_threshold = null;
            target.et_online_income = null;
            target.et_online_income_threshold = null;
            // The anonymous listener captures the activity, so clearing it drops that reference
            // from the save view.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
