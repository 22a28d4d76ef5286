/*
 * Connects OnlineInfoFragment's nine view fields to views in the given layout, routes clicks on
 * the area view and the three type views to its onClick, and undoes all of this in unbind. The
 * constructor looks up each id as a required view, so a missing view or one of the wrong type
 * fails at bind time. The four clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

public class OnlineInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private OnlineInfoFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View chooseAreaView;

  private View userView;

  private View costView;

  private View sexView;

  public OnlineInfoFragment_ViewBinding(final OnlineInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
    target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    chooseAreaView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
    // fast double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'tv_cost' and method 'onClick'");
    target.tv_cost = Utils.castView(view, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    costView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining four views are bound without click handling.
    target.csv_info = Utils.findRequiredViewAsType(source, R.id.csv_info, "field 'csv_info'", CircleStatisticalView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. The target reference is dropped first, then every
   * view field is nulled and every listener removed, so neither side keeps the other's views
   * alive.
   */
  @Override
  public void unbind() {
    OnlineInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_choose_area = null;
    target.tv_user = null;
    target.tv_cost = null;
    target.tv_sex = null;
    target.csv_info = null;
    target.recycler_list = null;
    target.tv_empty = null;
    target.tv_date = null;

    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    userView.setOnClickListener(null);
    userView = null;
    costView.setOnClickListener(null);
    costView = null;
    sexView.setOnClickListener(null);
    sexView = null;
  }
}
