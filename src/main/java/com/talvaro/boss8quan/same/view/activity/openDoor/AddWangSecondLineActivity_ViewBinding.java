/*
 * Connects the next view in AddWangSecondLineActivity's layout to its onClick through a debouncing
 * listener that absorbs repeated taps. No activity fields are set. unbind removes the listener and
 * throws IllegalStateException once the bindings are already cleared.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AddWangSecondLineActivity_ViewBinding implements Unbinder {
  private AddWangSecondLineActivity target;

  private View viewTvNext;

  public AddWangSecondLineActivity_ViewBinding(final AddWangSecondLineActivity target, View source) {
    this.target = target;

    View view;
    // Only the click handler uses this view, so the activity has no field to fill.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWangSecondLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
