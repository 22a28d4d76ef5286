/*
 * Dialog with a title, one text input with a clear icon, a confirm button and an optional neutral
 * button, laid out from dialog_edit. Everything is wired in the constructor. The clear icon tracks
 * whether the input has text, confirm hands the trimmed input to its listener, and neutral hands
 * an empty string to its own listener. A button closes the dialog by itself only when its listener
 * is null, so a listener that is given must close the dialog itself.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class EditTextDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(DialogInterface dialog, String text);
    }

    private TextView confirmButton;
    private TextView neutralButton;
    private EditText inputView;
    private ImageView clearButton;
    private TextView titleView;

    public EditTextDialog(Context context, String title, String text, String confirmText,
                          final OnConfirmListener confirmListener, String neutralText, boolean showNeutral,
                          final OnConfirmListener neutralListener, boolean cancelable) {
        super(context);
        View contentView = View.inflate(context, R.layout.dialog_edit, null);
        setContentView(contentView);
        // One flag drives both back-key cancel and tap-outside cancel.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        // Drops the window's default background, so the inflated layout alone defines the look.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is fixed at 270 dp converted to pixels; the other window attributes are kept as
        // they are.
        params.width = DensityUtil.dp2px(270.0F);
        window.setAttributes(params);

        titleView = ViewUtil.findView(contentView, R.id.tv_title);
        inputView = ViewUtil.findView(contentView, R.id.et_value);
        clearButton = ViewUtil.findView(contentView, R.id.iv_clear);
        neutralButton = ViewUtil.findView(contentView, R.id.tv_neutral);
        confirmButton = ViewUtil.findView(contentView, R.id.tv_confirm);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is GONE whenever the input is empty, so it only appears when
                // there is something to clear.
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setText("");
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, input "  abc " reaches the listener as "abc".
                if (confirmListener != null)
                    confirmListener.onConfirm(EditTextDialog.this, inputView.getText().toString().trim());
                else
                    dismiss();
            }
        });
        // The neutral button stays hidden when showNeutral is false, even if neutralText is set.
        neutralButton.setVisibility(showNeutral ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton.setText(neutralText);
        }
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The neutral callback always gets "" rather than the typed text.
                if (neutralListener != null)
                    neutralListener.onConfirm(EditTextDialog.this, "");
                else
                    dismiss();
            }
        });
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // This runs after the watcher is attached, so pre-filled text makes the clear icon visible
        // at once.
        if (!TextUtils.isEmpty(text)) {
            inputView.setText(text);
        }
        // An empty title, text or confirm text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }
}
