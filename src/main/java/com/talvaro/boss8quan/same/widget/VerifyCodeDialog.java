/*
 * A full-screen, non-cancelable dialog for entering a verification code. Button taps are forwarded
 * to an OnVerifyCodeListener, which receives the dialog so it can read the code, show errors or
 * reset the send button. A CountDownTimer disables the send button while it counts down. The
 * countdown starts as soon as the dialog is built, and startCountdown can start it again later.
 * Typing into the input resizes its text and enables the confirm button once a non-blank code is
 * entered.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.EditTextUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

    private TextView sendCodeButton;
    private TextView messageView;
    private EditText codeInput;
    private Button confirmButton;
    private View inputUnderline;
    private Drawable inputUnderlineBackground;
    private TextView errorView;
    private CountDownTimer countDownTimer;
    private OnVerifyCodeListener listener;

    public VerifyCodeDialog(Context context) {
        super(context);

        View contentView = View.inflate(context, R.layout.dialog_verify_code_layout, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setBackgroundDrawable(null);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window's dim is moved onto the content view's background, because the dialog fills
        // the screen. For example, a dimAmount of 0.6 gives black at alpha 153. dimAmount must be
        // read here, before it is set to 0.
        contentView.setBackgroundColor(Color.argb((int) (255 * layoutParams.dimAmount), 0, 0, 0));
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);

        // Back press cannot close the dialog, so it closes through the cancel button,
        // cancelAndDismiss or a caller.
        setCancelable(false);


        sendCodeButton = ViewUtil.findView(contentView, R.id.send_code_button);
        messageView = ViewUtil.findView(contentView, R.id.message_view);
        codeInput = ViewUtil.findView(contentView, R.id.verify_code_edit_text);
        confirmButton = ViewUtil.findView(contentView, R.id.confirm_button);


        sendCodeButton.setOnClickListener(this);

        inputUnderline = ViewUtil.findView(contentView, R.id.input_underline);
        // Saved so that showError can restore the underline's original look after showing the
        // error color.
        inputUnderlineBackground = inputUnderline.getBackground();
        errorView = ViewUtil.findView(contentView, R.id.error_view);
        ViewUtil.findView(contentView, R.id.cancel_button).setOnClickListener(this);

        ViewUtil.findView(contentView, R.id.confirm_button).setOnClickListener(this);

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unit 2 is scaled pixels. The text is 12sp while empty and 20sp once anything is
                // typed.
                codeInput.setTextSize(2, s.length() == 0 ? 12 : 20);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input leaves confirm disabled.
                confirmButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });

        startCountdown();
    }


    /**
     * Stops the countdown so its callbacks no longer touch the send button, then closes the
     * dialog.
     */
    public void cancelAndDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
    }

    public void setListener(OnVerifyCodeListener listener) {
        this.listener = listener;
    }

    public void setMessage(CharSequence message) {
        this.messageView.setText(message);
    }

    /**
     * An empty or null error hides the message and restores the saved underline. Any other text
     * colors the underline red. Both paths set the text.
     */
    public void showError(String error) {
        if (TextUtils.isEmpty(error)) {
            errorView.setVisibility(View.GONE);
            inputUnderline.setBackground(inputUnderlineBackground);
        } else {
            inputUnderline.setBackgroundResource(R.color.color_EA5B57);
            errorView.setVisibility(View.VISIBLE);
        }
        errorView.setText(error);
    }

    public String getCode() {
        return CommonExtKt.getTextString(codeInput);
    }

    /**
     * Ends any running countdown at once and makes the button ready to request another code.
     */
    public void resetSendButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText(getContext().getString(R.string.txt_get_verify_code));
    }

    public void startCountdown() {
        // The timer is created once and reused. It ticks every 1000 ms over Constants.V_CODE_TIME
        // milliseconds and shows the whole seconds left.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(Constants.V_CODE_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    sendCodeButton.setText(String.format(getContext().getString(R.string.txt_verify_code_countdown), String.valueOf(millisUntilFinished / 1000)));
                    sendCodeButton.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText(getContext().getString(R.string.txt_get_verify_code));
                }
            };
        }
        // The button is disabled while a countdown is running, so calling this mid-countdown does
        // nothing.
        if (sendCodeButton.isEnabled()) {
            countDownTimer.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The input is cleared after the dialog closes, so a reused dialog opens empty.
        EditTextUtils.setTextAndMoveCursor(codeInput, null);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.send_code_button) {
            if (listener != null) {
                listener.onSendCode(this);
            }
        } else if (viewId == R.id.cancel_button) {
            // Closes without cancelling the countdown, unlike cancelAndDismiss.
            dismiss();
        } else if (viewId == R.id.confirm_button) {
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    public interface OnVerifyCodeListener {
        void onSendCode(VerifyCodeDialog dialog);

        void onConfirm(VerifyCodeDialog dialog);
    }
}
