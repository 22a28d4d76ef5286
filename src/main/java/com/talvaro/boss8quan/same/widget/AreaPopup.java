/*
 * Builds a full-width popup that lists areas through BarAreaAdapter on a white background. The
 * caller passes the area list, registers a listener and then shows the popup. A tap on a real area
 * rewrites the check flag across the caller's list so only that area is set, then refreshes the
 * rows, reports the area and closes. Closing then fires onDismiss, so a pick gives onSelected
 * followed by onDismiss.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.same.adapter.BarAreaAdapter;
import com.talvaro.boss8quan.same.bean.BarAreaBean;

import java.util.List;

/**
 * Drop-down list of a bar's areas under the title (ComputerActivity, UpperActivity). Picking an
 * area checks it alone, tells the listener and closes; the listener also hears when it closes.
 */
public class AreaPopup extends PopupWindow {

    public interface AreaSelectListener {
        void onSelected(BarAreaBean area);

        void onDismiss();
    }

    /**
     * Null until setOnAreaSelectListener is called; while it is null, both callbacks are skipped.
     */
    private AreaSelectListener listener;

    public AreaPopup(Context context, List<BarAreaBean> areas) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.WHITE);
        BarAreaAdapter adapter = new BarAreaAdapter(areas);
        adapter.setOnItemClickListener((parent, holder, view, position) -> {
            BarAreaBean area = adapter.getItem(position);
            // Hint rows and positions without an item are ignored, so the checks stay as they were
            // and the popup stays open.
            if (area == null || area.isHint) return;
            for (BarAreaBean a : areas) a.check = a == area;
            adapter.notifyDataSetChanged();
            if (listener != null) listener.onSelected(area);
            dismiss();
        });
        list.setAdapter(adapter);
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            if (listener != null) listener.onDismiss();
        });
    }

    public void setOnAreaSelectListener(AreaSelectListener listener) {
        this.listener = listener;
    }
}
