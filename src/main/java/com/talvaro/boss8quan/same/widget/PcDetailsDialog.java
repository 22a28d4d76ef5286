/*
 * Bottom sheet showing one computer's hardware details and status, plus either the current user's
 * session or a warning. The constructor inflates the layout and caches every view. setDetails then
 * fills those views from a PcDetailsBean and returns the dialog so it can be chained into show().
 * Status decides three things: the badge color via statusColorRes, whether the user group is
 * shown, and whether the warning group is shown.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.PcDetailsBean;
import com.talvaro.boss8quan.same.widget.roundview.RoundTextView;
import com.talvaro.boss8quan.same.util.ViewUtil;

/**
 * 电脑详情
 */
public class PcDetailsDialog extends Dialog {

    private TextView nameText;
    private TextView cpuText;
    private TextView diskText;
    private TextView gpuText;
    private TextView ramText;
    private RoundTextView statusButton;
    private TextView statusText;
    private Group userGroup;
    private TextView userNameText;
    private TextView uptimeText;
    private TextView updateTimeText;
    private Group warnGroup;
    private TextView warnText;

    public PcDetailsDialog(@NonNull Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.dlg_pc_details, null);
        setContentView(contentView);
        setCancelable(true);
        // The back key closes the sheet but taps outside it do not; the cancel button is the other
        // way out.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setBackgroundDrawable(null);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width and content height, anchored to the bottom edge.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        nameText = ViewUtil.findView(contentView, R.id.pc_details_nameText);
        cpuText = ViewUtil.findView(contentView, R.id.pc_details_cpuText);
        diskText = ViewUtil.findView(contentView, R.id.pc_details_diskText);
        gpuText = ViewUtil.findView(contentView, R.id.pc_details_gpuText);
        ramText = ViewUtil.findView(contentView, R.id.pc_details_ramText);
        statusButton = ViewUtil.findView(contentView, R.id.pc_details_statusButton);
        statusText = ViewUtil.findView(contentView, R.id.pc_details_statusText);
        userGroup = ViewUtil.findView(contentView, R.id.pc_details_userGroup);
        userNameText = ViewUtil.findView(contentView, R.id.pc_details_userNameText);
        uptimeText = ViewUtil.findView(contentView, R.id.pc_details_uptimeText);
        updateTimeText = ViewUtil.findView(contentView, R.id.pc_details_updateTimeText);
        warnGroup = ViewUtil.findView(contentView, R.id.pc_details_warnGroup);
        warnText = ViewUtil.findView(contentView, R.id.pc_details_warnText);

        View cancelButton = ViewUtil.findView(contentView, R.id.pc_details_cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Maps a status code to a color resource. 2 gives Yellow and 3 gives Red. Every other value,
     * including 1, gives Gray.
     */
    private int statusColorRes(int status) {
        switch (status) {
            case 2:
                return R.color.Yellow;
            case 3:
                return R.color.Red;
            default:
                return R.color.Gray;
        }
    }

    /**
     * Requires a bean with non-null cinfo, since every hardware field is read through it; uinfo
     * may be null.
     */
    public PcDetailsDialog setDetails(PcDetailsBean selectedPc) {
        nameText.setText(selectedPc.getCinfo().getName());
        cpuText.setText(selectedPc.getCinfo().getCpu());
        diskText.setText(selectedPc.getCinfo().getDisk());
        gpuText.setText(selectedPc.getCinfo().getGpu());
        ramText.setText(selectedPc.getCinfo().getRam());

        // The badge color is set on the view's delegate, and updateBackground is then called to
        // apply the new color.
        statusButton.getDelegate().setBackgroundColor(getContext().getResources().getColor(statusColorRes(selectedPc.getStatus())));
        statusButton.getDelegate().updateBackground();

        statusText.setText(selectedPc.getCinfo().getStatusname());

        // Status 1 shows the user group and hides the warning. Status 3 hides the user group and
        // shows the warning with the bean's warn text. Any other status hides both.
        if (selectedPc.getStatus() == 1) {
            userGroup.setVisibility(View.VISIBLE);
            warnGroup.setVisibility(View.GONE);

            // Returns early with the user group visible but its texts untouched, so values from an
            // earlier setDetails call on the same dialog stay on screen.
            if (selectedPc.getUinfo() == null) {
                return this;
            }

            userNameText.setText(selectedPc.getUinfo().getUname());
            uptimeText.setText(selectedPc.getUinfo().getUptime_long());
            updateTimeText.setText(selectedPc.getUinfo().getUpdatetime());
        } else {
            userGroup.setVisibility(View.GONE);

            if (selectedPc.getStatus() == 3) {
                warnGroup.setVisibility(View.VISIBLE);
                warnText.setText(selectedPc.getWarn());
            } else {
                warnGroup.setVisibility(View.GONE);
            }
        }
        return this;
    }
}
