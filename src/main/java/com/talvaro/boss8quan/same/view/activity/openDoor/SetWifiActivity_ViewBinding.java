/*
 * Fills SetWifiActivity's five view fields from the source view and routes clicks on the Wi-Fi
 * name and confirm views to the activity's onClick, so both taps share one switch on view id.
 * unbind clears the fields and both listeners, and can run only once.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvaro.boss8quan.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks the bindings as already released.
     */
    private SetWifiActivity target;

    /**
     * Views that got listeners are kept so unbind can remove exactly those listeners.
     */
    private View viewWifiName;
    private View viewSure;

    public SetWifiActivity_ViewBinding(final SetWifiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id, so the layout
        // must contain every bound view.
        view = Utils.findRequiredView(source, R.id.tv_wifi_name, "field 'tv_wifi_name' and method 'onClick'");
        target.tv_wifi_name = Utils.castView(view, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
        viewWifiName = view;
        // Both listeners pass the clicked view on, and onClick tells them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_wifi_pass = Utils.findRequiredViewAsType(source, R.id.et_wifi_pass, "field 'et_wifi_pass'", EditText.class);
        target.et_wang_name = Utils.findRequiredViewAsType(source, R.id.et_wang_name, "field 'et_wang_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SetWifiActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_wifi_name = null;
        target.et_wifi_pass = null;
        target.et_wang_name = null;
        target.tv_sure = null;
        target.fl_btn_bg = null;

        // Removing the listeners stops the views from holding the activity.
        viewWifiName.setOnClickListener(null);
        viewWifiName = null;
        viewSure.setOnClickListener(null);
        viewSure = null;

    }
}
