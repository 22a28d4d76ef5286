/*
 * Butter Knife binding for the sales details screen. The constructor finds the date text and the
 * list layout in the source view and assigns them to the activity's fields. unbind nulls those
 * fields and drops the reference to the activity.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BusinessIncomeHomeDetailsActivity_ViewBinding implements Unbinder {
  private BusinessIncomeHomeDetailsActivity target;

  public BusinessIncomeHomeDetailsActivity_ViewBinding(BusinessIncomeHomeDetailsActivity target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.list_show = Utils.findRequiredViewAsType(source, R.id.list_show, "field 'list_show'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessIncomeHomeDetailsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.list_show = null;
  }
}
