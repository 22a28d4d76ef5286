/*
 * Binds CheckOutActivity's six view fields by id and routes clicks on tv_action and tv_goods to
 * the activity's onClick through DebouncingOnClickListener. unbind nulls the fields and detaches
 * both listeners, and may run only once.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

public class CheckOutActivity_ViewBinding implements Unbinder {
    private CheckOutActivity target;

    private View viewAction;

    private View viewGoods;

    public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class.
        target.rtv_logo = Utils.findRequiredViewAsType(source, R.id.rtv_logo, "field 'rtv_logo'", RoundFrameLayout.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
        // tv_action is both a field and a click target, so it is found once, cast into the field,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
        target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_goods has no field; only its listener is set, and the view is kept in viewGoods so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onClick'");
        viewGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckOutActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

            target.rtv_logo = null;
            target.iv_logo = null;
            target.tv_name = null;
            target.tv_name2 = null;
            target.rv_info = null;
            target.tv_action = null;

        // Detaching the listeners drops the views' references to the activity.
        viewAction.setOnClickListener(null);
        viewAction = null;
        viewGoods.setOnClickListener(null);
        viewGoods = null;
    }
}
