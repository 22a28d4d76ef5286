/*
 * Uses ButterKnife to attach ChoosePlaceActivity's three RecyclerView fields and its confirm
 * button to the inflated layout, and sends debounced clicks on tv_sure to the activity's onClick.
 * unbind undoes this and can run only once.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class ChoosePlaceActivity_ViewBinding implements Unbinder {
  private ChoosePlaceActivity target;

  /**
   * Holds the tv_sure view so unbind can remove its click listener.
   */
  private View view2131297090;

  public ChoosePlaceActivity_ViewBinding(final ChoosePlaceActivity target, View source) {
    this.target = target;

    View view;
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePlaceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_top = null;
    target.rv_left = null;
    target.rv_right = null;

    view2131297090.setOnClickListener(null);
    view2131297090 = null;
  }
}
