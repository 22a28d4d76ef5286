/*
 * Connects PersonnelActivity's four view fields and its onViewClicked handler to the inflated
 * layout. The constructor binds linlay_base_info, linlay_search, id_content and id_iv_delete. It
 * routes taps on the delete icon and on the search open and close views to target.onViewClicked
 * through debouncing listeners. unbind nulls the fields and removes those three listeners, and a
 * second call throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class PersonnelActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and this is what marks the bindings as cleared.
   */
  private PersonnelActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View deleteView;

  private View searchOpenView;

  private View searchCloseView;

  public PersonnelActivity_ViewBinding(final PersonnelActivity target, View source) {
    this.target = target;

    View view;
    target.linlayBaseInfo = Utils.findRequiredViewAsType(source, R.id.linlay_base_info, "field 'linlayBaseInfo'", LinearLayout.class);
    target.linlaySearch = Utils.findRequiredViewAsType(source, R.id.linlay_search, "field 'linlaySearch'", LinearLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'searchContent'", EditText.class);
    // The delete icon is both the deleteIc field and a click source, so it is found once and cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.id_iv_delete, "field 'deleteIc' and method 'onViewClicked'");
    target.deleteIc = Utils.castView(view, R.id.id_iv_delete, "field 'deleteIc'", ImageView.class);
    deleteView = view;
    // Every listener forwards to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search open and close views are click-only and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_search_open, "method 'onViewClicked'");
    searchOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_close, "method 'onViewClicked'");
    searchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelActivity target = this.target;
    // Fails on a repeated call before touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the released layout views.
    target.linlayBaseInfo = null;
    target.linlaySearch = null;
    target.searchContent = null;
    target.deleteIc = null;

    // The listeners are detached so the views stop calling into the activity after unbinding.
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchOpenView.setOnClickListener(null);
    searchOpenView = null;
    searchCloseView.setOnClickListener(null);
    searchCloseView = null;
  }
}
