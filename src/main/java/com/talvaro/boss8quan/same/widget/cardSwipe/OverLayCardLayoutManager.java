/*
 * Stacks up to the first four adapter items as overlapping cards, centered horizontally and by
 * default vertically, with the top card at position 0. Deeper cards are shrunk by scaleStep per
 * level and pushed down by offsetY. offsetY and scaleStep are static, so every instance shares
 * them.
 */
package com.talvaro.boss8quan.same.widget.cardSwipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * When nonzero, this fixed y is used as every card's top instead of the vertically centered
     * position; zero means center.
     */
    public int topOffset;
    /**
     * Per-depth vertical shift, applied as a view translation after layout rather than through the
     * layout bounds.
     */
    public static int offsetY;
    public static float scaleStep = 0.05f;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping every attached view first lets each pass rebuild the whole stack from
        // positions 0 to 3.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) {
            return;
        }
        // Lay out at most four cards, bottom card first so the top card is added last
        int maxShown = Math.min(4, itemCount);
        for (int i = maxShown - 1; i >= 0; i--) {
            View scrap = recycler.getViewForPosition(i);
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(scrap);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(scrap);
            // Halving the leftover space centers the card, e.g. width 1080 and card width 960 give
            // a left of 60.
            int leftOffset = widthSpace >> 1;
            int toppadding = heightSpace >> 1;
            int top = toppadding;
            if (topOffset != 0) {
                top = topOffset;
            }
            layoutDecoratedWithMargins(scrap,
                    leftOffset, top, leftOffset + getDecoratedMeasuredWidth(scrap), top + getDecoratedMeasuredHeight(scrap));
            // With a step of 0.05, depth 1 gives 0.95 and depth 2 gives 0.90; card 0 is not scaled
            // or translated at all.
            float scale = 1.0f - i * scaleStep;
            if (i > 0) {
                scrap.setScaleX(scale);
                if (i < 3) {
                    scrap.setTranslationY(offsetY * i);
                } else {
                    // The fourth card reuses the third card's vertical offset, and its scaleY is
                    // raised one step (0.85 becomes 0.90) while scaleX stays at 0.85.
                    scrap.setTranslationY(offsetY * (i - 1));
                    scale += scaleStep;
                }
                scrap.setScaleY(scale);
            }
        }
    }
}
