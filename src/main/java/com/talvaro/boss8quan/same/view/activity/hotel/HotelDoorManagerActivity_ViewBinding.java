/*
 * ButterKnife binding for the door manager screen. It assigns four text fields and routes clicks
 * on tv_lock, tv_wang, tv_count and tv_day to the activity's onClick through debouncing listeners.
 * It keeps each clicked view in a field so unbind can detach the listeners and drop every
 * reference.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class HotelDoorManagerActivity_ViewBinding implements Unbinder {
  private HotelDoorManagerActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners it set here.
   */
  private View viewTvLock;

  private View viewTvWang;

  private View viewTvCount;

  private View viewTvDay;

  public HotelDoorManagerActivity_ViewBinding(final HotelDoorManagerActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both for the field cast and for the listener. The
    // quoted text names the field and method in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_lock, "field 'tv_lock' and method 'onClick'");
    target.tv_lock = Utils.castView(view, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    viewTvLock = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lock_num = Utils.findRequiredViewAsType(source, R.id.tv_lock_num, "field 'tv_lock_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wang, "field 'tv_wang' and method 'onClick'");
    target.tv_wang = Utils.castView(view, R.id.tv_wang, "field 'tv_wang'", TextView.class);
    viewTvWang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_wang_num = Utils.findRequiredViewAsType(source, R.id.tv_wang_num, "field 'tv_wang_num'", TextView.class);
    // tv_count only gets a click listener. The activity has no field for it, so there is no cast.
    view = Utils.findRequiredView(source, R.id.tv_count, "method 'onClick'");
    viewTvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "method 'onClick'");
    viewTvDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HotelDoorManagerActivity target = this.target;
    // A second unbind call throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lock = null;
    target.tv_lock_num = null;
    target.tv_wang = null;
    target.tv_wang_num = null;

    // Listeners are removed before the references are dropped, so a detached view no longer calls
    // into the activity.
    viewTvLock.setOnClickListener(null);
    viewTvLock = null;
    viewTvWang.setOnClickListener(null);
    viewTvWang = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
  }
}
