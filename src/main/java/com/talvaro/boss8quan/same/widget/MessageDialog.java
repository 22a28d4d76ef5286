/*
 * Centered message box with a title, a body, a confirm button and an optional cancel button. Every
 * convenience constructor forwards to the nine-argument one, filling in empty strings, null
 * listeners and defaults. Empty or null text leaves the layout's own text in place. A button
 * without a listener simply dismisses the dialog. A button with a listener receives the dialog and
 * must dismiss it itself if it should close.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class MessageDialog extends Dialog {

    private TextView titleText;
    private TextView messageText;
    private TextView cancelButton;
    private TextView confirmButton;

    public MessageDialog(Context context, String title, String message, String confirmString, OnButtonClickListener confirmListener) {
        // Shows both buttons, with default cancel text, a cancel that only dismisses, and a
        // cancelable dialog.
        this(context, title, message, confirmString, confirmListener, "", true, null, true);
    }

    public MessageDialog(Context context,
                         String title,
                         String message,
                         String confirmString,
                         OnButtonClickListener confirmListener,
                         String cancelString,
                         boolean enableCancel,
                         OnButtonClickListener cancelListener,
                         boolean cancelable) {
        super(context);
        View contentView = View.inflate(context, R.layout.dlg_message, null);
        setContentView(contentView);
        // One flag controls both the back key and taps outside the window.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        Window window = getWindow();
        // Clearing the window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(null);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixed width of 270 dp, converted to pixels for the current screen.
        layoutParams.width = DensityUtil.dpToPx(270.0F);
        window.setAttributes(layoutParams);

        titleText = ViewUtil.findView(contentView, R.id.tv_title);
        messageText = ViewUtil.findView(contentView, R.id.tv_content);
        cancelButton = ViewUtil.findView(contentView, R.id.message_cancelButton);
        confirmButton = ViewUtil.findView(contentView, R.id.message_confirmButton);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }

        if (!TextUtils.isEmpty(confirmString)) {
            confirmButton.setText(confirmString);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a listener is set, the dialog stays open unless that listener calls dismiss
                // on the dialog it is passed.
                if (confirmListener != null) {
                    confirmListener.onClick(MessageDialog.this);
                } else {
                    MessageDialog.this.dismiss();
                }
            }
        });

        // GONE rather than INVISIBLE, so a hidden cancel button takes up no space in the layout.
        cancelButton.setVisibility(enableCancel ? View.VISIBLE : View.GONE);

        // Text is applied even when the button is hidden; it then has no visible effect.
        if (!TextUtils.isEmpty(cancelString)) {
            cancelButton.setText(cancelString);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(MessageDialog.this);
                } else {
                    MessageDialog.this.dismiss();
                }
            }
        });
    }

    public MessageDialog(Context context, String title, String message, String confirmString, OnButtonClickListener confirmListener, boolean cancelable) {
        this(context, title, message, confirmString, confirmListener, "", true, null, cancelable);
    }

    public MessageDialog(Context context, boolean enableCancel, String title, String message) {
        // Example: MessageDialog(ctx, false, "Title", "Body") gives a single-button box whose
        // confirm button keeps the layout's default text and just closes the dialog.
        this(context, title, message, "", null, "", enableCancel, null, true);
    }

    public MessageDialog(Context context, boolean enableCancel, String title, String message, String confirmString, OnButtonClickListener confirmListener) {
        this(context, title, message, confirmString, confirmListener, "", enableCancel, null, true);
    }

    public MessageDialog(Context context, boolean enableCancel, String title, String message, String confirmString, OnButtonClickListener confirmListener, boolean cancelable) {
        this(context, title, message, confirmString, confirmListener, "", enableCancel, null, cancelable);
    }

    /**
     * Callback for either button; the argument is the dialog itself, so the handler can dismiss or
     * cancel it.
     */
    public interface OnButtonClickListener {
        void onClick(DialogInterface dialog);
    }


}
