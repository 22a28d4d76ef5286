// Stand-in for SwipeBackLayout: wraps an activity's content; with the gesture enabled, a drag from the
// left edge moves the content and, past a third of the width, finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private final Activity activity;
    private boolean enabled = true, dragging;
    private float downX;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Moves the activity's content view into this layout (called once the content exists). */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content == this) return;
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void scrollToFinishActivity() {
        // Sets the content a full width right at once and finishes, where the library slides it
        // off animated before finishing.
        if (getChildCount() > 0) getChildAt(0).setTranslationX(getWidth());
        activity.finish();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() < 20 * getResources().getDisplayMetrics().density) {
            downX = ev.getX();
            dragging = true;
        } else if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) dragging = false;
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || getChildCount() == 0) return super.onTouchEvent(ev);
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getChildAt(0).setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Only the drag distance decides here; the library's release also finishes on any
                // rightward fling.
                if (dx > getWidth() / 3f) scrollToFinishActivity(); else getChildAt(0).setTranslationX(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getChildAt(0).setTranslationX(0);
        }
        return true;
    }
}
