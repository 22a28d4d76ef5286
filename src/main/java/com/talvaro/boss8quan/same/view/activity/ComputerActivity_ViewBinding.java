/*
 * Binds the three views ComputerActivity declares with @BindView. The constructor looks each one
 * up in source by id and type and assigns it to the target's field. unbind nulls those fields and
 * then the target reference, so a second unbind throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.CircleView;

public class ComputerActivity_ViewBinding<T extends ComputerActivity> implements Unbinder {
  protected T target;

  public ComputerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is only used in the error Butter Knife raises when the view is
    // missing or of another type.
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.computer_circleview, "field 'mCircleView'", CircleView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.computer_detail, "field 'mDetail'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problemView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleView = null;
    target.mDetail = null;
    target.problemView = null;

    this.target = null;
  }
}
