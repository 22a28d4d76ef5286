/*
 * Resizes the activity's content view to the area the soft keyboard leaves visible. attach creates
 * an instance that stays alive through its global layout listener; the first layout records the
 * content's natural height, and every layout runs adjustContentHeight, which shrinks the content
 * when the keyboard shows and restores it when it hides.
 */
package com.talvaro.boss8quan.same.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardAdjuster {

    private int previousVisibleHeight;
    private Activity activity;
    private int originalHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int statusBarHeight;
    private boolean firstLayout = true;

    /**
     * Needs a content FrameLayout whose first child has FrameLayout.LayoutParams, or the casts
     * fail.
     */
    private KeyboardAdjuster(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int getVisibleDisplayHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public static void attach(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleDisplayHeight();
        // Setting the height and calling requestLayout starts another layout pass; this early
        // return keeps that pass from adjusting again when nothing changed. previousVisibleHeight
        // starts at 0, so the first call proceeds.
        if (visibleHeight == previousVisibleHeight) {
            return;
        }

        int rootViewHeight = contentView.getRootView().getHeight();
        int heightDifference = rootViewHeight - visibleHeight;

        // More than a quarter of the root hidden counts as keyboard open; e.g. root 1920 and
        // visible 1100 give 820 > 480, so height becomes 1100, plus the status bar on API 19 and
        // up.
        if (heightDifference > (rootViewHeight / 4)) {
        	int height = rootViewHeight - heightDifference;
            if (android.os.Build.VERSION.SDK_INT >= 19) {
            	height += statusBarHeight;
            }
        	contentLayoutParams.height = height;
        } else {
        	contentLayoutParams.height = originalHeight;
        }
        contentView.requestLayout();
        previousVisibleHeight = visibleHeight;
    }
}
