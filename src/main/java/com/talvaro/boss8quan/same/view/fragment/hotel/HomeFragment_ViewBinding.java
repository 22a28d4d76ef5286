/*
 * Butter Knife binding that assigns HomeFragment's three annotated view fields from the inflated
 * view and nulls them again on unbind; findRequiredViewAsType fails if an id is absent or of
 * another view type.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rv_states = Utils.findRequiredViewAsType(source, R.id.rv_states, "field 'rv_states'", RecyclerView.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
    target.show_vg = Utils.findRequiredViewAsType(source, R.id.show_vg, "field 'show_vg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_states = null;
    target.rv_info = null;
    target.show_vg = null;
  }
}
