/*
 * Text field that shows an optional leading icon and, only while it holds text, a trailing clear
 * icon; releasing a touch over the clear icon's area empties the field. A text watcher
 * re-evaluates the icons after every change, so clearing also hides the clear icon.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.widget.roundview.RoundEditext;

public class ClearEditTextView extends RoundEditext {
    private Drawable clearDrawable;
    private Drawable iconDrawable;

    public ClearEditTextView(Context context) {
        super(context);
        init(context,null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private Context context;
    private void init(Context context,AttributeSet attrs) {
        this.context = context;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditextView);
        // Index 1 is the leading icon and index 0 the clear icon, which falls back to a bundled
        // drawable when the attribute is unset.
        iconDrawable = a.getDrawable(1);
        //getting the right drawable else using default drawable
        clearDrawable =  a.getDrawable(0);

        a.recycle();

        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        }

        //adding edittextwatcher
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDrawables();
            }
        });

        //set drawable to edittext
        updateDrawables();
    }

    /**
     * Runs once at the end of init, so any initial text gets the right icons, and again after each
     * edit; the compound drawables are replaced as a whole, so the leading icon is passed in both
     * branches.
     */
    private void updateDrawables() {
        //text cleared
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, clearDrawable, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //clear the text when the clear drawable is tapped
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {

            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            //getting edittext bounds
            Rect bounds = new Rect();
            getGlobalVisibleRect(bounds);

            // The hit area spans the view's full visible height and, horizontally, from the right
            // edge back past the right padding, the icon width and twice the drawable padding;
            // e.g. right 1000, padding 20, icon 48 and drawable padding 8 give left = 1000 - 20 -
            // 48 - 16 = 916.
            bounds.left = bounds.right - getPaddingRight() - clearDrawable.getIntrinsicWidth()
                   - 2*getCompoundDrawablePadding();
            Logger.log("ClearEditextView", "eventX = " + x
                    + "; eventY = " + y
                    + "; rect.left = " + bounds.left
                    + "; rect.right = " + bounds.right
                    + "; rect.top = " + bounds.top
                    + "; rect.bottom = " + bounds.bottom
            );
            //touch is inside the clear drawable area
            if (bounds.contains(x, y)) {
                //remove the text from edittext
                setText("");
                // The event still goes through normal handling after clearing; the area is
                // hit-tested even while the text is empty, where setting "" again changes nothing
                // visible.
                return  super.onTouchEvent(event);
            }

        }

        return super.onTouchEvent(event);
    }
}
