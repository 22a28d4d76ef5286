/*
 * Connects HomeDetailsActivity to its inflated layout. The constructor finds each bound view by id
 * in source, casts it to the field's type, stores it on the activity, and hooks tv_action's clicks
 * to the activity's onClick. unbind reverses this by clearing every field and the listener, and it
 * may run only once per binding.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  private HomeDetailsActivity target;

  private View actionView;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted text names
   * the field in that error.
   */
  public HomeDetailsActivity_ViewBinding(final HomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rtv_logo = Utils.findRequiredViewAsType(source, R.id.rtv_logo, "field 'rtv_logo'", RoundFrameLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.g_flag = Utils.findRequiredViewAsType(source, R.id.g_flag, "field 'g_flag'", Group.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    // Kept so unbind can still reach the view and detach its listener after target.tv_action has
    // been cleared.
    actionView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not send two check-out requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDetailsActivity target = this.target;
    // A second call fails here rather than writing nulls into an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtv_logo = null;
    target.iv_logo = null;
    target.rv_label = null;
    target.tv_name = null;
    target.tv_name2 = null;
    target.tv_left = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.g_flag = null;
    target.rv_info = null;
    target.tv_action = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
