/*
 * Fixed-width progress dialog that holds a MySeekBar. Callers show it and push values through
 * setProgress, which returns the dialog for chaining.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class SeekBarDialog extends Dialog {

    private MySeekBar progressBar;
    private TextView titleText;

    public SeekBarDialog(@NonNull Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.dlg_progress, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setBackgroundDrawable(null);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.dpToPx(240.0F);
        window.setAttributes(lp);

        // Not cancelable, so the back key does not close it; the owner must call dismiss when the
        // work is done.
        setCancelable(false);

        titleText = ViewUtil.findView(contentView, R.id.tv_title);
        progressBar = ViewUtil.findView(contentView, R.id.progress_progressBar);
    }

    /**
     * Passes the value straight to the bar, with no range check or clamping.
     */
    public SeekBarDialog setProgress(int progress) {
        progressBar.setProgress(progress);
        return this;
    }
}
