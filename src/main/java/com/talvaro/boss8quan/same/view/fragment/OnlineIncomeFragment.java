/*
 * Fragment for online income. It opens the shared duty screen with type "1" and the default
 * request code. When its own request succeeds, it fills the list and total through bindIncome. It
 * then shows the problem icon and passes the response's note to a popup. Tapping the icon opens
 * that popup anchored to the icon. The popup is created in initArgs and is later used by
 * onRequestSuccess and onClick, so it must exist before either runs.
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

public class OnlineIncomeFragment extends DutyFragment implements View.OnClickListener {
    @BindView(R.id.problem)
    ImageView problemView;

    private NotePopupWindow problemDialog;


    public static DutyFragment newInstance(BarInfoBean barInfo) {
        return newInstance(new OnlineIncomeFragment(), barInfo, "1");
    }

    @Override
    public void onRequestSuccess(BaseBean data, int requestCode, ListMethod method) {
        // Only this fragment's own request code is handled; responses to any other request are
        // ignored here.
        if (requestCode==netCode) {
            // bindIncome fills the adapter and the total and returns the parsed bean, so note
            // comes from the same response.
            DutyIncomeBean incomeBean=bindIncome(data);
            problemView.setVisibility(View.VISIBLE);
            problemDialog.setNotes(incomeBean.note);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        problemView.setOnClickListener(this);
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // The null check keeps one popup instance if initArgs runs again.
        if (problemDialog == null) problemDialog = new NotePopupWindow(getContext());
    }



    @Override
    protected void initView(View view) {
        super.initView(view);
        // Passes the online title and icon to the base header, which draws the icon above the
        // text.
        setHeader(R.string.online_income_total, R.drawable.ic_online_income);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.problem) {
            problemDialog.showAt(v);
        }

    }
}
