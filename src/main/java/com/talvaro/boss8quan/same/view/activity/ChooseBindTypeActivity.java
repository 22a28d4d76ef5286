/*
 * Shows a screen where the user picks a personal or a company account type and toggles an
 * agreement mark, swapping the tip text and the agreement icon; clicks reach onClick through the
 * view binding, which tells the views apart by id.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

public class ChooseBindTypeActivity extends HttpActivity {

    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Starts false and is flipped on every tap of the agreement view; the icon shown next to
     * tvAgree is derived from it right after the flip.
     */
    boolean agreed;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_choose_bind_type;
    }

    @Override
    protected void initView(){
        setTitleText("提交开户资料");
    }

    @OnClick({R.id.tv_personal, R.id.tv_company, R.id.ll_option1, R.id.ll_option2, R.id.tv_agree })
    public void onClick(View view){
        switch (view.getId()){
            // Disabling the tapped option and enabling the other marks which type is chosen, so
            // after either tap exactly one of the two is disabled and the tip text matches it.
            case R.id.tv_personal:
                tvPersonal.setEnabled(false);
                tvCompany.setEnabled(true);
                tvTip.setText(getResources().getString(R.string.tip_personal));
                break;
            case R.id.tv_company:
                tvPersonal.setEnabled(true);
                tvCompany.setEnabled(false);
                tvTip.setText(getResources().getString(R.string.tip_company));
                break;
            case R.id.tv_agree:
                agreed = !agreed;
                // Only the left drawable is set; the zeros clear the top, right and bottom
                // drawables, and the icon is picked from agreed after it has been flipped.
                tvAgree.setCompoundDrawablesWithIntrinsicBounds( agreed? R.drawable.ic_wrong : R.drawable.ic_round_check, 0, 0, 0);
                break;
        }
    }

    @Override
    public void initData(){
        super.initData();
    }

    @Override
    public void onRequestSuccess(BaseBean baseInfo, int requestCode, ListMethod refresh){

    }
}
