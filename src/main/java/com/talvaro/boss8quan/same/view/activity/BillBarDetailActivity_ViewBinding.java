/*
 * Binds the extra layout views that BillBarDetailActivity needs, on top of the views bound by
 * DetailInfoActivity_ViewBinding, and clears them again on unbind. The constructor first lets the
 * superclass bind its own views. It then looks up each view by id in the source view, where a
 * missing view or a view of the wrong type fails at bind time. unbind nulls this class's fields
 * before delegating to the superclass, and a second call throws.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity_ViewBinding;

public class BillBarDetailActivity_ViewBinding extends DetailInfoActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity's fields; set to null on unbind, which is how a
     * repeated unbind is detected.
     */
    private BillBarDetailActivity target;

    public BillBarDetailActivity_ViewBinding(BillBarDetailActivity target, View source) {
        // The superclass binds the shared detail views first, so the fields below are assigned
        // only after those exist.
        super(target, source);

        this.target = target;

        target.listShowLL = Utils.findRequiredViewAsType(source, R.id.listShowLL, "field 'listShowLL'", LinearLayout.class);
        target.listNotShowLL = Utils.findRequiredViewAsType(source, R.id.listNotShowLL, "field 'listNotShowLL'", LinearLayout.class);
        target.linlayThirdItem = Utils.findRequiredViewAsType(source, R.id.linlayThirdItem, "field 'linlayThirdItem'", LinearLayout.class);
        target.tvNeedChooseFirst = Utils.findRequiredViewAsType(source, R.id.tvNeedChooseFirst, "field 'tvNeedChooseFirst'", TextView.class);
        target.tvNeedChooseSecond = Utils.findRequiredViewAsType(source, R.id.tvNeedChooseSecond, "field 'tvNeedChooseSecond'", TextView.class);
        target.downTv = Utils.findRequiredViewAsType(source, R.id.downTv, "field 'downTv'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.lockVg = Utils.findRequiredView(source, R.id.lockVg, "field 'lockVg'");
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.bodyText, "field 'bodyText'", TextView.class);
        target.bodyNum = Utils.findRequiredViewAsType(source, R.id.bodyNum, "field 'bodyNum'", TextView.class);
        target.mOnmoney = Utils.findRequiredViewAsType(source, R.id.tv_on_money, "field 'mOnmoney'", TextView.class);
        target.mTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'mTotalCash'", TextView.class);
        target.mRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mRecharge'", TextView.class);
    }

    @Override
    public void unbind() {
        BillBarDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear an activity that may already
        // be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listShowLL = null;
        target.listNotShowLL = null;
        target.linlayThirdItem = null;
        target.tvNeedChooseFirst = null;
        target.tvNeedChooseSecond = null;
        target.downTv = null;
        target.lockVg = null;
        target.bodyText = null;
        target.bodyNum = null;
        target.mOnmoney = null;
        target.mTotalCash = null;
        target.mRecharge = null;

        // The superclass is released last, after this subclass's own references are cleared.
        super.unbind();
    }
}
