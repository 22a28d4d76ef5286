/*
 * Full-screen notice that the user cannot cancel, showing an icon, a message and one confirm
 * button that closes it. setMessage sets the text after construction.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class TipDialog extends Dialog implements View.OnClickListener {

    TextView messageText;
    Button confirmButton;
    ImageView iconImage;

    public TipDialog(@NonNull Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dlg_tip, null);
        setContentView(view);

        Window window = getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Copies the window's dim amount into the view as a black background alpha; for example, a
        // dimAmount of 0.5 gives (int) 127.5 = 127. dimAmount is then set to zero so the screen is
        // not darkened twice.
        view.setBackgroundColor(Color.argb((int) (255 * layoutParams.dimAmount), 0, 0, 0));
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);

        // The back key and outside taps do not close it; the confirm button is the only way out
        // shown here.
        setCancelable(false);

        iconImage = ViewUtil.findView(view, R.id.td_iconImage);
        messageText = ViewUtil.findView(view, R.id.td_messageText);
        confirmButton = ViewUtil.findView(view, R.id.td_confirmButton);


        // Same view as confirmButton, looked up a second time.
        ViewUtil.findView(view, R.id.td_confirmButton).setOnClickListener(this);

    }


    public void setMessage(String message) {
        messageText.setText(message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.td_confirmButton: {
                dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }
}
