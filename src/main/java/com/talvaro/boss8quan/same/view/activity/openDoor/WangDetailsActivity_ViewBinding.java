/*
 * Fills WangDetailsActivity's four text view fields and sends clicks on the name, lock-count and
 * delete views to its onClick. The delete view is bound only for its click and is not stored on
 * the activity. unbind clears the fields and the three listeners, and throws if called twice.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvaro.boss8quan.R;

public class WangDetailsActivity_ViewBinding implements Unbinder {
    private WangDetailsActivity target;

    /**
     * Views that got listeners are kept so unbind can detach exactly the three listeners set in
     * the constructor.
     */
    private View viewName;
    private View viewNum;
    private View viewDelete;

    public WangDetailsActivity_ViewBinding(final WangDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The name and count views are both displayed fields and click targets.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
        target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
        viewNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Required even though no field holds it, so a layout without tv_delete fails here.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WangDetailsActivity target = this.target;
        // A second call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_status = null;
        target.tv_wifi_name = null;
        target.tv_num = null;

        // Detaching the listeners stops the views from holding the activity.
        viewName.setOnClickListener(null);
        viewName = null;
        viewNum.setOnClickListener(null);
        viewNum = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;

    }
}
