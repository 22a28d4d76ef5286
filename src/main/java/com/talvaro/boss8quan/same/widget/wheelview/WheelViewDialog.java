/*
 * Lists the titles of the given items as single-choice rows in a dialog whose height fits 2 ×
 * offset + 1 rows. setItems fills the list, selectById checks an item and scrolls to it, and a tap
 * reports the item and closes the dialog. Selecting by id reports nothing to the listener.
 */
package com.talvaro.boss8quan.same.widget.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Picks one item from a short scrolling list showing offset rows above and below the current one; a tap chooses it. */
public class WheelViewDialog<T extends WheelItem> extends Dialog {
    private final ListView listView;
    private List<T> items = new ArrayList<>();
    /**
     * Rows shown above and below the current one; it must be set before show, because show sizes
     * the window from it.
     */
    private int offset = 1;
    private OnSiteSelectedListener<T> listener;

    public interface OnSiteSelectedListener<T> {
        void onSelected(T info);
    }

    public WheelViewDialog(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onSelected(items.get(position));
            dismiss();
        });
        setContentView(listView);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        List<CharSequence> titles = new ArrayList<>();
        for (T item : this.items) titles.add(item.getDefaultTitle());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, titles));
    }

    public void setOnSelectedListener(OnSiteSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** Marks the item with this id as the current one and scrolls it to the middle row. */
    public void selectById(String id, boolean smooth) {
        for (int i = 0; i < items.size(); i++) {
            if (!String.valueOf(items.get(i).getId()).equals(id)) continue;
            listView.setItemChecked(i, true);
            // Scrolling to the row offset places above the item puts the item in the middle: with
            // offset 1, item 5 aims row 4 at the top. Near the start the position is clamped to 0.
            if (smooth) listView.smoothScrollToPosition(Math.max(i - offset, 0));
            else listView.setSelection(Math.max(i - offset, 0));
        }
    }

    @Override
    public void show() {
        super.show();
        // Rows are taken as 48dp; with offset 1 at density 2, the window is 96 × 3 = 288 pixels
        // tall.
        int row = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, row * (2 * offset + 1));
    }
}
