/*
 * Lazily builds one LinearLayout that holds extra views added to an adapter, and reports it as at
 * most one adapter row. addExtraView creates the container from the first view's context and
 * inserts the view. It notifies the adapter only when the container goes from empty to one child.
 * getRowCount returns 0 or 1 to match, so the adapter's count and notifications stay in step.
 */
package com.ky.tool.mylibrary.adapter.extra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;

public class ExtraViewContainer {
    private LinearLayout container;

    /**
     * 添加额外的视图，可添加多个
     * @param baseRecyclerAdapter 适配器
     * @param view 要添加的视图
     * @param index 索引
     * @param orientation 方向
     * @param adapterCount 容器在适配器中的位置
     * @return 实际插入的索引
     */
    public int addExtraView(BaseRecyclerAdapter baseRecyclerAdapter,
                            View view, int index, int orientation, int adapterCount) {
        // The orientation is fixed by the first call; later calls with another orientation reuse
        // the existing container unchanged.
        if (container == null) {
            container = new LinearLayout(view.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                container.setOrientation(LinearLayout.VERTICAL);
                container.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                container.setOrientation(LinearLayout.HORIZONTAL);
                container.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        int viewCount = container.getChildCount();
        // An out-of-range index falls back to appending; e.g. with 2 children, an index of 5 or -1
        // becomes 2.
        if(index < 0 || index > viewCount){
            index = viewCount;
        }
        container.addView(view, index);
        int childCount = container.getChildCount();
        // Only the first child creates a new adapter row; later additions grow the existing
        // container, so no further insert is sent.
        if (childCount == 1) {
            baseRecyclerAdapter.notifyItemInserted(adapterCount);
        }
        return index;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public int getRowCount() {
        // A container counts as one row however many views it holds; an uncreated or empty one
        // counts as none.
        return container == null || container.getChildCount() == 0 ? 0 : 1;
    }
}
