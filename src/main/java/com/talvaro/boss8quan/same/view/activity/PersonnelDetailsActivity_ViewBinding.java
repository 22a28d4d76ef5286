/*
 * Connects PersonnelDetailsActivity to its layout. The constructor looks up each view by id in
 * source, assigns it to the matching activity field, and attaches a debounced click listener on
 * the phone row that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * the listener, and can run only once per binding.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class PersonnelDetailsActivity_ViewBinding implements Unbinder {
  private PersonnelDetailsActivity target;

  /**
   * Held so that unbind can remove the click listener set on it.
   */
  private View phoneView;

  public PersonnelDetailsActivity_ViewBinding(final PersonnelDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelDetailsActivity target = this.target;
    // A second unbind throws here, because the line below cleared target the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvDepartment = null;
    target.tvPhone = null;

    // Detaching the listener stops later taps from calling into the released activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
