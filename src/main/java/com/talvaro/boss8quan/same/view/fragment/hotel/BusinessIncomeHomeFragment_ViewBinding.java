/*
 * Binds ten views of a BusinessIncomeHomeFragment from a source view and routes clicks on three of
 * them to target.onClick; unbind reverses both. The binding keeps the target until unbind, which
 * may run only once.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BusinessIncomeHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BusinessIncomeHomeFragment target;

  /**
   * The views given click listeners, kept so unbind can detach them.
   */
  private View[] clickViews;

  public BusinessIncomeHomeFragment_ViewBinding(final BusinessIncomeHomeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate' and method 'onClick'", TextView.class);
    target.tv_home_count = Utils.findRequiredViewAsType(source, R.id.tv_home_count, "field 'tv_home_count' and method 'onClick'", TextView.class);
    target.iv_home_flag = Utils.findRequiredViewAsType(source, R.id.iv_home_flag, "field 'iv_home_flag'", ImageView.class);
    target.tv_bed_count = Utils.findRequiredViewAsType(source, R.id.tv_bed_count, "field 'tv_bed_count' and method 'onClick'", TextView.class);
    target.iv_bed_flag = Utils.findRequiredViewAsType(source, R.id.iv_bed_flag, "field 'iv_bed_flag'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeBefore = Utils.findRequiredViewAsType(source, R.id.tv_income_before, "field 'tvIncomeBefore'", TextView.class);
    target.ivIncomeFlag = Utils.findRequiredViewAsType(source, R.id.iv_income_flag, "field 'ivIncomeFlag'", ImageView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvIncomeBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_before_title, "field 'tvIncomeBeforeTitle'", TextView.class);
    // Exactly the three views whose descriptions above name the method onClick.
    clickViews = new View[]{target.tvDate, target.tv_home_count, target.tv_bed_count};
    for (View view : clickViews) {
      // The debouncing listener drops repeated clicks that arrive before the main thread runs its
      // posted reset.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BusinessIncomeHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_home_count = null;
    target.iv_home_flag = null;
    target.tv_bed_count = null;
    target.iv_bed_flag = null;
    target.tvIncome = null;
    target.tvIncomeBefore = null;
    target.ivIncomeFlag = null;
    target.tvIncomeTitle = null;
    target.tvIncomeBeforeTitle = null;
    // Clearing the listeners keeps the views from calling into the fragment after unbind.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
