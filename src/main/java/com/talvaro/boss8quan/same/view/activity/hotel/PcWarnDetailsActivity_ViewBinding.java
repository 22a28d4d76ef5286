/*
 * Binds the detail labels, the remark field, the confirm button and the two groups of
 * PcWarnDetailsActivity, and wires the confirm button's clicks to its onClick. unbind reverses
 * every assignment and detaches that listener, and it may be called only once.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class PcWarnDetailsActivity_ViewBinding implements Unbinder {
  private PcWarnDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener after target.tv_sure has been cleared.
   */
  private View tvSureView;

  public PcWarnDetailsActivity_ViewBinding(PcWarnDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so a
    // mismatched layout fails here rather than on first use.
    target.tv_pc_name = Utils.findRequiredViewAsType(source, R.id.tv_pc_name, "field 'tv_pc_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_home_name = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tv_home_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.et_action = Utils.findRequiredViewAsType(source, R.id.et_action, "field 'et_action'", EditText.class);
    target.tv_action_date = Utils.findRequiredViewAsType(source, R.id.tv_action_date, "field 'tv_action_date'", TextView.class);
    target.tv_action_user = Utils.findRequiredViewAsType(source, R.id.tv_action_user, "field 'tv_action_user'", TextView.class);
    target.tv_action_result = Utils.findRequiredViewAsType(source, R.id.tv_action_result, "field 'tv_action_result'", TextView.class);
    View view;
    // The confirm button is looked up once and used both for the field and for the listener,
    // unlike the other views, which are looked up by type directly.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    // The listener is debounced, so a fast double tap on confirm results in a single onClick call
    // and a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.g_action = Utils.findRequiredViewAsType(source, R.id.g_action, "field 'g_action'", Group.class);
    target.g_action_result = Utils.findRequiredViewAsType(source, R.id.g_action_result, "field 'g_action_result'", Group.class);
  }

  @Override
  public void unbind() {
    PcWarnDetailsActivity target = this.target;
    // Calling unbind a second time throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pc_name = null;
    target.tv_name = null;
    target.tv_home_name = null;
    target.tv_date = null;
    target.tv_reason = null;
    target.et_action = null;
    target.tv_action_date = null;
    target.tv_action_user = null;
    target.tv_action_result = null;
    target.tv_sure = null;
    target.g_action = null;
    target.g_action_result = null;

    // Detaching the listener stops it from forwarding clicks to a target whose fields are now
    // null.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
