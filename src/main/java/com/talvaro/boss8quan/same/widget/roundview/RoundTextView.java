/*
 * Adds to TextView only a RoundViewDelegate bound to this view; the background changes only when a
 * caller uses getDelegate.
 */
package com.talvaro.boss8quan.same.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a rounded one-colour background, set through its delegate.
 */
public class RoundTextView extends TextView {
    /**
     * Built with the view, so its corner radius is fixed from the density at construction.
     */
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
