// Stand-in for Android-PickerView's BasePickerView: a bottom dialog with a 取消 / title / 确定 bar over
// a row of wheels. 确定 calls returnData (which hands the picked value to the listener) and closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected int cancelColor = Color.GRAY, submitColor = Color.BLUE, textColorCenter = Color.BLACK, dividerColor, contentTextSize;
    protected float lineSpacingMultiplier = 1.6f;
    protected String title = "";
    protected Button btnSubmit;
    private Dialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void buildWheels(LinearLayout row);

    /** Hands the value the wheels show to the listener. */
    public abstract void returnData();

    /**
     * The picker is always shown in a Dialog here, whereas the library by default lays it over the
     * activity's decor view.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            LinearLayout root = new LinearLayout(context), bar = new LinearLayout(context), row = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setTextColor(cancelColor);
            cancel.setOnClickListener(v -> dismiss());
            TextView tv = new TextView(context);
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            btnSubmit = new Button(context);
            btnSubmit.setText("确定");
            btnSubmit.setTextColor(submitColor);
            btnSubmit.setOnClickListener(v -> { returnData(); dismiss(); });
            bar.addView(cancel);
            bar.addView(tv, new LinearLayout.LayoutParams(0, -2, 1));
            bar.addView(btnSubmit);
            row.setGravity(Gravity.CENTER);
            buildWheels(row);
            root.addView(bar, -1, -2);
            root.addView(row, -1, -2);
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
    }

    /**
     * dividerColor and lineSpacingMultiplier are stored but never applied to these NumberPickers,
     * whereas the library's wheels draw with both.
     */
    protected NumberPicker wheel(LinearLayout row, int min, int max, int value, NumberPicker.OnValueChangeListener l) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setTextColor(textColorCenter);
        if (contentTextSize > 0) p.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        p.setOnValueChangedListener(l);
        row.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    protected View submitView() {
        return btnSubmit;
    }
}
