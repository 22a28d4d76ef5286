package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.hotel.CheckInInfoFragment;
import com.talvaro.boss8quan.same.view.fragment.hotel.CheckInRateFragment;

/**
 * Two-tab screen. Each fragment is created on first selection and then kept, so switching tabs
 * does not recreate it.
 */
public class CheckInActivity extends HttpActivity {

    @OnClick({R.id.tv_check_in_info, R.id.tv_check_in_rate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_in_info:
                switchTab(0);
                break;
            case R.id.tv_check_in_rate:
                switchTab(1);
                break;
        }
    }

    @BindView(R.id.tv_check_in_info)
    TextView tv_check_in_info;
    @BindView(R.id.tv_check_in_rate)
    TextView tv_check_in_rate;
    CheckInInfoFragment infoFragment;
    CheckInRateFragment rateFragment;

    @Override
    protected void initView() {
        AppContext.getInstance().getSiteId();
        switchTab(0);
    }

    /**
     * tab 0 shows check-in info and tab 1 shows the occupancy rate. Any other value leaves both
     * tabs unselected and enabled, and keeps the old title.
     */
    private void switchTab(int tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (infoFragment == null) {
            infoFragment = (CheckInInfoFragment) getSupportFragmentManager().findFragmentByTag("info");
        }
        if (rateFragment == null) {
            rateFragment = (CheckInRateFragment) getSupportFragmentManager().findFragmentByTag("rate");
        }
        // Both tabs are reset first, so only the chosen one ends up selected.
        hideFragments(ft);
        switch (tab) {
            case 0:
                setTitleText("入住信息");
                if (null == infoFragment) {
                    infoFragment = new CheckInInfoFragment();
                    ft.add(R.id.fragment_container, infoFragment, "info");
                } else {
                    ft.show(infoFragment);
                    // A fragment that was already added gets lazyLoadIfNeeded each time its tab
                    // comes back. A new fragment is only added.
                    infoFragment.lazyLoadIfNeeded();
                }
                tv_check_in_info.setSelected(true);
                // Disabling the current tab keeps a second tap from rerunning the switch.
                tv_check_in_info.setEnabled(false);
                break;
            case 1:
                setTitleText("入住率");
                if (null == rateFragment) {
                    rateFragment = new CheckInRateFragment();
                    ft.add(R.id.fragment_container, rateFragment, "rate");
                } else {
                    ft.show(rateFragment);
                    rateFragment.lazyLoadIfNeeded();
                }
                tv_check_in_rate.setSelected(true);
                tv_check_in_rate.setEnabled(false);
                break;
        }
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (null != infoFragment) ft.hide(infoFragment);
        if (null != rateFragment) ft.hide(rateFragment);

        tv_check_in_info.setSelected(false);
        tv_check_in_rate.setSelected(false);

        tv_check_in_info.setEnabled(true);
        tv_check_in_rate.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    public void onBeanResult(BaseBean baseBean, int requestCode, ListMethod method) {
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
    }
}
