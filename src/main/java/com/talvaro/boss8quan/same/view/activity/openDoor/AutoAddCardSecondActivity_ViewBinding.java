/*
 * Binds AutoAddCardSecondActivity's loading image and status text from a layout root into its
 * fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class AutoAddCardSecondActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as released.
   */
  private AutoAddCardSecondActivity target;

  @UiThread
  public AutoAddCardSecondActivity_ViewBinding(AutoAddCardSecondActivity target, View source) {
    this.target = target;

    // Butterknife throws when either id is missing from the layout or the view has the wrong type.
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAddCardSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_loading = null;
    target.tv_info = null;
  }
}
