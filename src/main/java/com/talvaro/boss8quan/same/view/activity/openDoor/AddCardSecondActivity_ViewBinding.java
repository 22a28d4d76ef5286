/*
 * Connects AddCardSecondActivity's fields to the views in its layout and sends taps on the save
 * view to the activity's onClick. The constructor finds each required view under source and casts
 * it to the field's type. unbind then clears those fields and removes the save listener. Bindings
 * can be cleared only once: a second unbind finds target null and throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AddCardSecondActivity_ViewBinding implements Unbinder {
  private AddCardSecondActivity target;

  /**
   * Holds the save view so that unbind can still remove its listener after target.tv_save has been
   * set to null.
   */
  private View viewTvSave;

  public AddCardSecondActivity_ViewBinding(final AddCardSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The lookup text names both the field and the method, so a layout without tv_save fails with
    // a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    // The debouncing listener turns a burst of rapid taps into one onClick call, so save is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddCardSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws, even if the rest of this method
    // fails.
    this.target = null;

    target.tv_name = null;
    target.tv_number = null;
    target.tv_save = null;
    target.cb_all = null;
    target.recycler = null;
    target.fl_btn_bg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
