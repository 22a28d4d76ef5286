/*
 * Item decoration for grid and staggered-grid lists that spaces items evenly and paints the gaps
 * in one colour. getItemOffsets splits the horizontal spacing between columns so that every item
 * loses the same width, and adds vertical spacing below every row except the last. onDraw then
 * fills those gaps with rectangles drawn behind the items. Both paths ask getSpanCount for the
 * column count and isLastRow whether a bottom gap exists.
 */
package com.talvaro.boss8quan.same.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格分割线
 */

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//分割线宽度
    private int verticalSpacing;//垂直方向间距
    private Paint paint;//分割线画笔

    public GridDividerDecoration(int gridSpacingPx, int gridVerticalSpacing, int gridColor) {
        this.spacing = gridSpacingPx;
        this.verticalSpacing = gridVerticalSpacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public GridDividerDecoration(int gridSpacingPx, int gridColor) {
        this.spacing = gridSpacingPx;
        this.verticalSpacing = gridSpacingPx;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.FILL);
    }


    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Any other layout manager leaves -1, and the callers use that value as it is.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 绘制分割线
     */
    private void drawGridDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View mView = parent.getChildAt(i);
            RecyclerView.LayoutParams mParams = (RecyclerView.LayoutParams) mView.getLayoutParams();
            // The last-row test here uses the child's index among attached views and the attached
            // count, whereas getItemOffsets uses the layout position and the adapter count.
            boolean isLastRow = isLastRow(parent, i, getSpanCount(parent), childCount);
            //绘制横线
            int left = mView.getLeft();
            int right = mView.getRight();
            int top = mView.getBottom() + mParams.bottomMargin;
            // Bar under the item, as wide as the item and verticalSpacing tall; it has zero height
            // on the last row.
            int bottom = top + (isLastRow ? 0 : verticalSpacing);
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
            //绘制竖线
            top = mView.getTop();
            // Bar to the right of the item, spacing wide, extended down by verticalSpacing so it
            // also fills the corner where two gaps meet.
            bottom = mView.getBottom() + (isLastRow ? 0 : verticalSpacing);
            left = mView.getRight() + mParams.rightMargin;
            right = left + spacing;
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }

    }

    /**
     * 是不是最后一行
     *
     * @param position   条目位置
     * @param spanCount  列数
     * @param childCount 条目总数
     */
    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Row count is the item count divided by spanCount, rounded up. For example, 8 items in 3
        // columns give 3 rows, and positions 6 and 7 give 6/3+1 = 3, so they are last.
        if (layoutManager instanceof GridLayoutManager) {
            // 总行数
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            // 如果是最后一行，则不需要绘制底部
            return rowCount == position / spanCount + 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For horizontal staggered grids, a position is last when its index plus one is a
            // multiple of spanCount, such as 2, 5 and 8 with 3 spans.
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Start of the last row: 7 in 3 columns gives 6, so only position 6 is last.
                // With exactly 6 items positions 3 to 5 are last.
                childCount = childCount - ((childCount - 1) % spanCount + 1);
                // 如果是最后一行，则不需要绘制底部
                if (position >= childCount)
                    return true;
            } else {// StaggeredGridLayoutManager 且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        // Any other layout manager never has a last row.
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The column is taken as position modulo spanCount, which assumes each item fills exactly
        // one span in order.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastRow(parent, itemPosition, spanCount, childCount);

        //保证Item的宽度相同
        int l = spanCount - 1;
        // For example, with spacing 30 and 3 columns each item gives up 20 px. Left and right
        // offsets become 0/20, 10/10 and 20/0, so every gap between neighbours is 30 and all
        // widths stay equal.
        int childSideSpan = l * spacing / spanCount;
        int startSpan = itemPosition % spanCount * (spacing - childSideSpan);
        int endSpan = childSideSpan - startSpan;
        outRect.set(startSpan, 0, endSpan, isLastRow ? 0 : verticalSpacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The rectangles are drawn beneath the items, so they only show inside the offset gaps.
        drawGridDividers(c, parent);
    }
}
