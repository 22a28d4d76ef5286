/*
 * Connects VipInfoActivity's annotated fields to views in the given source view and sends taps on
 * tv_date to the activity's onClick. tv_date is both a field and a click target, so it is looked
 * up once, cast for the field and kept as dateView. unbind detaches that listener and sets every
 * bound field back to null.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class VipInfoActivity_ViewBinding implements Unbinder {
    private VipInfoActivity target;

    private View dateView;

    public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
        this.target = target;

        target.show_vg = Utils.findRequiredViewAsType(source, R.id.show_vg, "field 'show_vg'", FrameLayout.class);
        target.tv_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tv_vip_num'", TextView.class);
        View view;
        // A missing tv_date makes the lookup throw, with a message naming both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        // The anonymous listener captures the activity, which is why unbind removes it from
        // dateView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_vip_num_add = Utils.findRequiredViewAsType(source, R.id.tv_vip_num_add, "field 'tv_vip_num_add'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VipInfoActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.show_vg = null;
            target.tv_vip_num = null;
            target.tv_date = null;
            target.tv_vip_num_add = null;
            target.recycler = null;
            this.dateView.setOnClickListener(null);
            this.dateView = null;
        }
    }
}
