/*
 * Small centered dialog that shows a QR code with a title and an expiry countdown. Callers chain
 * setTitleText, setQrCode and setRefreshListener, then call startCountdown with a duration in
 * milliseconds. While the countdown runs, the refresh and close buttons are hidden; when it ends,
 * they reappear with an expired message. The dialog owns the CountDownTimer, replaces it on each
 * startCountdown, and stops it through cancelTimer.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.common.QrCodeUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class QrCodeDialog extends Dialog {

    private CountDownTimer countDownTimer;
    private ImageView qrImage;
    private TextView titleText;
    private TextView expireText;
    private TextView tipText;
    private ImageView refreshButton;
    private ImageView closeButton;

    public QrCodeDialog(@NonNull Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.dlg_qr_code, null);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawable(null);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.dpToPx(280.0F);
        window.setAttributes(layoutParams);

        qrImage = ViewUtil.findView(contentView, R.id.qr_code_qrImage);
        closeButton = ViewUtil.findView(contentView, R.id.qr_code_closeButton);
        refreshButton = ViewUtil.findView(contentView, R.id.qr_code_refreshButton);
        titleText = ViewUtil.findView(contentView, R.id.tv_title);
        expireText = ViewUtil.findView(contentView, R.id.qr_code_expireText);
        tipText = ViewUtil.findView(contentView, R.id.qr_code_tipText);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The caller supplies the refresh action; this dialog only shows the button once a countdown
     * finishes.
     */
    public QrCodeDialog setRefreshListener(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
        return this;
    }

    public QrCodeDialog setQrCode(String url) {
        // Square bitmap, 180 dp on each side, converted to pixels.
        int size = DensityUtil.dp2px(180.0F);

        Bitmap bitmap = QrCodeUtil.createQrBitmap(url, size, size, true);


        qrImage.setImageBitmap(bitmap);

        return this;
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * time is in milliseconds and the label shows whole seconds; for example, 60000 shows "60s"
     * right away.
     */
    public void startCountdown(long time) {

        String text = "二维码失效倒计时：<font color='#FE7566'>" + time / 1000 + "s</font>";
        expireText.setText(Html.fromHtml(text));

        // Cancelling the previous timer first keeps two countdowns from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second; millisUntilFinished / 1000 truncates, so 59400 ms remaining shows
        // as "59s".
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                String text = "二维码失效倒计时：<font color='#FE7566'>" + millisUntilFinished / 1000 + "s</font>";
                expireText.setText(Html.fromHtml(text));
            }

            @Override
            public void onFinish() {

                // The expired state is applied only while the dialog is showing; if it was closed
                // in the meantime, the buttons stay hidden.
                if (isShowing()) {
                    expireText.setText("二维码已失效");
                    refreshButton.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        };

        // Hidden for the whole countdown; the back key and outside taps can still close the
        // dialog.
        refreshButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        countDownTimer.start();
    }


    public QrCodeDialog setTitleText(String title) {
        titleText.setText(title);
        return this;
    }

}
