/*
 * Header view for a collapsible bill group: it inflates a name and value row with a down arrow,
 * and each click toggles a registered set of other views between VISIBLE and GONE while swapping
 * the arrow between up and down. The registered views are only referenced, not added to this
 * layout, so the caller places them and their visibility is left as the caller set it until the
 * first click.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BillBarDetailGroupView extends FrameLayout implements View.OnClickListener {
    private TextView nameTv;
    private TextView consumeTv;

    private List<View> childViews;
    /**
     * Starts false, so the first click sets every registered view to VISIBLE and shows the up
     * arrow.
     */
    private boolean expanded;

    public BillBarDetailGroupView(Context context) {
        this(context, null);
    }

    public BillBarDetailGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillBarDetailGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        childViews = new ArrayList<>();
        inflate(context, R.layout.view_bill_bar_detail_group, this);
        nameTv = ViewUtil.findView(this, R.id.rvitem_bill_detail_name);
        consumeTv = ViewUtil.findView(this, R.id.rvitem_bill_detail_value);
        nameTv.setCompoundDrawablesWithIntrinsicBounds( 0,0,R.drawable.ic_bill_group_down, 0);
        nameTv.setCompoundDrawablePadding(DensityUtil.dpToPx(10));
        setOnClickListener(this);
    }


    /**
     * The view is only remembered; its visibility changes on the next click.
     */
    public void addChildView(View view) {
        childViews.add(view);
    }

    public TextView getConsumeTv() {
        return consumeTv;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        int visibility = expanded ? View.VISIBLE : View.GONE;
        nameTv.setCompoundDrawablesWithIntrinsicBounds( 0,0,expanded ? R.drawable.ic_bill_group_up : R.drawable.ic_bill_group_down, 0);
        int count = CollectionUtils.size(childViews);
        for (int i = 0; i < count; i++) {
            childViews.get(i).setVisibility(visibility);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (childViews != null) {
            // Drops the references to the registered views once this header is detached.
            childViews.clear();
        }
        childViews = null;
    }
}
