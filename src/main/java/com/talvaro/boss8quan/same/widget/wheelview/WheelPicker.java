/*
 * Shows the titles of a list of WheelItems as single-choice rows in a dialog and remembers the
 * chosen item. setData must come before showing or selecting, because taps and selectById both
 * read that list. A tap reports the item, records it as the selection and closes the dialog.
 * select and selectById mark a row by id without closing, and report only when asked to and when
 * the item differs from the current one.
 */
package com.talvaro.boss8quan.same.widget.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Picks one item from a list in a dialog; the pick listener hears the tapped item before it becomes the selection. */
public class WheelPicker<T extends WheelItem> extends Dialog {
    private final ListView listView;
    private List<T> data;
    /**
     * Null until a tap or a matching selectById; it is compared by identity, not by id.
     */
    private T selected;
    private PickerListener<T> listener;

    public interface PickerListener<T> {
        void onPicked(T item);
    }

    /** A bank, or an account type, chosen by its id. */
    public static class BankTypeItem implements WheelItem {
        private final String id;
        private final String title;

        public BankTypeItem(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public CharSequence getDefaultTitle() {
            return title;
        }
    }

    public WheelPicker(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            T item = data.get(position);
            // The listener runs before selected is updated, so getSelectedItem inside the listener
            // still returns the previous item.
            if (listener != null) listener.onPicked(item);
            selected = item;
            dismiss();
        });
        setContentView(listView);
    }

    public void setData(List<T> data) {
        this.data = data;
        List<CharSequence> titles = new ArrayList<>();
        if (data != null) for (T item : data) titles.add(item.getDefaultTitle());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, titles));
    }

    public List<T> getData() {
        return data;
    }

    public void setOnPickListener(PickerListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedItem() {
        return selected;
    }

    /** Marks item (matched by id) as the selection; notify also tells the pick listener when the selection changes. */
    public WheelPicker<T> select(T item, boolean notify) {
        return selectById(item == null ? null : item.getId(), notify);
    }

    public WheelPicker<T> selectById(String id, boolean notify) {
        for (int i = 0; data != null && i < data.size(); i++) {
            // Ids are compared as strings, so a null argument matches nothing. Each matching row
            // is checked in turn, so with duplicate ids the last match becomes the selection.
            if (!String.valueOf(data.get(i).getId()).equals(id)) continue;
            listView.setItemChecked(i, true);
            T item = data.get(i);
            // Selecting the current item again leaves changed false, so notify does not report it
            // a second time.
            boolean changed = item != selected;
            selected = item;
            if (notify && changed && listener != null) listener.onPicked(item);
        }
        return this;
    }
}
