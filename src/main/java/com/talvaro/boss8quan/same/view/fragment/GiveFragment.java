/*
 * DutyFragment variant created with type "3". It binds only responses that match netCode through
 * bindIncome and shows the give_total header and icon.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.view.View;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.fragment.base.DutyFragment;

/*
 * 打赏
 */
public class GiveFragment extends DutyFragment {
    public static  DutyFragment newInstance(BarInfoBean mCurrentBar) {
        DutyFragment fragment = new GiveFragment();
        // The type string "3" separates this screen from the other DutyFragment variants, which
        // use "0" and "2".
        return newInstance(fragment, mCurrentBar, "3");
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int whatCode, ListMethod listMethod) {
        // Responses with any other request code are ignored.
        if (whatCode == netCode) {
            bindIncome(baseBean);
        }
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        setHeader(R.string.give_total, R.drawable.ic_give);
    }
}
