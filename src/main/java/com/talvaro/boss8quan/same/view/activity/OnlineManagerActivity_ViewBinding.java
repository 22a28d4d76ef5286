/*
 * Connects OnlineManagerActivity's fields and click handler to its inflated layout. The
 * constructor looks up show_vg and state as required views, and it routes taps on open_url and
 * tv_switch_manager to target.onClick through debouncing listeners. unbind reverses this: it nulls
 * the fields and detaches both listeners. It may run only once, and a second call throws
 * IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class OnlineManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OnlineManagerActivity target;

  /**
   * The bound view is kept so unbind can remove its listener.
   */
  private View openUrlView;

  private View switchManagerView;

  public OnlineManagerActivity_ViewBinding(final OnlineManagerActivity target, View source) {
    this.target = target;

    View view;
    target.show_vg = Utils.findRequiredViewAsType(source, R.id.show_vg, "field 'show_vg'", FrameLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_url, "method 'onClick'");
    openUrlView = view;
    // DebouncingOnClickListener forwards the view to doClick. target.onClick then tells the two
    // buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_manager, "method 'onClick'");
    switchManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineManagerActivity target = this.target;
    // Checked before clearing, so the second of two unbind calls fails instead of dereferencing
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show_vg = null;
    target.tvState = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    openUrlView.setOnClickListener(null);
    openUrlView = null;
    switchManagerView.setOnClickListener(null);
    switchManagerView = null;
  }
}
