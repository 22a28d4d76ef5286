/*
 * Binds DutyDetailActivity's pager and its four tab images. Each tab's click is routed to
 * target.onClick through a DebouncingOnClickListener. Each clickable view is kept in its own field
 * so that unbind can detach its listener. unbind nulls the target's fields, removes the listeners,
 * then drops the target, and a repeat call throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class DutyDetailActivity_ViewBinding<T extends DutyDetailActivity> implements Unbinder {
  protected T target;

  private View incomeView;
  private View consumeView;
  private View onlineIncomeView;
  private View giveView;

  public DutyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The pager only needs a field, so one typed lookup is enough.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.duty_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The view is looked up untyped and cast in a separate step because the same view is also kept
    // for the click listener. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.duty_detail_income, "field 'mIcome' and method 'onClick'");
    target.mIcome = Utils.castView(view, R.id.duty_detail_income, "field 'mIcome'", ImageView.class);
    incomeView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // finished being handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duty_detail_consume, "field 'mConsume' and method 'onClick'");
    target.mConsume = Utils.castView(view, R.id.duty_detail_consume, "field 'mConsume'", ImageView.class);
    consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duty_detail_online_income, "field 'mOnlineIncome' and method 'onClick'");
    target.mOnlineIncome = Utils.castView(view, R.id.duty_detail_online_income, "field 'mOnlineIncome'", ImageView.class);
    onlineIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duty_detail_give, "field 'mGive' and method 'onClick'");
    target.mGive = Utils.castView(view, R.id.duty_detail_give, "field 'mGive'", ImageView.class);
    giveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIcome = null;
    target.mConsume = null;
    target.mOnlineIncome = null;
    target.mGive = null;

    // Removing the listeners stops the views from keeping the binding and the activity reachable
    // after unbind.
    incomeView.setOnClickListener(null);
    incomeView = null;
    consumeView.setOnClickListener(null);
    consumeView = null;
    onlineIncomeView.setOnClickListener(null);
    onlineIncomeView = null;
    giveView.setOnClickListener(null);
    giveView = null;

    // Cleared last; this null is what makes a second unbind throw.
    this.target = null;
  }
}
