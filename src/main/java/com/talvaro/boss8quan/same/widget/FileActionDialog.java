/*
 * Bottom action sheet for one file URI, with three rows: open the file, open a folder, or cancel.
 * The constructor stores the activity and URI and wires every row to onClick. onClick dismisses
 * the sheet before handing off to FileUtil, so the sheet is already gone when another screen
 * opens.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.common.FileUtil;

public class FileActionDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private Uri uri;

    private TextView openButton;
    private TextView cancelButton;
    private TextView openFolderButton;

    public FileActionDialog(Activity context, Uri uri) {
        this(context, uri, R.style.ActionSheetDialogStyle);
    }


    public FileActionDialog(Activity context, Uri uri, int themeResId) {
        super(context, themeResId);
        activity = context;
        // Kept for the open action and must be non-null, since onClick calls toString on it.
        this.uri = uri;

        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dlg_file_action_active);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full display width plus bottom gravity makes the sheet span the screen at its lower
        // edge.
        layoutParams.width = DensityUtil.getDisplayMetrics(activity).widthPixels;
        getWindow().setAttributes(layoutParams);
        openButton = (TextView) findViewById(R.id.fa_open_tv);
        openFolderButton = (TextView) findViewById(R.id.fa_open_folder);
        cancelButton = (TextView) findViewById(R.id.fa_cancel);

        openButton.setOnClickListener(this);
        openFolderButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fa_open_tv:
                if (isShowing())
                    dismiss();
                Log.e("file", "mFile:" + uri.toString());
                FileUtil.openFile(activity, uri);
                break;
            case R.id.fa_open_folder:
                if (isShowing())
                    dismiss();
                // Takes only the activity, so this row does not depend on the stored URI.
                FileUtil.openFolder(activity);
                break;
            case R.id.fa_cancel:
                if (isShowing())
                    dismiss();
                break;
        }
    }



}
