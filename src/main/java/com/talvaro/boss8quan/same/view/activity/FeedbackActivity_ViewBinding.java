/*
 * Binds the feedback screen's views into the activity's fields and releases them again. The
 * constructor looks up each view by its ID in the given source view and assigns it to the matching
 * field, and unbind clears those same fields. The activity reference held here also records
 * whether the bindings are still live.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity activity;

    /**
     * Each lookup is required. If the layout lacks an ID, or the view there has another type, the
     * ButterKnife helper throws instead of leaving the field null.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View source) {
        this.activity = activity;
        activity.etxtContent = Utils.findRequiredViewAsType(source, R.id.feedback_etxt_content, "field 'etxtContent'", EditText.class);
        activity.mPhone = Utils.findRequiredViewAsType(source, R.id.feedback_etxt_phone, "field 'mPhone'", EditText.class);
        activity.mEmail = Utils.findRequiredViewAsType(source, R.id.feedback_etxt_email, "field 'mEmail'", EditText.class);
        activity.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
        activity.barName = Utils.findRequiredViewAsType(source, R.id.bar_name, "field 'barName'", TextView.class);
        activity.llSite = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'llSite'", LinearLayout.class);
        activity.viewLastLine = Utils.findRequiredView(source, R.id.view_last_line, "field 'viewLastLine'");
    }

    @Override
    public void unbind() {
        FeedbackActivity target = activity;
        // A second unbind finds the reference already cleared and throws, so the fields are never
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.etxtContent = null;
        target.mPhone = null;
        target.mEmail = null;
        target.tvContentNum = null;
        target.barName = null;
        target.llSite = null;
        target.viewLastLine = null;
    }
}
