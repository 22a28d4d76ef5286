// Stand-in for Android-PickerView's OptionsPickerView: a bottom dialog with one wheel of options
// (their getPickerViewText, or toString); 确定 or returnData() hands the picked index to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        cancelColor = b.cancelColor;
        submitColor = b.submitColor;
        textColorCenter = b.textColorCenter;
        dividerColor = b.dividerColor;
        contentTextSize = b.contentTextSize;
        lineSpacingMultiplier = b.lineSpacingMultiplier;
        title = b.title;
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        selected = 0;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        if (items.isEmpty()) return;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T t = items.get(i);
            texts[i] = t instanceof IPickerViewData ? ((IPickerViewData) t).getPickerViewText() : String.valueOf(t);
        }
        // Only one wheel is built, while the library's picker can also show second and third
        // wheels linked to the first.
        wheel(row, 0, texts.length - 1, selected, (w, o, v) -> selected = v).setDisplayedValues(texts);
    }

    @Override
    public void returnData() {
        // options2 and options3 are always 0 in this stub, whereas the library reports the second
        // and third wheels' indices when linked lists are set.
        if (listener != null && selected >= 0 && selected < items.size()) listener.onOptionsSelect(selected, 0, 0, submitView());
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor = 0xFF888888, submitColor = 0xFF057DFF, textColorCenter = 0xFF2A2A2A, dividerColor, contentTextSize;
        private float lineSpacingMultiplier = 1.6f;
        private String title = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }

        public Builder setDividerColor(int color) { dividerColor = color; return this; }

        /**
         * The divider type is ignored in this stub, whereas the library draws the wheel's divider
         * in the chosen style.
         */
        public Builder setDividerType(WheelView.DividerType type) { return this; }

        public Builder setContentTextSize(int size) { contentTextSize = size; return this; }

        public Builder setLineSpacingMultiplier(float m) { lineSpacingMultiplier = m; return this; }

        public Builder setTitleText(String title) { this.title = title; return this; }

        public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
    }
}
