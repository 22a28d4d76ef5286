/*
 * Connects OnlineDateFragment to its inflated layout. The constructor finds the number label, the
 * chart and the tip text into the fragment's fields. The area label and the three date tabs are
 * both stored in their fields and given a debounced listener that forwards to
 * OnlineDateFragment.onClick. Those four clickable views are also kept here so unbind can detach
 * their listeners. unbind nulls every bound field on the fragment and throws IllegalStateException
 * if called a second time.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

public class OnlineDateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private OnlineDateFragment target;

  private View view2131296930;

  private View view2131296942;

  private View view2131297151;

  private View view2131297002;

  public OnlineDateFragment_ViewBinding(final OnlineDateFragment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // A view that is both a field and a click target is found once and then cast by castView,
    // which fails unless it is a TextView. The description names both uses so a failure message
    // can report them.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
    target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    view2131296930 = view;
    // Debounced, so a click that comes too soon after the previous one is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's chart view must be a LineCircleChart, since findRequiredViewAsType checks the
    // type.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineCircleChart.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields are nulled so the fragment holds no views once unbound.
    target.tv_num = null;
    target.tv_choose_area = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.mLineChart = null;
    target.tv_tip = null;

    // Each of the four clickable views loses its listener so it no longer refers to the fragment.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
