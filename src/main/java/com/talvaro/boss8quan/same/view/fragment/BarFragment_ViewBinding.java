/*
 * Connects BarFragment's fields to views in an inflated layout and sends clicks on the title text
 * and the scan icon to BarFragment.onClick. The constructor looks up each view by id and fails
 * with a message naming the field when one is missing or has the wrong type. unbind reverses this
 * by nulling every bound field and removing both click listeners. A binding can be released only
 * once.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;
import com.youth.banner.Banner;

public class BarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as released.
   */
  private BarFragment target;

  private View viewTitle;

  private View viewCodeScan;

  public BarFragment_ViewBinding(final BarFragment target, View source) {
    this.target = target;

    View view;
    target.mainTitleGroup = Utils.findRequiredViewAsType(source, R.id.main_titles_content_group, "field 'mainTitleGroup'", ConstraintLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // The title view is cast into mTitle and also kept in viewTitle, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.main_title_center_text, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.main_title_center_text, "field 'mTitle'", TextView.class);
    viewTitle = view;
    // Butter Knife's DebouncingOnClickListener drops a repeat tap that arrives in the same frame;
    // both clickable views feed the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_title_code_scan, "field 'main_title_code_scan' and method 'onClick'");
    target.main_title_code_scan = Utils.castView(view, R.id.main_title_code_scan, "field 'main_title_code_scan'", ImageView.class);
    viewCodeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ll_scroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'll_scroll'", LinearLayout.class);
    target.show_vg = Utils.findRequiredViewAsType(source, R.id.fragment_bar_show_vg, "field 'show_vg'", FrameLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.fragment_bar_ll_body, "field 'llBody'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_bar_banner, "field 'banner'", Banner.class);
    target.view_tools = Utils.findRequiredViewAsType(source, R.id.view_tools, "field 'view_tools'", Banner.class);
  }

  @Override
  public void unbind() {
    BarFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleGroup = null;
    target.tvUpdateTime = null;
    target.mTitle = null;
    target.main_title_code_scan = null;
    target.nestedScrollView = null;
    target.ll_scroll = null;
    target.show_vg = null;
    target.llBody = null;
    target.banner = null;
    target.view_tools = null;

    // The listeners capture the fragment through target, so removing them stops the views from
    // referencing it.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewCodeScan.setOnClickListener(null);
    viewCodeScan = null;
  }
}
