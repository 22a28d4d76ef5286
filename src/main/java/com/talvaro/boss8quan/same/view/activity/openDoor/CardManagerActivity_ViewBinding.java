/*
 * Binds CardManagerActivity's tv_num and recycler by id and forwards debounced clicks on tv_add to
 * the activity's onClick. tv_add has no activity field, so its view is held here only so that
 * unbind can detach the listener. unbind also nulls both fields and throws on a second call.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class CardManagerActivity_ViewBinding implements Unbinder {
  private CardManagerActivity target;

  private View tvAddView;

  public CardManagerActivity_ViewBinding(final CardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail fast at the check above.
    this.target = null;

    target.tv_num = null;
    target.recycler = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
