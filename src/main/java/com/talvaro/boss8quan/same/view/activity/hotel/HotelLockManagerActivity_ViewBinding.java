/*
 * ButterKnife binding that assigns the count label and the lock list to the activity and routes
 * clicks on tv_add to onClick. unbind clears those fields and detaches the listener.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class HotelLockManagerActivity_ViewBinding implements Unbinder {
  private HotelLockManagerActivity target;

  private View viewTvAdd;

  public HotelLockManagerActivity_ViewBinding(final HotelLockManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // tv_add has no field in the activity. The view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HotelLockManagerActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.recycler = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
