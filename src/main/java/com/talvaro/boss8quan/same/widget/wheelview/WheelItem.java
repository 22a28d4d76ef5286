package com.talvaro.boss8quan.same.widget.wheelview;

/** An entry of a wheel picker: the id it is chosen by and the title it shows. */
public interface WheelItem {
    String getId();

    CharSequence getDefaultTitle();
}
