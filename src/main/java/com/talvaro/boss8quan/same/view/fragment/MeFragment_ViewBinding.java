/*
 * Binds views in a MeFragment layout to the fragment's fields and sends clicks on eleven views to
 * the fragment's onClick(View). The constructor finds each view under the inflated root. It keeps
 * every clickable view in a private field here and gives it a debouncing listener. unbind() sets
 * the fragment's fields to null and removes those listeners. The eleven ids given a listener here
 * are the same ones listed in the fragment's @OnClick annotation.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value there means the binding was already undone.
   */
  private MeFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind() can remove its listener.
   * The five layouts and the message icon have no matching fragment field.
   */
  private View view2131296628;

  private View view2131296898;

  private View view2131296938;

  private View view2131297058;

  private View view2131297044;

  private View view2131296960;

  private View view2131296880;

  private View view2131296755;

  private View view2131296582;

  private View view2131297079;

  private View view2131296952;

  /**
   * Each lookup throws if source lacks the id or the view is not of the named class. So the layout
   * must supply all of them with these types, and main_title_group here must be a LinearLayout.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mainTitleGroup = Utils.findRequiredViewAsType(source, R.id.main_title_group, "field 'mainTitleGroup'", LinearLayout.class);
    // ll_withdraw_money is stored in the fragment, which shows or hides it, and is also set up for
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_money, "field 'll_withdraw_money' and method 'onClick'");
    target.ll_withdraw_money = Utils.castView(view, R.id.ll_withdraw_money, "field 'll_withdraw_money'", ConstraintLayout.class);
    view2131296628 = view;
    // Each listener forwards the clicked view to onClick, which switches on its id. The debouncing
    // base drops repeated clicks in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_manager, "field 'tv_bar_manager' and method 'onClick'");
    target.tv_bar_manager = Utils.castView(view, R.id.tv_bar_manager, "field 'tv_bar_manager'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tv_customer_service' and method 'onClick'");
    target.tv_customer_service = Utils.castView(view, R.id.tv_customer_service, "field 'tv_customer_service'", TextView.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel, "field 'tv_personnel' and method 'onClick'");
    target.tv_personnel = Utils.castView(view, R.id.tv_personnel, "field 'tv_personnel'", TextView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question' and method 'onClick'");
    target.tv_question = Utils.castView(view, R.id.tv_question, "field 'tv_question'", TextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivFlag is bound without a listener. The fragment only reads and sets its visibility.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    // These six views get a listener but no fragment field, so onClick sees them only through its
    // view argument.
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onClick'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'onClick'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.published_layout, "method 'onClick'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_list, "method 'onClick'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // target is set to null next, so calling unbind() twice throws here rather than reaching the
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references to the bound views.
    target.mainTitleGroup = null;
    target.ll_withdraw_money = null;
    target.tv_account = null;
    target.mMoney = null;
    target.tv_bar_manager = null;
    target.tv_customer_service = null;
    target.tv_personnel = null;
    target.tv_question = null;
    target.ivFlag = null;

    // Each removed listener held the final target parameter, so the views no longer reach the
    // fragment through them.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
