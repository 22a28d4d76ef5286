/*
 * Base for detail screens that show a help icon, and tapping the icon shows a NotePopupWindow
 * anchored to it. The popup is created on first use and then reused, and createDivider builds thin
 * separator lines for subclasses to add.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;

public abstract class DetailInfoActivity extends HttpActivity implements View.OnClickListener {
    @BindView(R.id.iv_problem)
    ImageView problemView;

    private NotePopupWindow problemPopup;

    private void bindClick(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    protected View createDivider() {
        View view = new View(getHostActivity());
        // Uses LinearLayout params, so the divider belongs in a LinearLayout; it is full width and
        // 0.5dp high, with 20dp above and 10dp below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(0.5f));
        params.setMargins(0, DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(10.0F));
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.line_divider));
        return view;
    }

    protected NotePopupWindow getNotePopup() {
        // Created lazily, so screens whose icon is never tapped build no popup.
        if (problemPopup == null) problemPopup = new NotePopupWindow(getHostActivity());
        return problemPopup;
    }

    protected View getProblemView() {
        return problemView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A subclass that overrides onClick must call super to keep the help icon working.
        if (id == R.id.iv_problem) getNotePopup().showAt(v);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindClick(problemView, this);
    }
}
