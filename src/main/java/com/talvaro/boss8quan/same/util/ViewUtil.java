/*
 * Typed findViewById helpers that return null for id 0. They cast to whatever view type the caller
 * assigns, so a mismatch throws ClassCastException at the call site.
 */
package com.talvaro.boss8quan.same.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        if (id == 0) {
            return null;
        }
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        if (id == 0) {
            return null;
        }
        return (T) parent.findViewById(id);
    }

    public static void setTextById(View view, int id, CharSequence text) {
        // The id must resolve to a TextView under view; otherwise tv is null and setText throws.
        TextView tv = findView(view, id);
        tv.setText(text);
    }

}
