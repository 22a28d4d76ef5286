/*
 * DutyFragment variant created with type "0". After a matching response it binds the income, shows
 * the problem icon and fills a NotePopupWindow with the returned notes. Tapping the icon shows the
 * popup anchored to it.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.DutyIncomeBean;
import com.talvaro.boss8quan.same.view.fragment.base.DutyFragment;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;

/*
 * 收益
 */
public class IncomeFragment extends DutyFragment implements View.OnClickListener {
    @BindView(R.id.problem)
    ImageView problemView;

    private NotePopupWindow noteDialog;

    public static  DutyFragment newInstance(BarInfoBean mCurrentBar) {
        DutyFragment fragment = new IncomeFragment();
        return newInstance(fragment, mCurrentBar, "0");
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int whatCode, ListMethod listMethod) {
        if (whatCode == netCode) {
            DutyIncomeBean bean = bindIncome(baseBean);
            // The icon appears only after a successful response, so the popup has notes by the
            // time it can be opened.
            problemView.setVisibility(View.VISIBLE);
            noteDialog.setNotes(bean.note);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The base listeners are kept; this adds the click on the problem icon.
        problemView.setOnClickListener(this);
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // The popup is made once and reused if initArgs runs again.
        if (noteDialog == null)
            noteDialog = new NotePopupWindow(getContext());
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        setHeader(R.string.income_totlal, R.drawable.ic_income);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.problem) {
            // Anchors the popup to the tapped icon.
            noteDialog.showAt(v);
        }
    }
}
