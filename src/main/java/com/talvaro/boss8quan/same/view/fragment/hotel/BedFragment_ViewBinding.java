/*
 * Butter Knife binding for BedFragment: the constructor looks up the three views by id in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears them.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BedFragment_ViewBinding implements Unbinder {
  private BedFragment target;

  public BedFragment_ViewBinding(BedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the quoted field name appears in that error.
    target.rv_states = Utils.findRequiredViewAsType(source, R.id.rv_states, "field 'rv_states'", RecyclerView.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
    target.show_vg = Utils.findRequiredViewAsType(source, R.id.show_vg, "field 'show_vg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BedFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_states = null;
    target.rv_info = null;
    target.show_vg = null;
  }
}
