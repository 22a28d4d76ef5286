/*
 * Binds OnlineRateFragment to its layout. Eight views are found by id and written into the
 * fragment's fields. Taps on the area, day, week and month views reach its onClick through
 * debouncing listeners. Those four views are kept so that unbind can clear their listeners after
 * nulling the fields, and unbind works only once per binding.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

public class OnlineRateFragment_ViewBinding implements Unbinder {
  private OnlineRateFragment target;

  /**
   * Kept alongside the fragment's field because unbind nulls target.tv_choose_area before it
   * detaches this view's listener.
   */
  private View chooseAreaView;

  private View dayView;

  private View weekView;

  private View monthView;

  public OnlineRateFragment_ViewBinding(final OnlineRateFragment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The message names both the field and the click method, so a missing tv_choose_area id
    // reports both uses when the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
    target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    chooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // flag1 gets no listener, so no view is kept for it and unbind only nulls the field.
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'mLineChart'", LineCircleChart.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineRateFragment target = this.target;
    // Throws on a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_choose_area = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.flag1 = null;
    target.mLineChart = null;
    target.tv_tip = null;

    // Without these calls, each view would keep a listener that refers to the fragment after
    // unbind.
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
  }
}
