/*
 * Shows toasts with a custom layout, optionally with an icon, at a chosen gravity, all built from
 * the application context. Every overload ends in showMessage, which skips null or empty text and
 * drops a repeat of the last shown text within two seconds, tracked in two static fields.
 */
package com.talvaro.boss8quan.same.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;

public class ToastUtil {
    /**
     * Text and time of the last toast actually shown; together they drive the duplicate check.
     */
    private static String lastMessage = "";
    private static long lastShowTime;

    public static void showResource(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_SHORT, 0);
    }

    public static void showResource(@StringRes int resId, int duration, @DrawableRes int iconId) {
        showResource(resId, duration, iconId, Gravity.BOTTOM);
    }

    public static void showResource(@StringRes int resId, int duration, @DrawableRes int iconId, int gravity) {
        // The text is resolved before the duplicate check, so a resource call and a literal call
        // with the same text suppress each other.
        String msg = AppContext.getInstance().getString(resId);
        showMessage(msg, duration, iconId, gravity);
    }

    public static void showMessage(String message) {
        showMessage(message, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showMessage(String message, int duration, @DrawableRes int iconId, int gravity) {
        if (message == null || message.equalsIgnoreCase("")) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Case is ignored, so "Saved" shown at t and "saved" at t + 1500 ms is dropped, while at t
        // + 2500 ms it shows; abs also catches a clock moved backwards.
        if (message.equalsIgnoreCase(lastMessage) && Math.abs(currentTime - lastShowTime) <= 2000) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(AppContext.getInstance());
        View v = mInflater.inflate(R.layout.toast, null);
        TextView mTextView = (TextView) v.findViewById(R.id.toast_msg);
        mTextView.setText(message);
        // Icon id 0 means no icon, leaving the icon view as the layout defines it.
        if (iconId != 0) {
            ImageView iconView = ViewUtil.findView(v, R.id.toast_icon);
            iconView.setImageResource(iconId);
            iconView.setVisibility(View.VISIBLE);
        }
        Toast toastStart = new Toast(AppContext.getInstance());
        toastStart.setView(v);
        // Centred toasts sit exactly at centre; any other gravity gets a 200 px y offset from that
        // edge.
        if (gravity == Gravity.CENTER) {
            toastStart.setGravity(gravity, 0, 0);
        } else {
            toastStart.setGravity(gravity, 0, 200);
        }
        toastStart.setDuration(duration);
        toastStart.show();
        // The time is stored only after a toast is shown, so dropped calls do not extend the
        // two-second window.
        lastMessage = message;
        lastShowTime = System.currentTimeMillis();
    }

    public static void showShort(String message) {
        showMessage(message, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }
}
