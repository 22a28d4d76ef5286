/*
 * Remembers the adapter position and SwipeItemLayout of the row last pressed. On each new press it
 * compares positions: if a different row is pressed while that layout is open, it closes it and
 * forgets both; otherwise it looks up the pressed row's SwipeItemLayout by searching the row's
 * view tree depth-first. In both cases the down event still continues to RecyclerView's normal
 * dispatch.
 */
package com.ky.tool.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持侧滑菜单的RecyclerView：按下其他条目时关闭已打开的菜单。
 * 多指触控时直接return false，不消费。
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * Swipe layout of the last pressed row and its adapter position; -1 means none is tracked.
     */
    private SwipeItemLayout touchedLayout;
    private int touchedPosition = -1;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth-first search returning the view itself if it is a SwipeItemLayout, else the first one
     * found in child order, else null.
     */
    private SwipeItemLayout findSwipeItemLayout(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                SwipeItemLayout swipeItemLayout = findSwipeItemLayout(childAt);
                if (swipeItemLayout != null) {
                    return swipeItemLayout;
                }
            }
        }
        return null;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pressing empty space gives a null view, for which getChildAdapterPosition returns
            // NO_POSITION (-1), so that press also counts as a different row.
            View view = findChildViewUnder((int) ev.getX(), (int) ev.getY());
            int i = getChildAdapterPosition(view);
            // A press on the same row is left to SwipeItemLayout, which closes its own menu when
            // its content is pressed.
            if (i != touchedPosition && touchedLayout != null && touchedLayout.isOpen()) {
                handled = true;
                //将之前的菜单关闭
                touchedLayout.closeMenu();
            }

            // After a close, tracking is cleared and this press does not record its row, so the
            // next press starts fresh.
            if (handled) {
                touchedLayout = null;
                touchedPosition = -1;
            } else {
                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    touchedLayout = findSwipeItemLayout(viewHolder.itemView);
                    if (touchedLayout != null) {
                        touchedPosition = i;
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }
}
