/*
 * Connects MessageFragment to its inflated layout. The constructor looks up the three flag
 * ImageViews into the fragment's fields and attaches debounced click listeners to the four header
 * entries, each forwarding to MessageFragment.onClick. Those four views are kept in fields so
 * unbind can later detach their listeners. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private MessageFragment target;

  private View view2131297083;

  private View view2131297016;

  private View view2131296960;

  private View view2131296925;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or is not an ImageView, so the layout must
    // contain all three flags.
    target.iv_flag_shift_bill = Utils.findRequiredViewAsType(source, R.id.iv_flag_shift_bill, "field 'iv_flag_shift_bill'", ImageView.class);
    target.iv_flag_notice = Utils.findRequiredViewAsType(source, R.id.iv_flag_notice, "field 'iv_flag_notice'", ImageView.class);
    target.iv_flag_caveat = Utils.findRequiredViewAsType(source, R.id.iv_flag_caveat, "field 'iv_flag_caveat'", ImageView.class);
    // One local variable is reused for each entry; the copy in the field is what unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_stock_in, "method 'onClick'");
    view2131297083 = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a fast
    // double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_out, "method 'onClick'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shift_and_bill, "method 'onClick'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warranty_and_card, "method 'onClick'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no views after unbinding.
    target.iv_flag_shift_bill = null;
    target.iv_flag_notice = null;
    target.iv_flag_caveat = null;

    // Each held view loses its listener so it no longer refers to the fragment.
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
