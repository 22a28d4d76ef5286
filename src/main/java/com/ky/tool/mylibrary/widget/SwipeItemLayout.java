/*
 * A FrameLayout row whose last child is the content view and whose children with exact LEFT or
 * RIGHT gravity become swipe menus hidden beside it. Touches are tracked in onInterceptTouchEvent
 * and onTouchEvent; handleDragEvent decides from the down point and the touch slop whether a
 * horizontal drag starts, then feeds a synthetic ACTION_DOWN to a ViewDragHelper that moves the
 * content. Each content move re-lays the menus against its edge, and on release the helper settles
 * the content open or closed, with computeScroll driving the slide. openMenu holds which side's
 * menu the gesture uses, isOpen the intended settled state, and the listeners list, when non-null,
 * is called last to first.
 */
package com.ky.tool.mylibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class SwipeItemLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    /**
     * Position of the last ACTION_DOWN in this view's coordinates; handleDragEvent measures each
     * move from it.
     */
    private float downX, downY;
    private int minFlingVelocity;
    /**
     * Menu the current or last gesture acts on; closing does not clear it, so the side checks keep
     * answering for it until a new swipe from the closed state reassigns it, possibly to null.
     */
    private View openMenu;
    private boolean swipeEnabled = true;
    /**
     * True while the drag helper owns the current gesture; reset on every ACTION_DOWN and after UP
     * or CANCEL.
     */
    private boolean dragging;
    private boolean isOpen;
    private int touchSlop;
    /**
     * Menus keyed by absolute Gravity.LEFT or Gravity.RIGHT; a second child with the same gravity
     * replaces the first entry.
     */
    private LinkedHashMap<Integer, View> menuViews = new LinkedHashMap<>();
    /**
     * Fraction of the menu width the content must pass to open on a slow release; at 0.0 any
     * offset toward the menu opens it.
     */
    private float openThreshold = 0.0F;
    private List<SwipeListener> listeners;


    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Slop and fling velocity are scaled to the display density, so the thresholds below are
        // in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Resolves START/END in the child's FrameLayout gravity to LEFT/RIGHT using this layout's
     * direction; addView instead resolves with the child's own direction.
     */
    private int getAbsoluteGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    @SuppressLint("RtlHardcoded")
    private void handleDragEvent(MotionEvent event) {
        if (dragging) {
            return;
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        boolean swipeRight = dx > touchSlop && dx > Math.abs(dy);
        boolean swipeLeft = dx < -touchSlop && Math.abs(dx) > Math.abs(dy);
        // When open, a gesture starting on the content always drags; one starting on the menu
        // drags only toward closing, that is a left menu swiped left or a right menu swiped right.
        if (isOpen) {
            int x = (int) downX;
            int y = (int) downY;
            if (isContentTouched(x, y)) {
                dragging = true;
            } else if (isMenuTouched(x, y)) {
                dragging = false;
                if (isLeftMenuActive() && swipeLeft) {
                    dragging = true;
                }
                if (isRightMenuActive() && swipeRight) {
                    dragging = true;
                }
            }
        } else {
            // When closed, swiping right reveals the LEFT menu and swiping left the RIGHT one;
            // dragging starts only if that side has a menu.
            if (swipeRight) {
                openMenu = menuViews.get(Gravity.LEFT);
                dragging = openMenu != null;
            } else if (swipeLeft) {
                openMenu = menuViews.get(Gravity.RIGHT);
                dragging = openMenu != null;
            }
        }
        if (dragging) {
            // ViewDragHelper captures a view only on ACTION_DOWN, so a copy of this move
            // relabelled as a down starts the capture at the current point; the parent is then
            // told not to intercept, so a scrolling list cannot take over the gesture.
            MotionEvent down = MotionEvent.obtain(event);
            down.setAction(MotionEvent.ACTION_DOWN);
            dragHelper.processTouchEvent(down);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Keeps every menu butted against the content: a left menu ends at the content's left edge, a
     * right menu begins at its right edge. Example: content left -120 and width 1080 with a right
     * menu 240 wide places the menu at 960..1200.
     */
    private void onViewLayoutChanged(View changedView, int l, int t, int r, int b) {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        Collection<View> values = menuViews.values();
        for (View view : values) {
            int left, top, right, bottom;
            if (hasGravity(view, Gravity.LEFT)) {
                left = contentView.getLeft() - view.getMeasuredWidth();
                top = view.getTop();
                right = contentView.getLeft();
                bottom = view.getBottom();
            } else {
                left = contentView.getRight();
                top = view.getTop();
                right = contentView.getRight() + view.getMeasuredWidth();
                bottom = view.getBottom();
            }
            view.layout(left, top, right, bottom);
        }
    }

    /**
     * True when every bit of gravityFlag is present in the resolved gravity, so
     * LEFT|CENTER_VERTICAL still matches LEFT.
     */
    private boolean hasGravity(View child, int gravityFlag) {
        int absoluteGravity = getAbsoluteGravity(child);
        return (absoluteGravity & gravityFlag) == gravityFlag;
    }

    /**
     * True while a menu is chosen but not marked open and the content still sits off zero toward
     * it, as while it settles after closeMenu; dispatchTouchEvent then refuses a new press.
     */
    private boolean shouldBlockTouch() {
        if (openMenu == null || isOpen) {
            return false;
        }

        int left = getContentView().getLeft();
        if (isLeftMenuActive() && left > 0) {
            return true;
        }
        if (isRightMenuActive() && left < 0) {
            return true;
        }
        return false;
    }

    @SuppressLint("RtlHardcoded")
    private boolean isLeftMenuActive() {
        // Identity comparison against the registered menu, so only the exact child stored for that
        // side matches.
        return openMenu != null && openMenu == menuViews.get(Gravity.LEFT);
    }

    @SuppressLint("RtlHardcoded")
    private boolean isRightMenuActive() {
        return openMenu != null && openMenu == menuViews.get(Gravity.RIGHT);
    }

    /**
     * Runs after FrameLayout's own layout, which places every child at its gravity position. With
     * the content at rest, each menu is moved just outside the visible bounds; otherwise only the
     * chosen menu is put flush with its side of this view, unless none is chosen or it already
     * starts at x 0.
     */
    private void repositionContent() {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        int left = contentView.getLeft();

        if (left == 0) {
            Collection<View> values = menuViews.values();
            for (View view : values) {
                if (hasGravity(view, Gravity.LEFT)) {
                    view.layout(-view.getWidth(), view.getTop(), 0, view.getBottom());
                } else {
                    view.layout(getMeasuredWidth(), view.getTop(), getMeasuredWidth() + view.getMeasuredWidth(), view.getBottom());
                }
            }
        } else {
            if (openMenu == null || openMenu.getLeft() == 0) {
                return;
            }
            if (isLeftMenuActive()) {
                openMenu.layout(0, openMenu.getTop(), openMenu.getMeasuredWidth(), openMenu.getBottom());
            } else {
                openMenu.layout(getMeasuredWidth() - openMenu.getMeasuredWidth(), openMenu.getTop(), getMeasuredWidth(), openMenu.getBottom());
            }
        }


    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content view and registered menus can be captured; any other child is
            // ignored by the helper.
            return child == getContentView() || menuViews.containsValue(child);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == getContentView()) {
                if (isRightMenuActive()) {
                    if (left > 0) {
                        left = 0;
                    } else if (left < -openMenu.getWidth()) {
                        left = -openMenu.getWidth();
                    }
                } else if (isLeftMenuActive()) {
                    if (left > openMenu.getWidth()) {
                        left = openMenu.getWidth();
                    } else if (left < 0) {
                        left = 0;
                    }
                } else {
                    left = 0;
                }
            } else {
                int newLeft;// 拖动菜单时同步移动内容视图
                // A captured menu stays put: the content is shifted by dx within the same range as
                // above, and returning the menu's own left leaves the menu where it is.
                if (isRightMenuActive()) {
                    newLeft = getContentView().getLeft() + dx;
                    if (newLeft > 0) {
                        newLeft = 0;
                    } else if (newLeft < -child.getWidth()) {
                        newLeft = -child.getWidth();
                    }
                } else if (isLeftMenuActive()) {
                    newLeft = getContentView().getLeft() + dx;
                    if (newLeft < 0) {
                        newLeft = 0;
                    } else if (newLeft > child.getWidth()) {
                        newLeft = child.getWidth();
                    }

                } else {
                    return 0;
                }
                View contentView = getContentView();
                contentView.layout(newLeft, contentView.getTop(), newLeft + contentView.getWidth(), contentView.getBottom());
                return child.getLeft();
            }
            return left;
        }

        @Override
        public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(view, left, top, dx, dy);
            // Every content move re-lays the menus so they follow its edge during drags and
            // settles.
            onViewLayoutChanged(view, left, top, dx, dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            //如果需要打开侧滑菜单
            if (isLeftMenuActive()) {
                // Opens on a rightward fling faster than minFlingVelocity, or, when not flung
                // left, once the content's left passes menuWidth times openThreshold; example with
                // menu 240, threshold 0, left 30 and no fling: opens. The right-menu case mirrors
                // this with signs flipped.
                if (xvel > minFlingVelocity || (!(xvel < -minFlingVelocity))
                        && getContentView().getLeft()
                        > openMenu.getWidth() * openThreshold) {
                    openMenu();
                    return;
                }
            } else if (isRightMenuActive()) {
                if (xvel < -minFlingVelocity || (!(xvel > minFlingVelocity))
                        && getContentView().getLeft()
                        < -openMenu.getWidth() * openThreshold) {
                    openMenu();
                    return;
                }
            } else {
                // With no chosen menu nothing settles and no listener is called.
                return;
            }
            //不需要打开侧滑菜单
            closeMenu();
        }

    }

    /**
     * Starts a slide of the content back to the padding origin, marks closed before the slide ends
     * and calls listeners last to first; invalidate leads to computeScroll, which runs the slide.
     * With no chosen menu only the flag is cleared.
     */
    public void closeMenu() {
        if (openMenu == null) {
            isOpen = false;
            return;
        }
        dragHelper.smoothSlideViewTo(getContentView(), getPaddingLeft(), getPaddingTop());
        isOpen = false;
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onMenuClosed(this);
            }
        }
        invalidate();
    }

    /**
     * Hit test in this layout's coordinates against the content's current bounds, so it follows
     * the content when it is shifted open.
     */
    public boolean isContentTouched(int x, int y) {
        View contentView = getContentView();
        if (contentView == null) {
            return false;
        }
        Rect frame = new Rect();
        contentView.getHitRect(frame);
        return frame.contains(x, y);
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        int absoluteGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(child));
        if (absoluteGravity == Gravity.LEFT) {
            menuViews.put(Gravity.LEFT, child);
        } else if (absoluteGravity == Gravity.RIGHT) {
            menuViews.put(Gravity.RIGHT, child);
        } else {
            //Ignore other gravity types.
        }

    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Hit test against the chosen menu's current bounds; false when no menu is chosen.
     */
    public boolean isMenuTouched(int x, int y) {
        if (openMenu == null) {
            return false;
        }
        Rect frame = new Rect();
        openMenu.getHitRect(frame);
        return frame.contains(x, y);
    }

    /**
     * Slides the content by the menu's width away from it, for example to x 240 for a 240-wide
     * left menu or -240 for a right one; isOpen is set and listeners run when the slide starts,
     * not when it ends.
     */
    public void openMenu() {
        if (openMenu == null) {
            isOpen = false;
            return;
        }
        if (isLeftMenuActive()) {
            dragHelper.smoothSlideViewTo(getContentView(), openMenu.getWidth(), getPaddingTop());
        } else if (isRightMenuActive()) {
            dragHelper.smoothSlideViewTo(getContentView(), -openMenu.getWidth(), getPaddingTop());
        }
        isOpen = true;
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onMenuOpened(this);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (shouldBlockTouch()) {
                return false;
            }
            if (isOpen && isContentTouched((int) ev.getX(), (int) ev.getY())) {
                closeMenu();
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * The content is the last child, so in XML it must follow the menus; with no children
     * getChildAt(-1) yields null.
     */
    public View getContentView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                handleDragEvent(ev);
                return dragging || super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragHelper.processTouchEvent(ev);
                    dragging = false;
                }
                break;
            default:
                if (dragging) {
                    dragHelper.processTouchEvent(ev);
                }
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Must follow super.onLayout, which would otherwise leave the menus at their plain gravity
        // positions on screen.
        repositionContent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached when no child took the gesture or after interception; it repeats the down
        // bookkeeping so swiping also works on rows whose children ignore touches.
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean oldValue = dragging;
                handleDragEvent(event);
                if (dragging) {
                    dragHelper.processTouchEvent(event);
                }
                // When a drag starts on this move, a CANCEL copy goes to FrameLayout's own
                // handling so the pressed or long-press state from the first touch is cleared.
                if (!oldValue && dragging) {
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancelEvent);
                }
                // Also true for a non-clickable layout with menus, so it keeps receiving the move
                // stream even though the plain FrameLayout would decline it.
                return dragging || super.onTouchEvent(event) || (!isClickable() && menuViews.size() > 0);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing while open also goes to the helper so the content can settle; the
                // action is then changed to CANCEL so the super call below does not treat the
                // release as a click.
                if (dragging || isOpen) {
                    dragHelper.processTouchEvent(event);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    dragging = false;
                }
                break;
            default:
                if (dragging) {
                    dragHelper.processTouchEvent(event);
                }
                break;
        }
        return dragging || super.onTouchEvent(event) || (!isClickable() && menuViews.size() > 0);

    }

    /**
     * Turns off both touch handlers' swipe logic; a menu already open stays open, and
     * dispatchTouchEvent still closes it on a content press.
     */
    public void setSwipeEnable(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * Called from openMenu and closeMenu when the slide starts, with the layout that changed.
     */
    public interface SwipeListener {
        void onMenuOpened(SwipeItemLayout view);

        void onMenuClosed(SwipeItemLayout view);
    }
}
