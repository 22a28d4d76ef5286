/*
 * Connects DoorManagerActivity's eight TextView fields to views found under the inflated source
 * view, and routes clicks on the four entry labels to target.onClick. The constructor does all
 * binding in one pass, and unbind reverses it by clearing the fields and detaching the listeners.
 * Each binding names its field, and its method for clickable views, in a description string that
 * Butter Knife's Utils uses in the error raised when a required view is missing or has the wrong
 * type.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class DoorManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the activity's fields. It is set to null on unbind, which marks
   * the bindings as cleared.
   */
  private DoorManagerActivity target;

  /**
   * The four clickable views are kept separately from the activity's fields so unbind can remove
   * their listeners after those fields are nulled.
   */
  private View viewTvLock;

  private View viewTvWang;

  private View viewTvCard;

  private View viewTvRecord;

  public DoorManagerActivity_ViewBinding(final DoorManagerActivity target, View source) {
    this.target = target;

    View view;
    // The found view is reused for both the field cast and the listener, so one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_lock, "field 'tv_lock' and method 'onClick'");
    target.tv_lock = Utils.castView(view, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    viewTvLock = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts only one
    // sub-screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count labels are not clickable, so they are found and cast in one call with no listener.
    target.tv_lock_num = Utils.findRequiredViewAsType(source, R.id.tv_lock_num, "field 'tv_lock_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wang, "field 'tv_wang' and method 'onClick'");
    target.tv_wang = Utils.castView(view, R.id.tv_wang, "field 'tv_wang'", TextView.class);
    viewTvWang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_wang_num = Utils.findRequiredViewAsType(source, R.id.tv_wang_num, "field 'tv_wang_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tv_card' and method 'onClick'");
    target.tv_card = Utils.castView(view, R.id.tv_card, "field 'tv_card'", TextView.class);
    viewTvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_record_num = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tv_record_num'", TextView.class);
  }

  @Override
  public void unbind() {
    DoorManagerActivity target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    target.tv_lock = null;
    target.tv_lock_num = null;
    target.tv_wang = null;
    target.tv_wang_num = null;
    target.tv_card = null;
    target.tv_card_num = null;
    target.tv_record = null;
    target.tv_record_num = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    viewTvLock.setOnClickListener(null);
    viewTvLock = null;
    viewTvWang.setOnClickListener(null);
    viewTvWang = null;
    viewTvCard.setOnClickListener(null);
    viewTvCard = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
  }
}
