/*
 * Connects the fragment's fields to views in the inflated layout and routes clicks on tv_left,
 * tv_right and tv_choose_area to the fragment's onClick. The constructor looks up each id and
 * casts the view to the field's type. It gives the three clickable views a debouncing listener and
 * stores those views so that unbind can detach the listeners later. unbind clears every bound
 * field and listener and may run only once per binding.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.LineChat.LineCircleChart;

public class CheckInRateFragment_ViewBinding implements Unbinder {
  private CheckInRateFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners after the fragment fields
   * are cleared.
   */
  private View leftView;
  private View rightView;
  private View chooseAreaView;

  public CheckInRateFragment_ViewBinding(CheckInRateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every
    // listed view must exist.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    leftView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onClick, so a double
    // tap does not trigger two tab switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
    target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    chooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lc_onling_rate, "field 'mLineChart'", LineCircleChart.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInRateFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_num = null;
    target.tv_choose_area = null;
    target.mLineChart = null;
    target.tv_tip = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
  }
}
