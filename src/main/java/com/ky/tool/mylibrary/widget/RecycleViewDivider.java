/*
 * Reserves gap space around the items of a vertical RecyclerView in getItemOffsets and fills those
 * gaps with a solid colour in onDraw. The flags showFirstDivider and showLastDivider decide
 * whether a strip also goes above the first item and below the last. headerCount and footerCount
 * remove leading and trailing rows from both offsets and drawing. Both methods use dividerHeight,
 * so the drawn strip has the same height as the space reserved for it. Horizontal orientation
 * passes validation, but only the vertical branch reserves space or draws.
 */
package com.ky.tool.mylibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线   用来做 间距
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    private Drawable divider;
    private int orientation;
    /**
     * Strip thickness in pixels; the constructor overwrites this default.
     */
    private int dividerHeight = 2;
    private Paint paint;
    /**
     * Left and right insets narrow only the drawn strips, not the reserved offsets.
     */
    private int leftMargin;
    private int rightMargin;
    private boolean showFirstDivider;
    private boolean showLastDivider;
    private boolean hasHeader;
    /**
     * Number of leading adapter positions that get no offset or strip.
     */
    private int headerCount;
    /**
     * Number of trailing adapter positions excluded from offsets and drawing.
     */
    private int footerCount;

    /**
     * A color of 0 leaves paint null, so no strip is drawn unless a divider drawable is present,
     * although gaps are still reserved.
     */
    public RecycleViewDivider(int orientation, int dividerHeight, int color) {

        setOrientation(orientation);
        this.dividerHeight = dividerHeight;
        if (color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws, so the
        // object is never built with a bad orientation.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The strip spans the parent's inner width minus both margins, e.g. width 1080, padding 0
        // and margins 16 give 16..1064.
        final int left = parent.getPaddingLeft() + leftMargin;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightMargin;
        // This counts attached children, not adapter items, and drops the last footerCount of
        // them.
        final int childCount = parent.getChildCount()-footerCount;
        // Adapter position of the last content item, e.g. 10 items and 1 footer give 8.
        final int lastPosition = parent.getAdapter().getItemCount() - 1 - footerCount;

        for (int i = 0; i < childCount; i++) {
            // The first headerCount attached children get no strip.
            if (i < headerCount) {
                continue;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = parent.getChildAdapterPosition(child);
            // The strip starts under the child's bottom margin, e.g. bottom 300, margin 0 and
            // height 2 give a strip from 300 to 302, which fills the bottom offset.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                if (showLastDivider && showFirstDivider) {
                    if (i == 0) {
                        // The top strip runs from the canvas top down to the first child's top
                        // edge, covering the top offset.
                        c.drawRect(left, 0, right, child.getTop() + params.topMargin, paint);
                    }
                    c.drawRect(left, top, right, bottom, paint);
                } else if (showLastDivider) {
                    c.drawRect(left, top, right, bottom, paint);
                } else if (showFirstDivider) {
                    if (i == 0) {
                        c.drawRect(left, 0, right, child.getTop() + params.topMargin, paint);
                    }
                    // Without showLastDivider, the last item gets no bottom strip.
                    if (position != lastPosition) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                } else if (position != lastPosition) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

    /**
     * 设置左边间距
     */
    public void setLeftMargin(int lefMargin) {
        this.leftMargin = lefMargin;
    }

    /**
     * 设置右边间距
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // With neither a drawable nor a paint there is nothing to draw.
        if (divider == null && paint == null) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view without an adapter position yields -1, which is below any non-negative
        // headerCount, so it gets zero offsets.
        int itemPosition = parent.getChildAdapterPosition(view);
        int lastPosition = parent.getAdapter().getItemCount() - 1 - footerCount;
        // Header and footer rows keep zero offsets.
        if (itemPosition < headerCount || itemPosition > lastPosition) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (showLastDivider && showFirstDivider) {
                // With a header, the first content item gets a gap above and below, and every
                // later item gets a gap only below.
                if (hasHeader) {
                    if (itemPosition == headerCount) {
                        outRect.set(0, dividerHeight, 0, dividerHeight);
                    } else {
                        outRect.set(0, 0, 0, dividerHeight);
                    }
                } else {
                    // Without a header, each item gets a gap above and the last item also one
                    // below, e.g. 3 items with height 2 give top 2 for all and bottom 2 for
                    // position 2.
                    if (itemPosition == lastPosition) {
                        outRect.set(0, dividerHeight, 0, dividerHeight);
                    } else {
                        outRect.set(0, dividerHeight, 0, 0);
                    }
                }
            } else if (showLastDivider) {
                outRect.set(0, 0, 0, dividerHeight);
            } else if (showFirstDivider) {
                outRect.set(0, dividerHeight, 0, 0);
            } else {
                // The last content item gets no offset, so no gap follows the list.
                if (itemPosition == lastPosition) {
                    return;
                }
                outRect.set(0, 0, 0, dividerHeight);
            }
        }
    }
}
