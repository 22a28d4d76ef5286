/*
 * Butter Knife binding for the report tab screen. It finds the two tab text views, assigns them to
 * the activity, and sends clicks on both to the activity's onClick through debouncing listeners.
 * The views it finds are kept so that unbind can remove those listeners after clearing the fields.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BusinessIncomeHotelActivity_ViewBinding implements Unbinder {
  private BusinessIncomeHotelActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View leftView;

  private View rightView;

  public BusinessIncomeHotelActivity_ViewBinding(final BusinessIncomeHotelActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    leftView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap runs onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessIncomeHotelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;

    // Removing the listeners drops their references to the target activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
