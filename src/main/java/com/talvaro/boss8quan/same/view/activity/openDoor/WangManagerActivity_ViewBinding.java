/*
 * Connects WangManagerActivity to its layout. The constructor fills the activity's count label and
 * list fields from the source view, and it routes clicks on the add button to the activity's
 * onClick. unbind undoes this and may run only once.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class WangManagerActivity_ViewBinding implements Unbinder {
  private WangManagerActivity target;

  private View clickView;

  public WangManagerActivity_ViewBinding(final WangManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The add button is looked up only for its click listener, so it goes into clickView rather
    // than onto the activity. That lets unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    clickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick is not run several times in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WangManagerActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.recycler = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
