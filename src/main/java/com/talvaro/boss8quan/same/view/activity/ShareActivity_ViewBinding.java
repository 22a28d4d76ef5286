/*
 * Binds the recycler field and routes debounced clicks on iv_cancel to ShareActivity.OnClick. The
 * cancel view has no field, so it is held in cancelView so that unbind can remove its listener.
 * unbind clears the bindings and throws if called twice.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View cancelView;

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        // Looked up only for its click handler; no field receives it.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'OnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
