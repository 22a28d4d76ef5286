/*
 * A selectable bar entry for a wheel picker, together with the lookup that decides which entry in
 * a list is current. The one-argument find reads the stored "current_bar" code from SpUtil and
 * passes it to the two-argument find. That method matches on code and otherwise falls back to the
 * first entry, writing its code back so later lookups agree.
 */
package com.talvaro.boss8quan.same.bean;

import android.text.TextUtils;

import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.widget.wheelview.WheelItem;

import java.io.Serializable;
import java.util.List;

public class BarInfoBean implements Serializable, WheelItem {
    public boolean check;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient String index;
    public int status;
    public String code;
    public String name;

    public static BarInfoBean find(List<BarInfoBean> infoBeans) {
        if (!CollectionUtils.isEmpty(infoBeans)) {
            return find(infoBeans, SpUtil.getString("current_bar"));
        }
        return null;
    }

    /**
     * Returns the entry whose code matches current; otherwise the first entry, which is then stored as the current bar.
     */
    public static BarInfoBean find(List<BarInfoBean> data, String current) {
        int size = CollectionUtils.size(data);
        if (size > 0) {
            if (!TextUtils.isEmpty(current)) {
                for (int i = 0; i < size; i++) {
                    BarInfoBean target = data.get(i);
                    if (TextUtils.equals(target.code, current)) {
                        return target;
                    }
                }
            }
            // Reached when current is empty or matches nothing: current "B9" against codes [A1,
            // A2] returns A1 and stores "A1" as current_bar.
            BarInfoBean target = data.get(0);
            SpUtil.putString("current_bar", target.code);
            return target;
        }
        return null;
    }


    @Override
    public CharSequence getDefaultTitle() {
        return code;
    }

    @Override
    public String getId() {
        return code;
    }
}
