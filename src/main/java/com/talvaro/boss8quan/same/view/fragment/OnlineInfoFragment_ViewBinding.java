package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

/**
 * Binds the fragment's views by id and routes clicks on the area and three tab views to
 * target.onClick. unbind undoes both.
 */
public class OnlineInfoFragment_ViewBinding implements Unbinder {
  private OnlineInfoFragment target;

  private View chooseAreaView;

  private View userView;

  private View costView;

  private View sexView;

  public OnlineInfoFragment_ViewBinding(final OnlineInfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with the quoted description in the message.
    target.tv_num = Utils.findRequiredViewAsType(source, 2131297018, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, 2131296930, "field 'tv_choose_area' and method 'onClick'");
    target.tv_choose_area = Utils.castView(view, 2131296930, "field 'tv_choose_area'", TextView.class);
    chooseAreaView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297139, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, 2131297139, "field 'tv_user'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296936, "field 'tv_cost' and method 'onClick'");
    target.tv_cost = Utils.castView(view, 2131296936, "field 'tv_cost'", TextView.class);
    costView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297082, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, 2131297082, "field 'tv_sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.csv_info = Utils.findRequiredViewAsType(source, 2131296385, "field 'csv_info'", CircleStatisticalView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, 2131296734, "field 'recycler_list'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, 2131296955, "field 'tv_empty'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, 2131296939, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineInfoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_choose_area = null;
    target.tv_user = null;
    target.tv_cost = null;
    target.tv_sex = null;
    target.csv_info = null;
    target.recycler_list = null;
    target.tv_empty = null;
    target.tv_date = null;

    // Removing the listeners drops their reference to the fragment held through target.
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    userView.setOnClickListener(null);
    userView = null;
    costView.setOnClickListener(null);
    costView = null;
    sexView.setOnClickListener(null);
    sexView = null;
  }
}
