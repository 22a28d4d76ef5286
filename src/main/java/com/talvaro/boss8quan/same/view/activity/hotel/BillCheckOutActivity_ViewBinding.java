/*
 * Connects BillCheckOutActivity's fields to the views in its layout by id, and routes clicks from
 * seven views (the four channel tiles, the get-code button, the confirm button and the search
 * icon) to the activity's single onClick. The constructor runs each lookup through ButterKnife's
 * Utils, which throws when a required id is missing or has the wrong type. unbind reverses the
 * work: it clears the activity's view fields and detaches every click listener.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

public class BillCheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private BillCheckOutActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View coinView;

  private View wxPayView;

  private View aliPayView;

  private View cardView;

  /**
   * iv_search has no field on the activity, so this is the only reference used to remove its
   * listener.
   */
  private View searchView;

  private View getCodeView;

  private View sureView;

  /**
   * For each clickable id, the view is looked up once, cast into the activity's field, stored, and
   * given a listener that passes the clicked view to onClick, which then switches on its id.
   */
  public BillCheckOutActivity_ViewBinding(final BillCheckOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rfl_coin, "field 'rfl_coin' and method 'onClick'");
    target.rfl_coin = Utils.castView(view, R.id.rfl_coin, "field 'rfl_coin'", RoundFrameLayout.class);
    coinView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not send the same payment or lookup request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rfl_wx_pay, "field 'rfl_wx_pay' and method 'onClick'");
    target.rfl_wx_pay = Utils.castView(view, R.id.rfl_wx_pay, "field 'rfl_wx_pay'", RoundFrameLayout.class);
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rfl_ali_pay, "field 'rfl_ali_pay' and method 'onClick'");
    target.rfl_ali_pay = Utils.castView(view, R.id.rfl_ali_pay, "field 'rfl_ali_pay'", RoundFrameLayout.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rfl_card, "field 'rfl_card' and method 'onClick'");
    target.rfl_card = Utils.castView(view, R.id.rfl_card, "field 'rfl_card'", RoundFrameLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.iv_flag_coin = Utils.findRequiredViewAsType(source, R.id.iv_flag_coin, "field 'iv_flag_coin'", ImageView.class);
    target.iv_flag_wx = Utils.findRequiredViewAsType(source, R.id.iv_flag_wx, "field 'iv_flag_wx'", ImageView.class);
    target.iv_flag_ali = Utils.findRequiredViewAsType(source, R.id.iv_flag_ali, "field 'iv_flag_ali'", ImageView.class);
    target.iv_flag_card = Utils.findRequiredViewAsType(source, R.id.iv_flag_card, "field 'iv_flag_card'", ImageView.class);
    target.cl_card_bg = Utils.findRequiredViewAsType(source, R.id.cl_card_bg, "field 'cl_card_bg'", ConstraintLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.g_code = Utils.findRequiredViewAsType(source, R.id.g_code, "field 'g_code'", Group.class);
    target.g_card = Utils.findRequiredViewAsType(source, R.id.g_card, "field 'g_card'", Group.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click route is bound here; onClick reads the card number from et_search itself.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws because target is nulled before anything else is cleared. After this,
   * onClick can no longer be reached from these views, and the activity's view fields are null.
   */
  @Override
  public void unbind() {
    BillCheckOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfl_coin = null;
    target.rfl_wx_pay = null;
    target.rfl_ali_pay = null;
    target.rfl_card = null;
    target.iv_flag_coin = null;
    target.iv_flag_wx = null;
    target.iv_flag_ali = null;
    target.iv_flag_card = null;
    target.cl_card_bg = null;
    target.et_search = null;
    target.tv_name = null;
    target.tv_balance = null;
    target.tv_cost = null;
    target.tv_send = null;
    target.tv_phone = null;
    target.tv_get_code = null;
    target.et_code = null;
    target.g_code = null;
    target.g_card = null;
    target.tv_price = null;
    target.tv_sure = null;

    coinView.setOnClickListener(null);
    coinView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
