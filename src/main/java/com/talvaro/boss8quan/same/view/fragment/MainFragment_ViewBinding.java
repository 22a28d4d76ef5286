/*
 * Binds a MainFragment to the views of its inflated layout by looking up each required view under
 * source by resource id and storing it into the fragment's fields. Clickable views also get a
 * debounced click listener that forwards to target.onClick, and those views are kept in this
 * object's own fields. unbind is meant to run once after the constructor: it clears every fragment
 * field the constructor set and detaches every listener, and a second call throws
 * IllegalStateException.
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

import com.google.android.material.appbar.AppBarLayout;
import com.talvaro.boss8quan.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and a null value here is how
   * a repeated unbind call is detected.
   */
  private MainFragment target;

  /**
   * This field and the other View fields below hold the views that received a click listener, kept
   * only so unbind can pass null to setOnClickListener; plain View is enough because nothing else
   * is called on them.
   */
  private View clTopBarView;

  private View flBarFlagView;

  private View flAttendanceFlagView;

  private View flTimeOnBoardFlagView;

  private View flIncomeFlagView;

  private View tvBarView;

  private View tvHotelView;

  private View backImgView;

  private View backGroupView;

  private View tvMessageView;

  /**
   * Each quoted description string names the field or method involved and is used in the error
   * raised when a required id is absent or the view has another type; a throw partway through
   * leaves the fields assigned before it set on the fragment.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and cast in one call, since no second reference to
    // them has to be kept.
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.mainTitleGroup = Utils.findRequiredViewAsType(source, R.id.mainTitleGroup, "field 'mainTitleGroup'", ConstraintLayout.class);
    target.abl_top = Utils.findRequiredViewAsType(source, R.id.abl_top, "field 'abl_top'", AppBarLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // Clickable views are fetched untyped first because the same reference goes both into the
    // typed fragment field (after castView) and into clTopBarView for later listener removal.
    view = Utils.findRequiredView(source, R.id.cl_top_bar, "field 'cl_top_bar' and method 'onClick'");
    target.cl_top_bar = Utils.castView(view, R.id.cl_top_bar, "field 'cl_top_bar'", ConstraintLayout.class);
    clTopBarView = view;
    // The debouncing listener passes only the first of several rapid taps on to doClick, so one
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same target.onClick(v), so the fragment must tell
        // them apart by v's id; the anonymous listener captures target, which is why unbind
        // removes it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bar_flag, "field 'fl_bar_flag' and method 'onClick'");
    target.fl_bar_flag = Utils.castView(view, R.id.fl_bar_flag, "field 'fl_bar_flag'", FrameLayout.class);
    flBarFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_attendance_flag, "field 'fl_attendance_flag' and method 'onClick'");
    target.fl_attendance_flag = Utils.castView(view, R.id.fl_attendance_flag, "field 'fl_attendance_flag'", FrameLayout.class);
    flAttendanceFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_time_on_board_flag, "field 'fl_time_on_board_flag' and method 'onClick'");
    target.fl_time_on_board_flag = Utils.castView(view, R.id.fl_time_on_board_flag, "field 'fl_time_on_board_flag'", FrameLayout.class);
    flTimeOnBoardFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_income_flag, "field 'fl_income_flag' and method 'onClick'");
    target.fl_income_flag = Utils.castView(view, R.id.fl_income_flag, "field 'fl_income_flag'", FrameLayout.class);
    flIncomeFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field tflag4 is bound to the id flag4, so the two names differ; renaming either one
    // means updating this line and the matching line in unbind.
    target.tflag4 = Utils.findRequiredViewAsType(source, R.id.flag4, "field 'tflag4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar, "field 'tv_bar' and method 'onClick'");
    target.tv_bar = Utils.castView(view, R.id.tv_bar, "field 'tv_bar'", TextView.class);
    tvBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel, "field 'tv_hotel' and method 'onClick'");
    target.tv_hotel = Utils.castView(view, R.id.tv_hotel, "field 'tv_hotel'", TextView.class);
    tvHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These label and icon views have no handler and are only stored on the fragment, so unbind
    // needs nothing beyond nulling their fields.
    target.iv_bar_flag = Utils.findRequiredViewAsType(source, R.id.iv_bar_flag, "field 'iv_bar_flag'", ImageView.class);
    target.iv_hotel_flag = Utils.findRequiredViewAsType(source, R.id.iv_hotel_flag, "field 'iv_hotel_flag'", ImageView.class);
    target.tv_bar_flag = Utils.findRequiredViewAsType(source, R.id.tv_bar_flag, "field 'tv_bar_flag'", TextView.class);
    target.tv_attendance_flag = Utils.findRequiredViewAsType(source, R.id.tv_attendance_flag, "field 'tv_attendance_flag'", TextView.class);
    target.tv_time_on_board_flag = Utils.findRequiredViewAsType(source, R.id.tv_time_on_board_flag, "field 'tv_time_on_board_flag'", TextView.class);
    target.tv_income_flag = Utils.findRequiredViewAsType(source, R.id.tv_income_flag, "field 'tv_income_flag'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.flag2 = Utils.findRequiredViewAsType(source, R.id.flag2, "field 'flag2'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.flag3 = Utils.findRequiredViewAsType(source, R.id.flag3, "field 'flag3'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onClick'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_message_flag = Utils.findRequiredViewAsType(source, R.id.tv_message_flag, "field 'tv_message_flag'", TextView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);
    // The scan icon (main_title_code_scan) and main_title_left have a click handler but no fragment field. The stored backImgView
    // and backGroupView are the only references through which unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.main_title_code_scan, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_left, "method 'onClick'");
    backGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before this.target is cleared, so its fields can still be
    // nulled below after the binding has marked itself as cleared.
    MainFragment target = this.target;
    // A second unbind call ends here with an exception, instead of running the lines below and
    // calling setOnClickListener on the View fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a layout being torn down;
    // this list must match the constructor's assignments, so a field bound there but missed here
    // keeps its view reachable.
    target.ll_body = null;
    target.mainTitleGroup = null;
    target.abl_top = null;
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
    target.ll_title = null;
    target.flag1 = null;
    target.tv_income = null;
    target.flag2 = null;
    target.tv_fee = null;
    target.flag3 = null;
    target.tv_goods = null;
    target.tv_message = null;
    target.tv_message_flag = null;
    target.home_banner = null;

    // Each listener is removed before its field is cleared, because the view would otherwise keep
    // holding the anonymous listener and, through it, the fragment; all ten views that got a
    // listener in the constructor are handled here, including the two that have no fragment field.
    clTopBarView.setOnClickListener(null);
    clTopBarView = null;
    flBarFlagView.setOnClickListener(null);
    flBarFlagView = null;
    flAttendanceFlagView.setOnClickListener(null);
    flAttendanceFlagView = null;
    flTimeOnBoardFlagView.setOnClickListener(null);
    flTimeOnBoardFlagView = null;
    flIncomeFlagView.setOnClickListener(null);
    flIncomeFlagView = null;
    tvBarView.setOnClickListener(null);
    tvBarView = null;
    tvHotelView.setOnClickListener(null);
    tvHotelView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    backGroupView.setOnClickListener(null);
    backGroupView = null;
  }
}
