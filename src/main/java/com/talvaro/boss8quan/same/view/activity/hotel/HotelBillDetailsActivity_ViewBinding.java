/*
 * ButterKnife binding that finds the two containers in the inflated view, assigns them to the
 * activity, and sets them back to null on unbind.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class HotelBillDetailsActivity_ViewBinding implements Unbinder {
  private HotelBillDetailsActivity target;

  public HotelBillDetailsActivity_ViewBinding(HotelBillDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // LinearLayout. The quoted text names the field in that error.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotelBillDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.ll_info = null;
  }
}
