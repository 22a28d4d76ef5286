/*
 * Static factories that return preconfigured AlertDialog builders, which the caller still has to
 * create or show. Each full variant sets cancelability, adds a title and a message only when they
 * are non-empty, and wires a positive and a negative button. The short overloads chain into the
 * full ones. The five-argument form makes the dialog cancelable and the boolean form passes no
 * cancel callback. Both end in the variant whose negative button carries a fixed built-in label.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    /**
     * Every factory below gets its builder from here, so they all produce the same builder type.
     */
    public static AlertDialog.Builder newBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 创建可取消的对话框，带“取消”按钮
     */
    public static AlertDialog.Builder createDialog(Context context, String title, String message, String okButton,
                                                   DialogInterface.OnClickListener listener) {
        // Defaults cancelable to true and ends up with the fixed cancel label and no cancel
        // callback.
        return createDialog(context, title, message, okButton, true, listener);
    }

    /**
     * 创建对话框/自定义取消按钮文字
     */
    public static AlertDialog.Builder createDialog(Context context, String title, String message, String okButton, String cancelButton,
                                                   boolean cancelable, DialogInterface.OnClickListener listener,
                                                   DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = DialogHelper.newBuilder(context);
        builder.setCancelable(cancelable);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the title out.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(okButton, listener);
        // Here the caller picks the negative button's text, unlike the overload below, which
        // always uses a fixed label.
        builder.setNegativeButton(cancelButton, cancelListener);
        return builder;
    }

    /**
     * 创建对话框/取消按钮无回调
     */
    public static AlertDialog.Builder createDialog(Context context, String title, String message, String okButton, boolean cancelable,
                                                   DialogInterface.OnClickListener listener) {
        // A null cancel listener still gives a cancel button; tapping it only closes the dialog.
        return createDialog(context, title, message, okButton, cancelable, listener, null);
    }

    /**
     * 创建对话框/带“取消”按钮
     */
    public static AlertDialog.Builder createDialog(Context context, String title, String message, String okButton, boolean cancelable,
                                                   DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = DialogHelper.newBuilder(context);
        builder.setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(okButton, listener);
        builder.setNegativeButton("\u53d6\u6d88", cancelListener);
        return builder;
    }
}
