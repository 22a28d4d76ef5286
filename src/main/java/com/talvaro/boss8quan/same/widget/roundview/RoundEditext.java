/*
 * Adds to EditText only a RoundViewDelegate bound to this view; the background changes only when a
 * caller works through getDelegate.
 */
package com.talvaro.boss8quan.same.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A EditText with a rounded one-colour background, set through its delegate.
 */
public class RoundEditext extends EditText {
    /**
     * Built with the view, so the corner radius is fixed from the screen density at construction.
     */
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundEditext(Context context) {
        super(context);
    }

    public RoundEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
