/*
 * Connects BedDetailsActivity's view fields to the views in a source layout, and connects the
 * action button's clicks to the activity's onClick. The constructor looks up each view by id and
 * fails if a required one is missing. unbind reverses this: it nulls every field and detaches the
 * click listener, and it may be called only once per binding.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

public class BedDetailsActivity_ViewBinding implements Unbinder {
  private BedDetailsActivity activity;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View actionView;

  public BedDetailsActivity_ViewBinding(final BedDetailsActivity activity, View source) {
    this.activity = activity;

    activity.rtv_logo = Utils.findRequiredViewAsType(source, R.id.rtv_logo, "field 'rtv_logo'", RoundFrameLayout.class);
    activity.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    activity.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    activity.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    activity.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    activity.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    activity.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    activity.g_flag = Utils.findRequiredViewAsType(source, R.id.g_flag, "field 'g_flag'", Group.class);
    activity.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
    // One lookup serves both the tv_action field and the click handler, which is why the
    // description names the field and the method.
    View view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    activity.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
    // does not start several status requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BedDetailsActivity activity = this.activity;
    // The nulled activity reference marks the binding as used, so a second unbind call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rtv_logo = null;
    activity.iv_logo = null;
    activity.rv_label = null;
    activity.tv_name = null;
    activity.tv_name2 = null;
    activity.tv_left = null;
    activity.tv_middle = null;
    activity.tv_right = null;
    activity.g_flag = null;
    activity.rv_info = null;
    activity.tv_action = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
