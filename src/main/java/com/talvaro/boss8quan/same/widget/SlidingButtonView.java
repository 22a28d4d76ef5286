/*
 * Horizontal scroll row that reveals a menu when swiped and snaps fully open or fully closed on
 * release. onLayout works out the menu width from contentView. Touches report slide starts to the
 * listener, and lifting or cancelling calls snapToNearest, which opens the menu past half its
 * width and reports it open. The listener must be set before any touch, because it is called
 * without a null check.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class SlidingButtonView extends HorizontalScrollView {

    private TextView contentView;// 内容布局
    private int menuWidth;
    private SlidingButtonListener listener;// 滚动监听
    private Boolean measured = false;// 标记是否已经计算

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //去掉阴影
        this.setOverScrollMode(OVER_SCROLL_NEVER);

    }

    /**
     * 滚动超过菜单宽度一半时展开菜单，否则收起
     */
    public void snapToNearest() {
        // 菜单显示或隐藏
        int scrollX = getScrollX();
        // For example, with menuWidth 200, a scroll of 100 or more opens to 200 and notifies the
        // listener; anything less returns to 0.
        if (scrollX >= menuWidth / 2) {
            this.smoothScrollTo(menuWidth, 0);
            listener.onMenuOpened(this);
        } else {
            this.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            this.scrollTo(0, 0);
            // The menu width is contentView's width plus 30 px, and the scroll is reset, only when
            // the layout changes.
            menuWidth = contentView.getWidth() + 30;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
        }

    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // contentView's translation is set to the scroll step minus 22; scrolling from 40 to 50
        // gives -12.
        super.onScrollChanged(l, t, oldl, oldt);
        // 让content跟随调整
        contentView.setTranslationX(l - oldl - 22);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToNearest();
                // The event is consumed without calling super, so the scroll view's own release
                // handling, such as a fling, is skipped and the snap sets the final position.
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onSlideBegin(this);
                break;
            case MotionEvent.ACTION_DOWN:
                listener.onSlideBegin(this);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setSlidingButtonListener(SlidingButtonListener l) {
        listener = l;
    }

    /**
     * 滑动状态监听接口
     */
    public interface SlidingButtonListener {
        void onMenuOpened(View view);// "菜单"被完整展开时调用

        void onSlideBegin(SlidingButtonView slidingButtonView);// 按下或滑动时调用
    }
}
