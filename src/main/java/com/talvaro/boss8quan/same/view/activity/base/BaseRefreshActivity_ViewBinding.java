/*
 * Binds the RecyclerView (rv_list) and SwipeRefreshLayout (srf_refresh) of BaseRefreshActivity by
 * id and nulls them on unbind. The constructor throws if either view is missing or of the wrong
 * type, so a subclass layout must include both ids. A second unbind throws IllegalStateException.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class BaseRefreshActivity_ViewBinding implements Unbinder {
  private BaseRefreshActivity target;

  public BaseRefreshActivity_ViewBinding(BaseRefreshActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshSwipe = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'mRefreshSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshSwipe = null;
  }
}
