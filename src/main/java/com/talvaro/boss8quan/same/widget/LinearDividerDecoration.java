/*
 * Item decoration for linear lists that leaves a fixed gap after items and fills it with a solid
 * colour. getItemOffsets reserves the gap at the bottom for vertical lists and at the right for
 * horizontal ones. onDraw paints a bar into that gap for every attached child except the last.
 * Orientation must be LinearLayout.HORIZONTAL or VERTICAL; anything else is rejected.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The constructor overwrites both of these defaults.
     */
    private float dividerWidth = 2.0f;
    private int dividerColor = Color.parseColor("#eeeeee");
    private TextPaint paint;
    private int orientation;

    public LinearDividerDecoration(Context context, int orientation, int lineWidth, int color) {
        paint = new TextPaint();
        dividerColor = color;
        paint.setColor(dividerColor);
        dividerWidth = lineWidth;
        setOrientation(orientation);
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // The loop stops one short, so no bar follows the last attached child.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin and spans the parent's height inside
            // its padding.
            final float left = child.getRight() + params.rightMargin;
            final float right = left + dividerWidth;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top + dividerWidth;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }


    public void setOrientation(int orientation) {
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            // Any other value is rejected, so getItemOffsets and onDraw only ever see the two
            // LinearLayout constants.
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayout.VERTICAL) {
            // Vertical lists offset every item, the last one included.
            outRect.set(0, 0, 0, (int) dividerWidth);
        } else {
            //让最后一条为空线
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                // Horizontal lists skip the offset only for the adapter's final item, so the list
                // does not end in a gap.
                outRect.set(0, 0, (int) dividerWidth, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * This is the two-argument onDraw; RecyclerView's default three-argument onDraw forwards to
     * it, which is how it gets called.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        super.onDraw(canvas, parent);
        if (orientation == LinearLayout.HORIZONTAL) {
            // 画垂直方向分隔带
            drawVerticalDividers(canvas, parent);
        } else {
            // 画水平方向分隔带
            drawHorizontalDividers(canvas, parent);
        }
    }


}
