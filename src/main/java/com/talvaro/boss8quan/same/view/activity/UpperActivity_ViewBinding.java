/*
 * Connects UpperActivity's view fields to the views found by id in a source view tree and sends
 * clicks on eight of them to the activity's onClick. The constructor looks up each required view,
 * casts it to the field's type, keeps the clickable ones in private fields and gives each a
 * listener that forwards to target.onClick. unbind nulls the activity's fields and removes those
 * listeners; it can run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.talvaro.boss8quan.R;

public class UpperActivity_ViewBinding<T extends UpperActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields are nulled.
     */
    private View limbView;
    private View nubView;
    private View durationView;
    private View dayView;
    private View weekView;
    private View monthView;
    private View yearView;
    private View problemView;

    public UpperActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The chart has no click handler, so it is only looked up and cast.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.upper_linechart, "field 'mLineChart'", LineChart.class);
        // The description text names the field and method and appears in the error thrown if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.upper_limb, "field 'mLimb' and method 'onClick'");
        target.mLimb = Utils.castView(view, R.id.upper_limb, "field 'mLimb'", ImageView.class);
        limbView = view;
        // A DebouncingOnClickListener drops rapid repeated clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upper_nub, "field 'mNub' and method 'onClick'");
        target.mNub = Utils.castView(view, R.id.upper_nub, "", ImageView.class);
        nubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upper_duration, "field 'mDuration' and method 'onClick'");
        target.mDuration = Utils.castView(view, R.id.upper_duration, "field 'mDuration'", ImageView.class);
        durationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upper_day, "field 'mDay' and method 'onClick'");
        target.mDay = Utils.castView(view, R.id.upper_day, "field 'mDay'", TextView.class);
        dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upper_week, "field 'mWeek' and method 'onClick'");
        target.mWeek = Utils.castView(view, R.id.upper_week, "", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upper_month, "field 'mMonth' and method 'onClick'");
        target.mMonth = Utils.castView(view, R.id.upper_month, "field 'mMonth'", TextView.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upper_year, "field 'mYear' and method 'onClick'");
        target.mYear = Utils.castView(view, R.id.upper_year, "field 'mYear'", TextView.class);
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two summary texts are bound without click handling.
        target.mDateIncome = Utils.findRequiredViewAsType(source, R.id.upper_date_income, "field 'mDateIncome'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.upper_date, "field 'mDate'", TextView.class);
        // The problem icon is both a bound field and a click source, and its click opens the note
        // popup.
        view = Utils.findRequiredView(source, R.id.problem, "field 'problemView' and method 'onClick'");
        target.problemView = Utils.castView(view, R.id.problem, "field 'problemView'", ImageView.class);
        problemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, because the first one set target to null.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLineChart = null;
        target.mLimb = null;
        target.mNub = null;
        target.mDuration = null;
        target.mDay = null;
        target.mWeek = null;
        target.mMonth = null;
        target.mYear = null;
        target.mDateIncome = null;
        target.mDate = null;
        target.problemView = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        limbView.setOnClickListener(null);
        limbView = null;
        nubView.setOnClickListener(null);
        nubView = null;
        durationView.setOnClickListener(null);
        durationView = null;
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        problemView.setOnClickListener(null);
        problemView = null;

        // Clearing target marks this binding as used up.
        this.target = null;
    }
}
