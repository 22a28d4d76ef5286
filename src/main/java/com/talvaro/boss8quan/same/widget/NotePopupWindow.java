/*
 * Full-screen popup that lists titled notes over a translucent backdrop and closes from its own
 * buttons. The constructor inflates dialog_notes, keeps the notes container and the title view,
 * and wraps them in a focusable, outside-touchable PopupWindow; the same object handles the button
 * clicks. setTitle and setNotes fill the content, and showAt puts the popup on screen centred in
 * the anchor's window.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.NoteBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

import java.util.List;

public class NotePopupWindow implements View.OnClickListener {
    private PopupWindow popup;
    private LinearLayout notesContainer;
    private TextView titleView;

    public NotePopupWindow(Context context) {
        View foreground = LayoutInflater.from(context).inflate(R.layout.dialog_notes, null, false);
        notesContainer = ViewUtil.findView(foreground, R.id.ly_notes);
        titleView = ViewUtil.findView(foreground, R.id.title_tv);
        // MATCH_PARENT in both directions plus focusable true makes the popup cover the window and
        // take key input.
        this.popup = new PopupWindow(foreground, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.trans_20p)));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        ViewUtil.findView(foreground, R.id.iv_close).setOnClickListener(this);
        ViewUtil.findView(foreground, R.id.iv_print).setOnClickListener(this);
        ViewUtil.findView(foreground, R.id.btn_publish).setOnClickListener(this);
    }

    /**
     * Dismisses only while showing, so repeated close taps do nothing more.
     */
    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void showAt(View mView) {
        // The anchor view only supplies the window; the offsets are zero around Gravity.CENTER.
        popup.showAtLocation(mView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    /**
     * 设置备注列表
     */
    public void setNotes(List<NoteBean> details) {
        if (notesContainer == null) return;
        // Rows from an earlier call are removed first, so each call replaces the list instead of
        // adding to it.
        notesContainer.removeAllViews();
        Context context = AppContext.getInstance();
        int len = CollectionUtils.size(details);
        for (int i = 0; i < len; i++) {
            View item = View.inflate(context, R.layout.item_notepop, null);
            notesContainer.addView(item);
            TextView titleView = ViewUtil.findView(item, R.id.item_title);
            NoteBean data = details.get(i);
            // Each row is freshly inflated, so hiding an empty title never carries over to another
            // note.
            if (TextUtils.isEmpty(data.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(data.title);
            }
            TextView contentView = ViewUtil.findView(item, R.id.tv_content);
            contentView.setText(data.content);
        }
    }

    @Override
    public void onClick(View v) {
        // The print view is registered as well but matches no case, so a tap on it does nothing
        // here.
        switch (v.getId()) {
            case R.id.btn_publish:
            case R.id.iv_close:
                dismissPopup();
                break;
        }
    }
}
