/*
 * Binds eleven views from `ActionDetailsActivity`'s layout (ten `TextView`s and one `Group`) into
 * the activity's package-visible fields, one lookup per field. No listeners are attached. Each
 * lookup is required: `findRequiredViewAsType` fails when the id is missing or the view is not of
 * the expected class, and the quoted field name is used in that failure message. `unbind` clears
 * the stored target first, so it works once and throws on a second call, then sets all eleven
 * fields back to null.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class ActionDetailsActivity_ViewBinding implements Unbinder {
  private ActionDetailsActivity target;

  public ActionDetailsActivity_ViewBinding(ActionDetailsActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_pc_num = Utils.findRequiredViewAsType(source, R.id.tv_pc_num, "field 'tv_pc_num'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_before_info = Utils.findRequiredViewAsType(source, R.id.tv_before_info, "field 'tv_before_info'", TextView.class);
    target.tv_real_info_title = Utils.findRequiredViewAsType(source, R.id.tv_real_info_title, "field 'tv_real_info_title'", TextView.class);
    // A ConstraintLayout `Group` changes the visibility of all the views it references together.
    // The activity uses it to show or hide the before-info row.
    target.group_before_info = Utils.findRequiredViewAsType(source, R.id.group_before_info, "field 'group_before_info'", Group.class);
    target.tv_real_info = Utils.findRequiredViewAsType(source, R.id.tv_real_info, "field 'tv_real_info'", TextView.class);
    target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TextView.class);
    target.tv_cashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tv_cashier'", TextView.class);
    target.tv_date_title = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tv_date_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means a repeated `unbind` fails the check above instead of clearing
    // fields twice.
    this.target = null;

    target.tv_name = null;
    target.tv_pc_num = null;
    target.tv_number = null;
    target.tv_before_info = null;
    target.tv_real_info_title = null;
    target.group_before_info = null;
    target.tv_real_info = null;
    target.tv_operator = null;
    target.tv_cashier = null;
    target.tv_date_title = null;
    target.tv_date = null;
  }
}
