// Stand-in for Android-PickerView's TimePickerView: a bottom dialog with year/month/day/hour/minute
// wheels (as the Type says), kept within the range date; 确定 or returnData() hands the picked date to
// the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public enum Type { ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR_MONTH_DAY_HOUR_MIN }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Calendar date = Calendar.getInstance();
    private Type type = Type.ALL;
    private Calendar start, end;
    private OnTimeSelectListener listener;
    private boolean cyclic = true;
    private NumberPicker dayWheel;

    public TimePickerView(Builder b) {
        super(b.context);
        type = b.type;
        listener = b.listener;
        start = b.start;
        end = b.end;
        cancelColor = b.cancelColor;
        submitColor = b.submitColor;
        textColorCenter = b.textColorCenter;
        dividerColor = b.dividerColor;
        lineSpacingMultiplier = b.lineSpacingMultiplier;
        title = b.title;
    }

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) { this.listener = listener; }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    public void setTime(Date time) {
        if (time != null) date.setTime(time);
    }

    public void setDate(Calendar c) {
        if (c != null) date.setTimeInMillis(c.getTimeInMillis());
    }

    private boolean shows(int field) {
        switch (type) {
            case YEAR_MONTH: return field == Calendar.YEAR || field == Calendar.MONTH;
            case YEAR_MONTH_DAY: return field <= Calendar.DAY_OF_MONTH;
            case HOURS_MINS: return field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE;
            case MONTH_DAY_HOUR_MIN: return field != Calendar.YEAR;
            default: return true;
        }
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        for (int f : FIELDS) {
            if (!shows(f)) continue;
            // Only the year wheel follows the range date, so month, day, hour and minute wheels
            // span their full ranges and getSelectedDate clamps afterwards. The library instead
            // narrows those wheels within the range's first and last year.
            int min = f == Calendar.YEAR ? (start == null ? 1900 : start.get(Calendar.YEAR)) : f == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = f == Calendar.YEAR ? (end == null ? 2100 : end.get(Calendar.YEAR)) : f == Calendar.MONTH ? 11
                    : f == Calendar.DAY_OF_MONTH ? date.getActualMaximum(f) : f == Calendar.HOUR_OF_DAY ? 23 : 59;
            NumberPicker p = wheel(row, min, max, date.get(f), (w, o, v) -> {
                int d = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(f, v);
                date.set(Calendar.DAY_OF_MONTH, f == Calendar.DAY_OF_MONTH ? v : Math.min(d, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                if (dayWheel != null && f != Calendar.DAY_OF_MONTH) dayWheel.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
            });
            p.setWrapSelectorWheel(cyclic);
            if (f == Calendar.MONTH) p.setFormatter(v -> String.valueOf(v + 1));
            if (f == Calendar.DAY_OF_MONTH) dayWheel = p;
        }
    }

    /** The date the wheels show, kept within the range; fields the type hides below the shown ones are cleared. */
    public Date getSelectedDate() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type == Type.YEAR_MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
        if (type == Type.YEAR_MONTH || type == Type.YEAR_MONTH_DAY) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        if (start != null && c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (end != null && c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onTimeSelect(getSelectedDate(), submitView());
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private Calendar start, end;
        private int cancelColor = 0xFF888888, submitColor = 0xFF057DFF, textColorCenter = 0xFF2A2A2A, dividerColor;
        private float lineSpacingMultiplier = 1.6f;
        private String title = "";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) { this.type = type; return this; }

        public Builder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }

        public Builder setDividerColor(int color) { dividerColor = color; return this; }

        /**
         * The divider type is ignored in this stub, whereas the library draws the wheels' divider
         * in the chosen style.
         */
        public Builder setDividerType(WheelView.DividerType type) { return this; }

        public Builder setLineSpacingMultiplier(float m) { lineSpacingMultiplier = m; return this; }

        public Builder setTitleText(String title) { this.title = title; return this; }

        public TimePickerView build() { return new TimePickerView(this); }
    }
}
