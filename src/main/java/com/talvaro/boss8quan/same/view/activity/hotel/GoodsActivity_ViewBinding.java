/*
 * Uses ButterKnife to attach GoodsActivity's list, empty-state frame, search field, select-all
 * box, price text and confirm button to the layout. Debounced clicks on cb_all and tv_sure go to
 * the activity's onClick, which tells them apart by view id. unbind clears every field and both
 * listeners, so the views must not be used afterwards, and a second call throws.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.same.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  /**
   * The cb_all view, kept so unbind can remove its listener.
   */
  private View view2131296355;

  /**
   * The tv_sure view, kept for the same reason.
   */
  private View view2131297090;

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
	this.target = target;

	View view;
	target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
	target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
	target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
	// One lookup serves both the field and the click listener; castView throws, naming the field,
	// if the view is not a CheckBox.
	view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onClick'");
	target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
	view2131296355 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onClick(p0);
	  }
	});
	target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
	view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
	target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
	view2131297090 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onClick(p0);
	  }
	});
  }

  @Override
  public void unbind() {
	GoodsActivity target = this.target;
	// target serves as the bound flag: it is nulled first, so a repeated call throws instead of
	// touching cleared views.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.recycler = null;
	target.fl_empty = null;
	target.et_info = null;
	target.cb_all = null;
	target.tv_price = null;
	target.tv_sure = null;

	view2131296355.setOnClickListener(null);
	view2131296355 = null;
	view2131297090.setOnClickListener(null);
	view2131297090 = null;
  }
}
