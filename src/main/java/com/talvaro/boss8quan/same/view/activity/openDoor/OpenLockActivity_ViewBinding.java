/*
 * Wires OpenLockActivity's views and click handlers to a layout root, and later removes them. The
 * constructor looks up each required view by id, stores the typed views in the activity's fields,
 * and attaches listeners that forward to the activity's onClick and onLongClick. Views that carry
 * a listener are also held here so that unbind can detach it. unbind may be called at most once
 * after construction, and it leaves the activity's view fields null.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talvaro.boss8quan.same.R;

public class OpenLockActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OpenLockActivity target;

  /**
   * This field and the next four hold the views that got listeners, only so unbind can remove
   * those listeners. iv_open and fl_progress have no activity field, so these are the only
   * references to them here.
   */
  private View tvProgressView;

  private View ivOpenOnlineView;

  private View ivAddIcCardView;

  private View viewClickAndLongClick;

  private View viewClick;

  public OpenLockActivity_ViewBinding(OpenLockActivity target, View source) {
    this.target = target;

    View view;
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_progress is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbind. The description string is what the error message shows
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tv_progress' and method 'onClick'");
    target.tv_progress = Utils.castView(view, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    tvProgressView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_online, "field 'iv_open_online', method 'onClick', and method 'onLongClick'");
    target.iv_open_online = Utils.castView(view, R.id.iv_open_online, "field 'iv_open_online'", ImageView.class);
    ivOpenOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity's return value goes back to Android. Returning true consumes the long press, so
    // no click is delivered for the same touch.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_ic_card, "field 'iv_add_ic_card' and method 'onClick'");
    target.iv_add_ic_card = Utils.castView(view, R.id.iv_add_ic_card, "field 'iv_add_ic_card'", ImageView.class);
    ivAddIcCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_open is bound only for its two listeners, so nothing is cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onClick' and method 'onLongClick'");
    viewClickAndLongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_progress, "method 'onClick'");
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLockActivity target = this.target;
    // The first call nulled target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress1 = null;
    target.iv_flag = null;
    target.tv_name = null;
    target.tv_progress = null;
    target.tv_info = null;
    target.tv_fee = null;
    target.tv_tip = null;
    target.iv_open_online = null;
    target.iv_add_ic_card = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so a view that
    // outlives the activity cannot call back into it.
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    ivOpenOnlineView.setOnClickListener(null);
    ivOpenOnlineView.setOnLongClickListener(null);
    ivOpenOnlineView = null;
    ivAddIcCardView.setOnClickListener(null);
    ivAddIcCardView = null;
    viewClickAndLongClick.setOnClickListener(null);
    viewClickAndLongClick.setOnLongClickListener(null);
    viewClickAndLongClick = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
