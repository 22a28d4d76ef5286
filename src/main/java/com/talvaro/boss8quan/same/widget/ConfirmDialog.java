/*
 * Bottom-anchored, screen-wide dialog that reuses the file-action layout to ask a yes/no question.
 * The title row and the message row double as the two choices, and a third row closes the dialog.
 * The caller builds it with a title and message, registers both listeners, then shows it. Each tap
 * first dismisses the dialog, then passes the tapped view to the matching listener.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView titleText;
    private TextView contentText;
    private TextView closeText;

    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;

    public ConfirmDialog(Activity context, String title, String message) {
        this(context, R.style.ActionSheetDialogStyle, title, message);
    }


    public ConfirmDialog(Activity context, int themeResId, String title, String message) {
        super(context, themeResId);
        activity = context;

        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dlg_file_action_active);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full display width in pixels plus bottom gravity makes the dialog span the lower edge of
        // the screen.
        layoutParams.width = DensityUtil.getDisplayMetrics(activity).widthPixels;
        getWindow().setAttributes(layoutParams);
        titleText = (TextView) findViewById(R.id.fa_open_tv);
        contentText = (TextView) findViewById(R.id.fa_open_folder);
        closeText = (TextView) findViewById(R.id.fa_cancel);

        titleText.setText(title);
        contentText.setText(message);

        // The title and content views are the clickable choices here, not just labels.
        titleText.setOnClickListener(this);
        contentText.setOnClickListener(this);
        closeText.setOnClickListener(this);

    }


    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fa_open_tv:
                if (isShowing())
                    dismiss();
                // setConfirmListener must have been called before the title row is tapped, because
                // the listener is invoked with no null check.
                confirmListener.onClick(v);
                break;
            case R.id.fa_open_folder:
                if (isShowing())
                    dismiss();
                // Likewise, setCancelListener must have been called before the content row is
                // tapped.
                cancelListener.onClick(v);
                break;
            case R.id.fa_cancel:
                if (isShowing())
                    dismiss();
                break;
        }
    }



}
