/*
 * Connects PersonalActivity's two view fields and its single click handler to the inflated layout.
 * The constructor looks up each required view, stores ll_withdraw_money and tv_money in the
 * activity, and attaches a debouncing listener to each of the eight clickable views, all calling
 * target.onClick. It keeps each clickable view in its own field so that unbind can later detach
 * the listeners. unbind clears the activity's fields and every listener. It may run only once,
 * because target is nulled on the first call and a second call throws.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and this is what the repeat check tests.
   */
  private PersonalActivity target;

  /**
   * Each View field here exists only so unbind can reach the view again to remove its click
   * listener.
   */
  private View withdrawMoneyView;

  private View mainManagerView;

  private View serviceView;

  private View faqView;

  private View personnelView;

  private View feedbackView;

  private View aboutView;

  private View logOutView;

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once, cast to
    // ConstraintLayout for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_money, "field 'll_withdraw_money' and method 'onClick'");
    target.ll_withdraw_money = Utils.castView(view, R.id.ll_withdraw_money, "field 'll_withdraw_money'", ConstraintLayout.class);
    withdrawMoneyView = view;
    // The debouncing wrapper passes the tapped view on. onClick picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_money is bound as a field only and gets no listener.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    // The remaining views are click sources only. Each one is found, remembered for unbind, and
    // given the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_main_manager, "method 'onClick'");
    mainManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel, "method 'onClick'");
    personnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout view uses the same handler. Its confirmation dialog is built inside onClick.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind fails here before it touches any of the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so its later code no longer reaches the released layout.
    target.ll_withdraw_money = null;
    target.mMoney = null;

    // Each listener is removed before its reference is dropped, so later taps no longer reach the
    // activity.
    withdrawMoneyView.setOnClickListener(null);
    withdrawMoneyView = null;
    mainManagerView.setOnClickListener(null);
    mainManagerView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    personnelView.setOnClickListener(null);
    personnelView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
