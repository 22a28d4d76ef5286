/*
 * Packs a list of bar entries into a single-top Intent under "bar_list" and reads entries back out
 * of an Intent's extras. Both readers return null when the Intent has no extras or the key is
 * absent.
 */
package com.talvaro.boss8quan.same.util;

import android.content.Intent;
import android.os.Bundle;

import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.same.bean.HomeListBean;

import java.io.Serializable;
import java.util.List;

public class IntentUtil {

    public static Intent newBarListIntent(Class cls, List<HomeListBean> barList) {
        Intent intent = IntentHelper.createSingleTopIntent(cls);
        // The list must be Serializable at runtime (an ArrayList is); otherwise this cast throws
        // ClassCastException.
        intent.putExtra("bar_list", (Serializable) barList);
        return intent;
    }

    public static HomeListBean getBarInfo(Intent intent) {
        Bundle extras = intent.getExtras();
        if (null != extras) {
            // Reads the "barInfo" key, which this class does not write.
            return (HomeListBean) extras.getSerializable("barInfo");
        }
        return null;
    }

    public static List<HomeListBean> getBarList(Intent intent) {
        Bundle extras = intent.getExtras();
        if (null != extras) {
            return (List<HomeListBean>) extras.getSerializable("bar_list");
        }
        return null;
    }

}
