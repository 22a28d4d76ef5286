/*
 * ButterKnife binding for ReleaseInformationActivity. The constructor looks up every bound view in
 * the inflated source, assigns it to the activity's field, and routes clicks on the picture and
 * template views through debouncing listeners to target.onClick. unbind clears those fields and
 * detaches the listeners. Calling it a second time throws.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.riceEdit.RichEditText;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;

public class ReleaseInformationActivity_ViewBinding implements Unbinder {
    private ReleaseInformationActivity target;

    /**
     * The two click-wired views are kept so unbind can remove their listeners.
     */
    private View view2131296586;
    private View view2131296759;

    public ReleaseInformationActivity_ViewBinding(final ReleaseInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so layout and field types must stay in step.
        target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
        target.sv_body = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'sv_body'", ScrollView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.richEditer = Utils.findRequiredViewAsType(source, R.id.richEditer, "field 'richEditer'", RichEditText.class);
        target.cl_moban = Utils.findRequiredViewAsType(source, R.id.cl_moban, "field 'cl_moban'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
        target.iv_pic = Utils.castView(view, R.id.iv_pic, "", ImageView.class);
        view2131296586 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, which
        // limits duplicate permission requests or template launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_moban, "field 'rtv_moban' and method 'onClick'");
        target.rtv_moban = Utils.castView(view, R.id.rtv_moban, "field 'rtv_moban'", RoundTextView.class);
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseInformationActivity target = this.target;
        // The target is nulled first, so a repeated unbind fails fast instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_body = null;
        target.sv_body = null;
        target.et_title = null;
        target.ll_info = null;
        target.richEditer = null;
        target.cl_moban = null;
        target.iv_pic = null;
        target.rtv_moban = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the click lambdas.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
    }
}
