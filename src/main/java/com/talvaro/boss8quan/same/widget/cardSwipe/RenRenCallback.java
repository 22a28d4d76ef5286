/*
 * ItemTouchHelper callback for a stack of cards where only the card at adapter position 0 can be
 * swiped. While it moves, onChildDraw turns the drag distance into a 0–1 fraction against half the
 * list width. The cards behind grow and rise toward the next slot, and the top card tilts.
 * Listener calls report progress while swiping. After a completed swipe, onSwiped resets the
 * rotation, reports a progress of 0 and then the removed position.
 */
package com.talvaro.boss8quan.same.widget.cardSwipe;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;

public class RenRenCallback extends ItemTouchHelper.Callback {
    //自动消失后回调用的接口
    SwipeListener listener;
    boolean swipeEnabled = false;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only a holder at adapter position 0 gets flags; every other holder gets 0 and cannot move.
        return viewHolder.getAdapterPosition() == 0 ? makeMovementFlags(0, 15) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging to reorder never takes effect; every card's drag flags are 0 anyway.
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        //dX和dY是手指移动的位移

        //计算移动的距离与阈值的比率 取1作为最大比率
        float xFraction = (float) Math.sqrt(dX * dX + dY * dY);
        // Half the list width is used as the distance for a full effect. For example, with width
        // 1080 the value is 540, so a drag of 270 gives a fraction of 0.5.
        float swipeValue = getSwipeThreshold(recyclerView, viewHolder);
        // The fraction is capped at 1, so effects stop growing once the drag passes the threshold.
        float fraction = xFraction >= swipeValue ? 1 : xFraction / swipeValue;

        // The last child is treated as the top card. With 4 children, i=3 gives pos 0 and i=0
        // gives pos 3.
        int itemCount = recyclerView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = recyclerView.getChildAt(i);
            //pos为倒序位置，0为最顶层的卡片
            int pos = itemCount - i - 1;
            if (pos > 0) {
                //pos大于0的是顶层卡片后面的卡片，按比率调整缩放和Y位移
                float rate = OverLayCardLayoutManager.scaleStep * (pos - fraction);
                float yGap = OverLayCardLayoutManager.offsetY * (pos - fraction);
                view.setScaleX(1 - rate);
                if (pos < 3) {
                    //只对后面的前两张卡片调整scaleY和translationY
                    view.setScaleY(1 - rate);
                    view.setTranslationY(yGap);
                }
            } else {
                //pos==0; 也就是最顶层的卡片
                //左右滑动时最多旋转15°
                float view_rotation = 0;
                // A drag within 50 pixels either way leaves the card upright. Beyond that, dX=-300
                // with fraction 0.5 gives -7.5°.
                if (dX < -50) {
                    view_rotation = -15 * fraction;
                } else if (dX > 50) {
                    view_rotation = 15 * fraction;
                }
                view.setRotation(view_rotation);

                if (listener != null) {
                    //手指移动过程中特效报告
                    int adapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
                    listener.onSwiping(vh, dX);
                }
            }
        }
    }

    /**
     * This overload takes the list as well and is separate from the library's one-argument
     * threshold. Shifting right by one halves the width, so 1081 becomes 540.
     */
    public float getSwipeThreshold(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return recyclerView.getWidth() >> 1;
    }

    //位移超过30%则自动消失
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // This 0.3 is the share of the card's size that completes a swipe. It is separate from the
        // half-width used only for the drawing effects.
        return 0.3f;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //复原旋转角度
        viewHolder.itemView.setRotation(0);
        //通知监听器
        if (listener != null) {
            // Reporting a dx of 0 lets the listener undo its swipe effects before it hears
            // onSwiped.
            listener.onSwiping(viewHolder, 0);
        }

        notifySwiped(viewHolder.getAdapterPosition(), direction);
    }

    //通知接口自动消失的方法
    private void notifySwiped(int position, int direction) {
        if (listener != null) {
            listener.onSwiped(position, direction);
        }
    }

    //自动消失后回调
    public void setListener(SwipeListener listener) {
        // This replaces any earlier listener; passing null turns off both callbacks.
        this.listener = listener;
    }

    //自动消失接口方法
    public interface SwipeListener {
        //自动消失的监听
        void onSwiped(int adapterPosition, int direction);

        //滑动中
        void onSwiping(RecyclerView.ViewHolder vh, float dx);
    }
}
