/*
 * Binds CardDetailsActivity's eight view fields to layout views by id. It attaches debouncing
 * click listeners to five views, tv_limit, tv_start_time, tv_end_time, tv_lock_num and tv_save,
 * and each listener forwards to the activity's single onClick, which switches on the view id.
 * tv_save has a listener but no field in the activity. unbind nulls the fields, detaches the five
 * listeners, and throws if called a second time.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
  private CardDetailsActivity target;

  /**
   * Each clickable view is also held here so that unbind can detach its listener after the
   * activity's own fields are nulled.
   */
  private View tvLimitView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvLockNumView;

  private View saveView;

  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error thrown when the id is absent or the view
    // has the wrong type.
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // A clickable view is looked up once as a plain View, and the same reference is then cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tv_limit' and method 'onClick'");
    target.tv_limit = Utils.castView(view, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    tvLimitView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted reset runs on the
    // main thread. A rapid double tap on a picker trigger therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_num, "field 'tv_lock_num' and method 'onClick'");
    target.tv_lock_num = Utils.castView(view, R.id.tv_lock_num, "field 'tv_lock_num'", TextView.class);
    tvLockNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.group_time = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'group_time'", Group.class);
    target.fl_btn_bg = Utils.findRequiredViewAsType(source, R.id.fl_btn_bg, "field 'fl_btn_bg'", FrameLayout.class);
    // tv_save is bound only for its click; saveView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailsActivity target = this.target;
    // target is nulled right after this check, so a second call throws instead of writing to
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_number = null;
    target.et_name = null;
    target.tv_limit = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_lock_num = null;
    target.group_time = null;
    target.fl_btn_bg = null;

    // Removing the listeners drops their references to the activity along with the view references
    // held here.
    tvLimitView.setOnClickListener(null);
    tvLimitView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvLockNumView.setOnClickListener(null);
    tvLockNumView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
