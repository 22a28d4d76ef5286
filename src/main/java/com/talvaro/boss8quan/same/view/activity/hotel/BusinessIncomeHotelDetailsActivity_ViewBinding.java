/*
 * Butter Knife binding that assigns the list layout to the income details activity and clears it
 * again on unbind; calling unbind a second time throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BusinessIncomeHotelDetailsActivity_ViewBinding implements Unbinder {
  private BusinessIncomeHotelDetailsActivity target;

  public BusinessIncomeHotelDetailsActivity_ViewBinding(BusinessIncomeHotelDetailsActivity target,
      View source) {
    this.target = target;

    target.list_show = Utils.findRequiredViewAsType(source, R.id.list_show, "field 'list_show'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessIncomeHotelDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_show = null;
  }
}
