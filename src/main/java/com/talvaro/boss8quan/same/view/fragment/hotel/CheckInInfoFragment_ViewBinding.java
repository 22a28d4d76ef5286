/*
 * Connects CheckInInfoFragment to its inflated layout. The constructor finds each bound view by
 * id, casts it to the field's type and stores it in the fragment. It also routes clicks on five
 * views (both tabs, area, channel and type) to the fragment's single onClick. Its own references
 * to those five views let unbind remove their listeners after nulling the fragment's fields.
 * unbind may run only once; a second call throws.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.circleStatisticalView.CircleStatisticalView;

public class CheckInInfoFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private CheckInInfoFragment target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View leftView;
    private View rightView;
    private View chooseAreaView;
    private View channelView;
    private View typeView;

    public CheckInInfoFragment_ViewBinding(final CheckInInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the layout has no
        // view with this id, so a missing id shows up at binding time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        leftView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
        // fragment's single onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tv_choose_area' and method 'onClick'");
        target.tv_choose_area = Utils.castView(view, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
        chooseAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tv_channel' and method 'onClick'");
        target.tv_channel = Utils.castView(view, R.id.tv_channel, "field 'tv_channel'", TextView.class);
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.csv_info = Utils.findRequiredViewAsType(source, R.id.csv_info, "field 'csv_info'", CircleStatisticalView.class);
        target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
        // flag1 and flag2 are plain Views, so no cast is needed.
        target.flag1 = Utils.findRequiredView(source, R.id.flag1, "field 'flag1'");
        target.flag2 = Utils.findRequiredView(source, R.id.flag2, "field 'flag2'");
    }

    @Override
    public void unbind() {
        // The target reference is cleared first, then every field the constructor set, then the
        // stored listeners. Afterwards the fragment must not touch any bound view, since all of
        // them are null.
        CheckInInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_right = null;
        target.tv_num = null;
        target.tv_choose_area = null;
        target.tv_channel = null;
        target.tv_type = null;
        target.csv_info = null;
        target.recycler_list = null;
        target.tv_empty = null;
        target.tv_info_title = null;
        target.tv_info = null;
        target.tv_date = null;
        target.flag = null;
        target.flag1 = null;
        target.flag2 = null;

        // Removing the listeners releases their hold on the fragment, which each anonymous
        // listener captured as target.
        this.leftView.setOnClickListener(null);
        this.leftView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.chooseAreaView.setOnClickListener(null);
        this.chooseAreaView = null;
        this.channelView.setOnClickListener(null);
        this.channelView = null;
        this.typeView.setOnClickListener(null);
        this.typeView = null;
    }
}
