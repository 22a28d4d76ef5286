/*
 * Binds the gifted-amount screen's views into the activity's fields and routes clicks on the date
 * label to the activity's onClick. The date view is also kept here, not only in the activity
 * field. That way unbind can still remove its listener after the activity's fields are cleared.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

public class GiveCostActivity_ViewBinding implements Unbinder {
    private GiveCostActivity activity;
    private View dateClickView;

    public GiveCostActivity_ViewBinding(GiveCostActivity activity, View source) {
        this.activity = activity;
        activity.tv_send_cost = Utils.findRequiredViewAsType(source, R.id.tv_send_cost, "field 'tv_send_cost'", TextView.class);
        // One lookup serves both the tv_date field and the click binding, and the cast that
        // follows checks its type.
        View clickDelegate = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        activity.tv_date = Utils.castView(clickDelegate, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateClickView = clickDelegate;
        // The debouncing listener ignores clicks that come in quick succession before passing a
        // click on to the activity.
        clickDelegate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.csv_info = Utils.findRequiredViewAsType(source, R.id.csv_info, "field 'csv_info'", CircleStatisticalView.class);
        activity.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiveCostActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tv_send_cost = null;
        target.tv_date = null;
        target.csv_info = null;
        target.recycler_list = null;

        // Removing the listener drops its reference to the activity.
        dateClickView.setOnClickListener(null);
        dateClickView = null;
    }
}
