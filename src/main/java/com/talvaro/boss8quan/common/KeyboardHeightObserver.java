/*
 * Resizes an activity's content view to fit above the soft keyboard. attach registers a
 * global-layout listener on the first child of android.R.id.content; the first layout records the
 * full height, and each later layout compares the visible window frame with the root view height
 * to set the child's layout height.
 */
package com.talvaro.boss8quan.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决沉浸式状态下键盘遮挡布局的问题
 */
public class KeyboardHeightObserver {
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int statusBarOffset;
    private int fullHeight;
    private int lastVisibleHeight;
    private boolean firstLayout = true;

    private KeyboardHeightObserver(Activity context, int statusBarOffset) {
        this.statusBarOffset = statusBarOffset;
        contentView = ((FrameLayout) context.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (firstLayout) {
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        contentParams = ((FrameLayout.LayoutParams) contentView.getLayoutParams());
    }

    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public static void attach(Activity activity, int statusBarOffset) {
        // No reference is kept; the listener registered on the view tree holds the instance for as
        // long as the view tree keeps it.
        new KeyboardHeightObserver(activity, statusBarOffset);
    }

    private void adjustContentHeight() {
        int tempVisibleHeight = getVisibleFrameHeight();
        // lastVisibleHeight starts at 0, so the first layout always adjusts; later layouts with an
        // unchanged frame do nothing, which keeps requestLayout from looping.
        if (tempVisibleHeight != lastVisibleHeight) {
            int rootRootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootRootViewHeight - tempVisibleHeight;
            // With a 1920 px root and a 1000 px visible frame, the difference 920 exceeds 480, so
            // the height becomes 1000, plus statusBarOffset on API 19 and up.
            if (heightDiff > rootRootViewHeight / 4) {
                // if greater than 1/4 of the screen then view has been resized due to keypad appearing
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = rootRootViewHeight - heightDiff + statusBarOffset;
                } else {
                    contentParams.height = rootRootViewHeight - heightDiff;
                }
            } else {
                // Restores the height captured on the first layout when the keyboard is judged
                // hidden.
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = tempVisibleHeight;
        }
    }
}
