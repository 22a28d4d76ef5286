/*
 * Finds the four header views of PcManagerActivity in the inflated layout, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class PcManagerActivity_ViewBinding implements Unbinder {
  private PcManagerActivity target;

  public PcManagerActivity_ViewBinding(PcManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout without the header fails at bind time.
    target.tv_pc_close = Utils.findRequiredViewAsType(source, R.id.tv_pc_close, "field 'tv_pc_close'", TextView.class);
    target.tv_pc_open = Utils.findRequiredViewAsType(source, R.id.tv_pc_open, "field 'tv_pc_open'", TextView.class);
    target.tv_pc_error = Utils.findRequiredViewAsType(source, R.id.tv_pc_error, "field 'tv_pc_error'", TextView.class);
    target.g_top = Utils.findRequiredViewAsType(source, R.id.g_top, "field 'g_top'", Group.class);
  }

  @Override
  public void unbind() {
    PcManagerActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pc_close = null;
    target.tv_pc_open = null;
    target.tv_pc_error = null;
    target.g_top = null;
  }
}
