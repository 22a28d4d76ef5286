/*
 * Connects `CheckInInfoFragment` to its layout. For each annotated field it looks up the view by
 * id, casts it and stores it into the fragment. The five clickable views also get a debouncing
 * listener that forwards to `onClick`, and each of those views is kept so `unbind` can detach it.
 * `unbind` may run once. It nulls every fragment field and removes the five listeners.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

public class CheckInInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`; this is how a second `unbind` call is detected.
   */
  private CheckInInfoFragment target;

  /**
   * Kept separately from the fragment field so the listener can still be removed after the field
   * is nulled.
   */
  private View viewTvLeft;

  private View viewTvRight;

  private View viewTvChooseArea;

  private View viewTvChannel;

  private View viewTvType;

  public CheckInInfoFragment_ViewBinding(final CheckInInfoFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap cannot queue two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Non-clickable views are found and cast in one step, and no view reference is kept for them.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
    target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    viewTvChooseArea = view;
    // `tv_choose_area` is wired like the others, but the fragment's `onClick` does nothing for its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tv_channel' and method 'onClick'");
    target.tv_channel = Utils.castView(view, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    viewTvChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.csv_info = Utils.findRequiredViewAsType(source, R.id.csv_info, "field 'csv_info'", CircleStatisticalView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The flags are plain Views, so no cast is needed.
    target.flag1 = Utils.findRequiredView(source, R.id.flag1, "field 'flag1'");
    target.flag2 = Utils.findRequiredView(source, R.id.flag2, "field 'flag2'");
  }

  @Override
  public void unbind() {
    CheckInInfoFragment target = this.target;
    // A second call fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old view tree after its view is
    // destroyed.
    target.tv_left = null;
    target.tv_right = null;
    target.tv_num = null;
    target.tv_choose_area = null;
    target.tv_channel = null;
    target.tv_type = null;
    target.csv_info = null;
    target.recycler_list = null;
    target.tv_empty = null;
    target.tv_date = null;
    target.flag1 = null;
    target.flag2 = null;

    // Detaching each listener drops the listener's reference to `target` held by the retained
    // view.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvChooseArea.setOnClickListener(null);
    viewTvChooseArea = null;
    viewTvChannel.setOnClickListener(null);
    viewTvChannel = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
  }
}
