/*
 * Binds the about screen's version text view into the activity's field and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;
    // ButterKnife throws if the layout has no view with this id or the view is not a TextView.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersion = null;

    this.target = null;
  }
}
