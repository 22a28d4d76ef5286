/*
 * Binds a MainActivity's views from a source view into the activity's fields and routes clicks on
 * four text views to its single onClick handler, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id, casts and stores it, and keeps the four clickable views in
 * its own fields. unbind must then run once: it clears the activity's fields and detaches those
 * listeners.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View tvMainView;
  private View tvBarView;
  private View tvInformationView;
  private View tvMeView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'onClick'");
    target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
    tvMainView = view;
    // The debouncing listener suppresses a rapid repeat click before calling target.onClick, so
    // one handler serves all four views and must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar, "field 'tvBar' and method 'onClick'");
    target.tvBar = Utils.castView(view, R.id.tv_bar, "field 'tvBar'", TextView.class);
    tvBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onClick'");
    target.tvInformation = Utils.castView(view, R.id.tv_information, "field 'tvInformation'", TextView.class);
    tvInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only looked up and cast, with no click listener, so unbind needs no extra field
    // for it.
    target.iv_information_flag = Utils.findRequiredViewAsType(source, R.id.iv_information_flag, "field 'iv_information_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onClick'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    tvMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMessageFlag = Utils.findRequiredViewAsType(source, R.id.iv_message_flag, "field 'ivMessageFlag'", ImageView.class);
    target.mHomeFr = Utils.findRequiredViewAsType(source, R.id.mHomeFr, "field 'mHomeFr'", FrameLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMain = null;
    target.tvBar = null;
    target.tvInformation = null;
    target.iv_information_flag = null;
    target.tvMe = null;
    target.ivMessageFlag = null;
    target.mHomeFr = null;
    target.llBody = null;

    // Setting the listener to null releases the anonymous listener's reference to target.
    tvMainView.setOnClickListener(null);
    tvMainView = null;
    tvBarView.setOnClickListener(null);
    tvBarView = null;
    tvInformationView.setOnClickListener(null);
    tvInformationView = null;
    tvMeView.setOnClickListener(null);
    tvMeView = null;
  }
}
