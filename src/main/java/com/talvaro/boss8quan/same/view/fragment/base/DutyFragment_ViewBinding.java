/*
 * Base ButterKnife binding that fills DutyFragment's icon_tv and income_totlal views and clears
 * them on unbind. Subclass bindings extend it and read target before calling this unbind.
 */
package com.talvaro.boss8quan.same.view.fragment.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
  protected T target;

  public DutyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.income_totlal, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconTv = null;
    target.mTotal = null;

    // Clearing target is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
