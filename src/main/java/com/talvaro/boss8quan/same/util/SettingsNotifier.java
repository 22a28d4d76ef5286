package com.talvaro.boss8quan.same.util;

import com.talvaro.boss8quan.same.bean.WeekBean;

import java.util.Calendar;

/**
 * The do-not-disturb window (switch, times, days) that SettingActivity and WeekSettingActivity store;
 * PushManager asks it before notifying a push message.
 */
public class SettingsNotifier {
    private static final SettingsNotifier instance = new SettingsNotifier();

    public static SettingsNotifier getInstance() {
        return instance;
    }

    /** Stores the window as the settings screen shows it (its times read the layout's until picked). */
    public void saveQuietHours(boolean bother, String startTime, String endTime) {
        SpUtil.putBoolean("bother", bother);
        SpUtil.putString("bother_start_time", startTime);
        SpUtil.putString("bother_end_time", endTime);
    }

    /** The chosen days ("bother_week", Monday first) are read when a message comes. */
    public void onSettingsChanged() {
    }

    /** True while the switch is on, today is a chosen day and now lies from start to end (across midnight when start is later). */
    public boolean isQuiet() {
        WeekBean[] days = ExFuncKt.fromJson(SpUtil.getString("bother_week"), WeekBean[].class);
        Calendar now = Calendar.getInstance();
        String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        String start = SpUtil.getString("bother_start_time"), end = SpUtil.getString("bother_end_time");
        boolean inside = start.compareTo(end) <= 0 ? time.compareTo(start) >= 0 && time.compareTo(end) <= 0
                : time.compareTo(start) >= 0 || time.compareTo(end) <= 0;
        return SpUtil.getBoolean("bother") && days != null && days[(now.get(Calendar.DAY_OF_WEEK) + 5) % 7].check && inside;
    }
}
