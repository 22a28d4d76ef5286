/*
 * Wires ScanLockActivity's views and its retry click: the constructor finds each required view by
 * id and stores it in the activity's fields, and unbind clears them again.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class ScanLockActivity_ViewBinding implements Unbinder {
  private ScanLockActivity target;

  private View tvAgainView;

  public ScanLockActivity_ViewBinding(final ScanLockActivity target, View source) {
    this.target = target;

    View view;
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.group_san = Utils.findRequiredViewAsType(source, R.id.group_san, "field 'group_san'", Group.class);
    target.group_empty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'group_empty'", Group.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The tv_again view is kept so unbind can remove its listener; its clicks pass through
    // DebouncingOnClickListener to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanLockActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iv_loading = null;
    target.group_san = null;
    target.group_empty = null;
    target.recycler = null;

    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
