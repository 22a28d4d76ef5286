package com.ky.tool.mylibrary.adapter.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;

/**
 * Holds a BaseRVAdapter's header (or footer) views in one container that the adapter shows as one row.
 */
public class ExtraViewManager {
    private LinearLayout container;

    public int getCount() {
        return container == null || container.getChildCount() == 0 ? 0 : 1;
    }

    public View getView() {
        return container;
    }

    /** Adds the view (orientation -1 keeps vertical) and returns the container's child count. */
    public int addView(BaseRVAdapter adapter, View view, int orientation, int spanCount, int adapterPosition) {
        boolean added = container == null;
        if (added) {
            container = new LinearLayout(view.getContext());
            container.setOrientation(orientation == LinearLayout.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(view);
        if (added) {
            adapter.notifyItemInserted(adapterPosition);
        }
        return container.getChildCount();
    }
}
