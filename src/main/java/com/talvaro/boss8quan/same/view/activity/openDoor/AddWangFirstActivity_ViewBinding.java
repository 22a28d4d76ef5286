/*
 * Connects the two gateway type views to AddWangFirstActivity.onClick, each with its own
 * debouncing listener. No fields are assigned. unbind detaches both listeners and throws
 * IllegalStateException if it runs again.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AddWangFirstActivity_ViewBinding implements Unbinder {
  private AddWangFirstActivity target;

  /**
   * The two views are kept separately so that unbind can remove each listener on its own.
   */
  private View viewLlType1;

  private View viewLlType2;

  public AddWangFirstActivity_ViewBinding(final AddWangFirstActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_type1 or ll_type2 view makes the constructor throw during binding rather than
    // later on a tap.
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'onClick'");
    viewLlType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'onClick'");
    viewLlType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWangFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are removed so that neither keeps a reference to the activity.
    viewLlType1.setOnClickListener(null);
    viewLlType1 = null;
    viewLlType2.setOnClickListener(null);
    viewLlType2 = null;
  }
}
