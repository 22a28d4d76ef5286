/*
 * Binds the recycler and the page label of CardBarFragment by id, failing if either view is
 * missing or has the wrong type. unbind clears them again.
 */
package com.talvaro.boss8quan.same.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class CardBarFragment_ViewBinding<T extends CardBarFragment> implements Unbinder {
    protected T target;

    public CardBarFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mPage = Utils.findRequiredViewAsType(source, R.id.rvitem_card_bar_page, "field 'mPage'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.mPage = null;

        this.target = null;
    }
}
