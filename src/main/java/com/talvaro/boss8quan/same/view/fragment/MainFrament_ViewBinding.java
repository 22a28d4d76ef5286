/*
 * Binds views in a MainFrament layout to the fragment's fields and sends clicks on nine of those
 * views to the fragment's one onClick(View) method. The constructor looks up each view under the
 * given root. It keeps every clickable view in a private field of this class and gives it a
 * debouncing listener. unbind() later clears the fragment's fields and removes those same
 * listeners. The constructor needs the layout to be inflated already, and unbind() works only once
 * for each binding.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class MainFrament_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind() sets it to null and uses that null to tell that
   * the binding was already cleared.
   */
  private MainFrament target;

  /**
   * Each clickable view is kept here only so that unbind() can remove its listener. The fragment
   * keeps its own references in fields such as fl_bar_flag, but the two title buttons have no
   * fragment field.
   */
  private View view2131296466;

  private View view2131296465;

  private View view2131296477;

  private View view2131296471;

  private View view2131296373;

  private View view2131296896;

  private View view2131296977;

  private View view2131296643;

  private View view2131296641;

  /**
   * Each lookup throws if the id is not in source, and the message uses the description string. So
   * the layout must hold every id listed here. The AsType and castView calls also fail if the view
   * is not of the given class.
   */
  public MainFrament_ViewBinding(final MainFrament target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is cast into the fragment field, saved in this
    // binding's field and then given a listener.
    View view;
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.fl_body = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'fl_body'", FrameLayout.class);
    target.mainTitleGroup = Utils.findRequiredViewAsType(source, R.id.main_title_group, "field 'mainTitleGroup'", ConstraintLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mTitle'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_top_bar, "field 'cl_top_bar' and method 'onClick'");
    target.cl_top_bar = Utils.castView(view, R.id.cl_top_bar, "field 'cl_top_bar'", ConstraintLayout.class);
    view2131296373 = view;
    // Every listener forwards to the same target.onClick, so the fragment tells the sources apart
    // by the view it receives. The debouncing base drops further clicks that come in the same
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bar_flag, "field 'fl_bar_flag' and method 'onClick'");
    target.fl_bar_flag = Utils.castView(view, R.id.fl_bar_flag, "field 'fl_bar_flag'", FrameLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_attendance_flag, "field 'fl_attendance_flag' and method 'onClick'");
    target.fl_attendance_flag = Utils.castView(view, R.id.fl_attendance_flag, "field 'fl_attendance_flag'", FrameLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_time_on_board_flag, "field 'fl_time_on_board_flag' and method 'onClick'");
    target.fl_time_on_board_flag = Utils.castView(view, R.id.fl_time_on_board_flag, "field 'fl_time_on_board_flag'", FrameLayout.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_income_flag, "field 'fl_income_flag' and method 'onClick'");
    target.fl_income_flag = Utils.castView(view, R.id.fl_income_flag, "field 'fl_income_flag'", FrameLayout.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tflag4 is bound as a field only. It gets no click handler, unlike the flag containers next
    // to it.
    target.tflag4 = Utils.findRequiredViewAsType(source, R.id.tflag4, "field 'tflag4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar, "field 'tv_bar' and method 'onClick'");
    target.tv_bar = Utils.castView(view, R.id.tv_bar, "field 'tv_bar'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel, "field 'tv_hotel' and method 'onClick'");
    target.tv_hotel = Utils.castView(view, R.id.tv_hotel, "field 'tv_hotel'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bar_flag = Utils.findRequiredViewAsType(source, R.id.iv_bar_flag, "field 'iv_bar_flag'", ImageView.class);
    target.iv_hotel_flag = Utils.findRequiredViewAsType(source, R.id.iv_hotel_flag, "field 'iv_hotel_flag'", ImageView.class);
    target.tv_bar_flag = Utils.findRequiredViewAsType(source, R.id.tv_bar_flag, "field 'tv_bar_flag'", TextView.class);
    target.tv_attendance_flag = Utils.findRequiredViewAsType(source, R.id.tv_attendance_flag, "field 'tv_attendance_flag'", TextView.class);
    target.tv_time_on_board_flag = Utils.findRequiredViewAsType(source, R.id.tv_time_on_board_flag, "field 'tv_time_on_board_flag'", TextView.class);
    target.tv_income_flag = Utils.findRequiredViewAsType(source, R.id.tv_income_flag, "field 'tv_income_flag'", TextView.class);
    // main_title_right and main_title_left get a listener but no fragment field. The fragment can
    // reach them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.main_title_right, "method 'onClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_left, "method 'onClick'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFrament target = this.target;
    // target is set to null first, so a second unbind() fails this check and throws instead of
    // working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the fragment object no longer holds views of the layout it
    // was bound to.
    target.ll_body = null;
    target.fl_body = null;
    target.mainTitleGroup = null;
    target.tvUpdateTime = null;
    target.mTitle = null;
    target.iv_loading = null;
    target.cl_top_bar = null;
    target.fl_bar_flag = null;
    target.fl_attendance_flag = null;
    target.fl_time_on_board_flag = null;
    target.fl_income_flag = null;
    target.tflag4 = null;
    target.tv_bar = null;
    target.tv_hotel = null;
    target.iv_bar_flag = null;
    target.iv_hotel_flag = null;
    target.tv_bar_flag = null;
    target.tv_attendance_flag = null;
    target.tv_time_on_board_flag = null;
    target.tv_income_flag = null;

    // Each anonymous listener holds the final target parameter. Removing the listeners cuts that
    // link from the views back to the fragment.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
