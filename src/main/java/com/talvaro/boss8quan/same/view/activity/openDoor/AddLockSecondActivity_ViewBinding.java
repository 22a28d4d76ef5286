/*
 * Connects the next view in AddLockSecondActivity's layout to its onClick, with debouncing against
 * repeated taps. No fields are assigned. unbind only detaches this listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AddLockSecondActivity_ViewBinding implements Unbinder {
  private AddLockSecondActivity target;

  private View viewTvNext;

  public AddLockSecondActivity_ViewBinding(final AddLockSecondActivity target, View source) {
    this.target = target;

    View view;
    // The lookup text names only the method, because no field in the activity holds this view.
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
    AddLockSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released for any later unbind call.
    this.target = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
