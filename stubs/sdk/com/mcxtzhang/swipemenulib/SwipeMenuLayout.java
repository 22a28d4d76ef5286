// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout: the first child fills the row, the other children
// (menu buttons) sit to its right and are revealed by dragging left, when swiping is enabled.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private boolean swipeEnable = true;
    private int menuWidth;
    private float lastX, downX;

    public SwipeMenuLayout(Context context) { this(context, null); }

    public SwipeMenuLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean isSwipeEnable() { return swipeEnable; }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, i == 0 ? widthSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
            if (i > 0) menuWidth += c.getMeasuredWidth();
            h = Math.max(h, c.getMeasuredHeight());
        }
        View first = getChildAt(0);
        setMeasuredDimension(first == null ? 0 : first.getMeasuredWidth(), resolveSize(h, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
            x += c.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) lastX = downX = ev.getX();
        // Any drag over 10 pixels starts a swipe; the library compares against the system's scaled
        // touch slop.
        return swipeEnable && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo((int) Math.max(0, Math.min(menuWidth, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open or shut at once at half the menu width; the library animates the move
                // and also weighs fling speed.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
        }
        return true;
    }
}
