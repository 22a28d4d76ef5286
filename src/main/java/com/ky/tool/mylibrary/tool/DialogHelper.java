/*
 * Builds and shows AppCompat AlertDialogs: a one-button message dialog that is created and shown
 * at once, and a confirm-dialog builder returned unshown so callers can adjust it before passing
 * it to showDialog.
 */
package com.ky.tool.mylibrary.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {


    /**
     * Title and button text are fixed strings; the listener receives the positive-button click,
     * and the returned dialog is already showing so the caller can dismiss it later.
     */
    public static Dialog showMessageDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        return showDialog(builder);

    }

    public static Dialog showDialog(AlertDialog.Builder builder) {
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog.Builder createConfirmDialogBuilder(Activity context, String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener,
                                                DialogInterface.OnClickListener negativeButtonClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title or message is left unset, so the dialog omits that part instead of
        // showing it blank.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(positiveButtonText, positiveButtonClickListener);
        // The negative button's text is fixed; only its listener is chosen by the caller.
        builder.setNegativeButton("取消", negativeButtonClickListener);
        return builder;
    }


}
