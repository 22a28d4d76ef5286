/*
 * Binds tv_num and recycler into a LockManagerActivity and forwards clicks on tv_add, which has no
 * field, to its onClick. unbind clears those fields and the listener, and it throws if run a
 * second time.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class LockManagerActivity_ViewBinding implements Unbinder {
  private LockManagerActivity target;

  /**
   * Kept only so unbind can remove the tv_add listener.
   */
  private View viewAdd;

  public LockManagerActivity_ViewBinding(final LockManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what the check above relies on to reject a repeat call.
    this.target = null;

    target.tv_num = null;
    target.recycler = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
