/*
 * Binds the views of a LockDetailsActivity layout to its fields and routes clicks on tv_power,
 * tv_lock_name, tv_fang_name and tv_delete to the activity's onClick. The constructor looks up
 * every view in source, casts those that have fields to their declared type, and keeps each
 * clickable view in its own field. unbind clears the activity's fields and detaches those
 * listeners. It works once per binding: it nulls target, so a second call throws.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class LockDetailsActivity_ViewBinding implements Unbinder {
  private LockDetailsActivity target;

  /**
   * The four View fields exist only so unbind can detach the click listeners that the constructor
   * sets.
   */
  private View viewPower;

  private View viewLockName;

  private View viewFangName;

  private View viewClick;

  public LockDetailsActivity_ViewBinding(final LockDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    // This view is looked up as a plain View first because it is both cast into a field and given
    // a click listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tv_power' and method 'onClick'");
    target.tv_power = Utils.castView(view, R.id.tv_power, "field 'tv_power'", TextView.class);
    viewPower = view;
    // Each listener passes the clicked view to target.onClick, which tells the views apart by id;
    // the debouncing base class filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lock_name, "field 'tv_lock_name' and method 'onClick'");
    target.tv_lock_name = Utils.castView(view, R.id.tv_lock_name, "field 'tv_lock_name'", TextView.class);
    viewLockName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wang_name = Utils.findRequiredViewAsType(source, R.id.tv_wang_name, "field 'tv_wang_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fang_name, "field 'tv_fang_name' and method 'onClick'");
    target.tv_fang_name = Utils.castView(view, R.id.tv_fang_name, "field 'tv_fang_name'", TextView.class);
    viewFangName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.g_fang = Utils.findRequiredViewAsType(source, R.id.g_fang, "field 'g_fang'", Group.class);
    // tv_delete has no field on the activity, so this lookup only serves the click listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes the check above reject a repeat
    // call.
    this.target = null;

    target.tv_title = null;
    target.tv_sn = null;
    target.tv_number = null;
    target.tv_mac = null;
    target.tv_power = null;
    target.progress1 = null;
    target.iv_flag = null;
    target.tv_lock_name = null;
    target.tv_wang_name = null;
    target.tv_fang_name = null;
    target.g_fang = null;

    // Removing the listeners drops their reference to the captured activity.
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewLockName.setOnClickListener(null);
    viewLockName = null;
    viewFangName.setOnClickListener(null);
    viewFangName = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
