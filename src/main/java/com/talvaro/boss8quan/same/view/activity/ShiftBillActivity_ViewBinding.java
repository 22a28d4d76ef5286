/*
 * Wires ShiftBillActivity's views by id into its fields and sends btn1 and btn2 clicks, through a
 * debouncing listener, to the activity's onClick; unbind reverses all of this and may run only
 * once.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class ShiftBillActivity_ViewBinding implements Unbinder {
  private ShiftBillActivity target;
  private View btn1View;
  private View btn2View;

  public ShiftBillActivity_ViewBinding(ShiftBillActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar field is filled from the module_main_toollbar view; a missing or wrongly typed
    // view fails here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.module_main_toollbar, "field 'toolbar'", Toolbar.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShiftBillActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_choose = null;
    target.btn1 = null;
    target.btn2 = null;

    // Removing the listeners drops the click paths that still hold the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
