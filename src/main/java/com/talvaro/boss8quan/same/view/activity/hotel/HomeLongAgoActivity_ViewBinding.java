/*
 * Binds the single recycler field of HomeLongAgoActivity from the inflated layout and clears it
 * again in unbind. findRequiredViewAsType throws if R.id.recycler is missing or is not a
 * RecyclerView.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class HomeLongAgoActivity_ViewBinding implements Unbinder {
  private HomeLongAgoActivity target;

  public HomeLongAgoActivity_ViewBinding(HomeLongAgoActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeLongAgoActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
