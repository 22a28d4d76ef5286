/*
 * A horizontal LinearLayout that, when reverseLayout is set, re-measures its children from last to
 * first. Later children claim width first, and earlier ones get only the space left to their left.
 * computeChildRight finds each child's right edge by stacking the later children leftward from the
 * right padding. The layout's measured width shrinks to the children's total when that total fits.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvaro.boss8quan.R;

public class RearFirstLinearlayout extends LinearLayout {


    private boolean reverseLayout = false;

    public RearFirstLinearlayout(Context context) {
        this(context, null);
    }

    public RearFirstLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RearFirstLinearlayout);
            reverseLayout = typedArray.getBoolean(0, false);
            typedArray.recycle();

        }
    }

    private boolean isHorizontal() {
        return getOrientation() == LinearLayout.HORIZONTAL;
    }

    /**
     * Recursive. The last index returns parentRight minus the right padding; each earlier index
     * returns the next child's right edge minus that child's measured width, without margins.
     * Example: two children 100 and 80 px wide with parentRight 300: index 1 ends at 300 and index
     * 0 ends at 200.
     */
    public int computeChildRight(int index, int count, int parentRight) {
        if (index < count - 1) {
            return computeChildRight(index + 1, count, parentRight)
                    - getChildAt(index + 1).getMeasuredWidth();
        } else {
            return parentRight - getPaddingRight();
        }
    }

    int childLeft;
    int childRight ;
    int childOffset ;
    private int remainingWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Vertical or non-reversed layouts keep the plain LinearLayout measurement.
        if (!isHorizontal() || !reverseLayout) {
            return;
        }
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = getMeasuredHeight();

        final int count = getChildCount();
        childLeft = 0;
        childRight = 0;
        childOffset = 0;
         remainingWidth = width;


        int needMeasureWidth = 0;
        View child ;
        ViewGroup.MarginLayoutParams childLp ;
        int childWidth = 0;
        int childHeight = 0;
        for (int i = count - 1; i >= 0; i--) {
            child = getChildAt(i);
            // A height spec of 0 means UNSPECIFIED. The width is capped at the space left of the
            // later children. GONE children are measured too, but skipped below.
            child.measure(MeasureSpec.makeMeasureSpec(remainingWidth,MeasureSpec.AT_MOST),0);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            childLp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Margins count toward the total width.
            childWidth = child.getMeasuredWidth() + childLp.leftMargin + childLp.rightMargin;
            childHeight = child.getMeasuredHeight();
            needMeasureWidth += childWidth;
            childRight = computeChildRight(i, count, width);
            childLeft = childRight - childWidth;
            // Example with width 300: the last child, 100 px wide, takes 200..300 and leaves 200
            // px for the child before it.
            remainingWidth = childLeft;
        }

        // Children totalling 250 px in a 300 px spec give a measured width of 250; a total over
        // 300 keeps 300. The height stays as super measured it.
        if (needMeasureWidth <= width) {
            setMeasuredDimension(needMeasureWidth, measuredHeight);
        } else {
            setMeasuredDimension(width, measuredHeight);
        }
    }
}
