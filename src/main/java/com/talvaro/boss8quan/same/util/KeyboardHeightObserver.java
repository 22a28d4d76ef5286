/*
 * Watches the visible display frame on every global layout of the activity's decor view and tells
 * a listener when the visible height changes by more than 200 pixels. attach builds an observer
 * and sets its listener; the constructor registers the layout listener that does the comparing.
 */
package com.talvaro.boss8quan.same.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出和隐藏的监听
 */
public class KeyboardHeightObserver {
    private View decorView;
    private KeyboardHeightListener listener;
    public static void attach(Activity activity, KeyboardHeightListener listener) {
        new KeyboardHeightObserver(activity).setListener(listener);
    }

    private void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }
    public interface KeyboardHeightListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    /**
     * Visible height at the last reported change; 0 means no layout has been measured yet.
     */
    int lastHeight;
    public KeyboardHeightObserver(Activity activity) {

            decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                System.out.println(""+currentHeight);
                // The first layout only records a baseline, so no event fires for it.
                if(lastHeight == 0){
                    lastHeight = currentHeight;
                    return;
                }
                // A drop of more than 200 px reports shown with the drop, e.g. 1920 to 1100 gives
                // 820; a rise of more than 200 reports hidden; smaller changes return early
                // without touching lastHeight, so they are measured against the same baseline.
                if(lastHeight == currentHeight){
                    return;
                }else if(lastHeight - currentHeight > 200){
                    //弹出
                    if(listener != null){
                        listener.onKeyboardShown(lastHeight - currentHeight);
                    }
                }else if(currentHeight - lastHeight > 200){
                    //隐藏
                    if(listener != null){
                        listener.onKeyboardHidden(currentHeight - lastHeight);
                    }
                }else{
                    return;
                }

                // Only a reported change moves the baseline.
                lastHeight = currentHeight;
            }
        });
    }
}
