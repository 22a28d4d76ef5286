/*
 * Connects an OnlineActivity to its layout. The four tab text views are found by resource id,
 * stored in the activity's fields and given debouncing listeners that all forward to the
 * activity's onClick, which tells them apart by id. unbind runs once, nulling the four fields and
 * detaching the four listeners through the View references kept here.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvaro.boss8quan.R;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  private View infoView;

  private View rateView;

  private View numView;

  private View dateView;

  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this id, so a missing view
    // fails with a message naming them.
    view = Utils.findRequiredView(source, R.id.tv_online_info, "field 'tv_online_info' and method 'onClick'");
    target.tv_online_info = Utils.castView(view, R.id.tv_online_info, "field 'tv_online_info'", TextView.class);
    // Kept so unbind can remove the listener after the activity's field has been cleared.
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_rate, "field 'tv_online_rate' and method 'onClick'");
    target.tv_online_rate = Utils.castView(view, R.id.tv_online_rate, "field 'tv_online_rate'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_num, "field 'tv_online_num' and method 'onClick'");
    target.tv_online_num = Utils.castView(view, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_date, "field 'tv_online_date' and method 'onClick'");
    target.tv_online_date = Utils.castView(view, R.id.tv_online_date, "field 'tv_online_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActivity target = this.target;
    // target is cleared before anything else so that a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_online_info = null;
    target.tv_online_rate = null;
    target.tv_online_num = null;
    target.tv_online_date = null;

    // Removing the listeners stops the views from holding listeners that refer to the activity.
    infoView.setOnClickListener(null);
    infoView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    numView.setOnClickListener(null);
    numView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
