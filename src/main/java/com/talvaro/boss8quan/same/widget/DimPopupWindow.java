/*
 * Popup window that dims its host Activity while shown, by animating the Activity window's alpha
 * from 1 down to dimAlpha on show and back to 1 on dismiss. A width or height of 0 means wrap
 * content. The popup is focusable, closes on outside touches, and also closes on the back key
 * pressed on its content view. The background drawable is applied only while outside touch is on,
 * and the overridden setOutsideTouchable keeps the two in step. The context passed in must be an
 * Activity, because the alpha changes cast it to one.
 */
package com.talvaro.boss8quan.same.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DimPopupWindow extends PopupWindow {
    protected Context context;
    private Drawable background = null;
    /**
     * Window alpha reached while the popup is showing; a value of 1 means no visible dimming.
     */
    private float dimAlpha = 0.88f;

    public DimPopupWindow(Context context, int width, int height) {
        this.context = context;
        setupSize(width, height);
    }

    private void setupSize(int width, int height) {
        setAnimationStyle(android.R.style.Animation_Dialog);

        if (height == 0) {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        } else {
            setHeight(height);
        }
        if (width == 0) {
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);

        } else {
            setWidth(width);
        }
        // This runs the overridden setOutsideTouchable while background is still null, so a
        // transparent background is installed from the start.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void bindBackKeyDismiss(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key is consumed; every other key returns false and the view
                    // handles it normally.
                    boolean handle = false;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            handle = true;
                            dismiss();// 返回键关闭弹窗并消费该事件
                            break;
                    }
                    return handle;
                }
            });
        }
    }

    /**
     * Reads dimAlpha when it is built, so creating a new animator on each dismiss picks up the
     * latest setDimAlpha value.
     */
    private ValueAnimator createRestoreAnimator() {
        ValueAnimator anim = ValueAnimator.ofFloat(dimAlpha, 1f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        anim.setDuration(320);
        return anim;
    }

    private void setWindowAlpha(float alpha) {
        // Throws ClassCastException if the popup was built with a context that is not an Activity.
        Activity mActivity = (Activity) getContext();
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private ValueAnimator createDimAnimator() {
        ValueAnimator anim = ValueAnimator.ofFloat(1f, dimAlpha);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        anim.setDuration(360);
        return anim;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        createRestoreAnimator().start();

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The drawable is only stored here; setOutsideTouchable decides whether the popup actually
        // uses it.
        this.background = background;
        this.setOutsideTouchable(isOutsideTouchable());
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // Both specs of 0 equal MeasureSpec.UNSPECIFIED, so the view reports its natural size
            // at once, and callers can read its measured size before showing it.
            contentView.measure(0, 0);
            super.setContentView(contentView);
            bindBackKeyDismiss(contentView);
        }
    }

    /**
     * Must be called before show or dismiss to affect that animation, since each animator copies
     * the value when it is created.
     */
    public void setDimAlpha(float alpha) {
        this.dimAlpha = alpha;
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        Drawable drawable = null;
        // With outside touch off the popup gets a null background; with it on, the popup uses the
        // stored background or a transparent default.
        if (touchable) {
            if (background == null) {
                background = new ColorDrawable(Color.TRANSPARENT);
            }
            drawable = background;
        }

        super.setBackgroundDrawable(drawable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dimming starts just after the popup is placed, and every show overload does the same.
        createDimAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createDimAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createDimAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createDimAnimator().start();
    }
}
