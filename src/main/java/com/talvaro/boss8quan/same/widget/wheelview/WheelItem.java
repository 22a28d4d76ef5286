package com.talvaro.boss8quan.same.widget.wheelview;

/**
 * An entry a wheel picker can show: its id and the title it shows.
 */
public interface WheelItem {
    String getId();

    CharSequence getDefaultTitle();
}
