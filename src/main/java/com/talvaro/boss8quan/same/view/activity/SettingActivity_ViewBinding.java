/*
 * Attaches SettingActivity's six view fields and routes clicks on eight views to its onClick
 * method. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. Each clickable view is kept in a field so that unbind can remove its listener and
 * drop the reference. unbind clears target, so a second call throws.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach these views and detach their listeners.
   */
  private View startTimeGroupView;
  private View weekGroupView;
  private View stopTimeGroupView;
  private View aboutView;
  private View outView;
  private View versionView;
  private View suggestionBackView;
  private View customServiceView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBother = Utils.findRequiredViewAsType(source, R.id.setting_bother, "field 'mBother'", SwitchButton.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.setting_start_time, "field 'mStartTime'", TextView.class);
    target.mStopTime = Utils.findRequiredViewAsType(source, R.id.setting_stop_time, "field 'mStopTime'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.setting_week, "field 'mWeek'", TextView.class);
    // The start-time group is both the mGroup field and a click target, so it is looked up once,
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.setting_start_time_group, "field 'mGroup' and method 'onClick'");
    target.mGroup = Utils.castView(view, R.id.setting_start_time_group, "field 'mGroup'", LinearLayout.class);
    startTimeGroupView = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap
    // does not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHint = Utils.findRequiredViewAsType(source, R.id.setting_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_week_group, "method 'onClick'");
    weekGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stop-time and week groups are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.setting_stop_time_group, "method 'onClick'");
    stopTimeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out, "method 'onClick'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_back, "method 'onClick'");
    suggestionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_service, "method 'onClick'");
    customServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this guard makes a repeated unbind fail instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBother = null;
    target.mStartTime = null;
    target.mStopTime = null;
    target.mWeek = null;
    target.mGroup = null;
    target.mHint = null;

    // Removing each listener stops these views from calling back into the activity through target
    // after unbinding.
    startTimeGroupView.setOnClickListener(null);
    startTimeGroupView = null;
    weekGroupView.setOnClickListener(null);
    weekGroupView = null;
    stopTimeGroupView.setOnClickListener(null);
    stopTimeGroupView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    outView.setOnClickListener(null);
    outView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    suggestionBackView.setOnClickListener(null);
    suggestionBackView = null;
    customServiceView.setOnClickListener(null);
    customServiceView = null;

    this.target = null;
  }
}
