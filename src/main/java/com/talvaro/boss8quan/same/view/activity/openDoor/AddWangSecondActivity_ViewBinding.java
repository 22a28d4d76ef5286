/*
 * Connects the next view in AddWangSecondActivity's layout to its onClick through a debouncing
 * listener. No fields are set. unbind removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AddWangSecondActivity_ViewBinding implements Unbinder {
  private AddWangSecondActivity target;

  private View viewTvNext;

  public AddWangSecondActivity_ViewBinding(final AddWangSecondActivity target, View source) {
    this.target = target;

    View view;
    // This view is looked up only for its click handler, so a missing tv_next fails binding with a
    // message naming the method.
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
    AddWangSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind fail at the null check above.
    this.target = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
