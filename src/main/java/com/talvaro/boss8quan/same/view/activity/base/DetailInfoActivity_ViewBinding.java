/*
 * Binds the help icon (iv_problem) of DetailInfoActivity as an ImageView and nulls it on unbind.
 * Binding throws if the view is missing or is not an ImageView, and a second unbind throws
 * IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class DetailInfoActivity_ViewBinding implements Unbinder {
  private DetailInfoActivity target;

  public DetailInfoActivity_ViewBinding(DetailInfoActivity target, View source) {
    this.target = target;

    target.problemView = Utils.findRequiredViewAsType(source, R.id.iv_problem, "field 'problemView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemView = null;
  }
}
