/*
 * Adds to FrameLayout only a RoundViewDelegate bound to this layout; the background changes only
 * when a caller uses getDelegate.
 */
package com.talvaro.boss8quan.same.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout with a rounded one-colour background, set through its delegate.
 */
public class RoundFrameLayout extends FrameLayout {
    /**
     * Built with the layout, so its corner radius is fixed from the screen density at
     * construction.
     */
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
