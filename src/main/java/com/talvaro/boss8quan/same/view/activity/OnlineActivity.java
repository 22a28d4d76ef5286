/*
 * Hosts four tabs over one container: each tab is a text view, and selecting one shows its
 * fragment in fl_body while hiding the others. Fragments are built lazily with the site id from
 * the intent and then kept, so switching tabs shows an existing instance instead of building a new
 * one. selectTab does all the hiding and showing in one transaction, marks the chosen tab selected
 * and disabled, and sets the title. initView opens the first tab, so onIntentReceived must already
 * have read siteId when it runs.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.OnlineDateFragment;
import com.talvaro.boss8quan.same.view.fragment.OnlineInfoFragment;
import com.talvaro.boss8quan.same.view.fragment.OnlineNumFragment;
import com.talvaro.boss8quan.same.view.fragment.OnlineRateFragment;

public class OnlineActivity extends HttpActivity {
    @BindView(R.id.tv_online_info)
    TextView tv_online_info;
    @BindView(R.id.tv_online_rate)
    TextView tv_online_rate;
    @BindView(R.id.tv_online_num)
    TextView tv_online_num;
    @BindView(R.id.tv_online_date)
    TextView tv_online_date;
    private String siteId;
    /**
     * Each fragment stays null until its tab is first selected.
     */
    OnlineInfoFragment infoFragment;
    OnlineRateFragment rateFragment;
    OnlineNumFragment numFragment;
    OnlineDateFragment dateFragment;

    /**
     * Only fragments that exist are hidden. Every tab is also unselected and re-enabled here, so
     * selectTab only has to mark the one it chooses.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (infoFragment != null) transaction.hide(infoFragment);
        if (rateFragment != null) transaction.hide(rateFragment);
        if (numFragment != null) transaction.hide(numFragment);
        if (dateFragment != null) transaction.hide(dateFragment);
        tv_online_info.setSelected(false);
        tv_online_rate.setSelected(false);
        tv_online_num.setSelected(false);
        tv_online_date.setSelected(false);
        tv_online_info.setEnabled(true);
        tv_online_rate.setEnabled(true);
        tv_online_num.setEnabled(true);
        tv_online_date.setEnabled(true);
    }

    /**
     * Index 0 to 3 picks info, rate, num or date. Any other index leaves every fragment hidden and
     * every tab enabled, and the transaction is still committed.
     */
    private void selectTab(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (i) {
            case 0:
                setTitleText("上机信息");
                // On the first selection the fragment is built and given the container id and a
                // tag. Later selections reuse the same instance and call onTabShown or restoreHighlight.
                if (infoFragment == null) {
                    infoFragment = new OnlineInfoFragment(siteId);
                    transaction.add(R.id.fl_body, infoFragment, "info");
                } else {
                    transaction.show(infoFragment);
                    infoFragment.onTabShown();
                }
                tv_online_info.setSelected(true);
                // Disabling the chosen tab keeps a repeat tap on it from reaching onClick, so
                // selectTab is not run again for the tab already open.
                tv_online_info.setEnabled(false);
                break;
            case 1:
                setTitleText("上座率");
                if (rateFragment == null) {
                    rateFragment = new OnlineRateFragment(siteId);
                    transaction.add(R.id.fl_body, rateFragment, "rate");
                } else {
                    transaction.show(rateFragment);
                    rateFragment.restoreHighlight();
                }
                tv_online_rate.setSelected(true);
                tv_online_rate.setEnabled(false);
                break;
            case 2:
                setTitleText("上机人次");
                if (numFragment == null) {
                    numFragment = new OnlineNumFragment(siteId);
                    transaction.add(R.id.fl_body, numFragment, "num");
                } else {
                    transaction.show(numFragment);
                    numFragment.restoreHighlight();
                }
                tv_online_num.setSelected(true);
                tv_online_num.setEnabled(false);
                break;
            case 3:
                setTitleText("上机时长");
                if (dateFragment == null) {
                    dateFragment = new OnlineDateFragment(siteId);
                    transaction.add(R.id.fl_body, dateFragment, "date");
                } else {
                    transaction.show(dateFragment);
                    dateFragment.restoreHighlight();
                }
                tv_online_date.setSelected(true);
                tv_online_date.setEnabled(false);
                break;
        }
        // Nothing is applied until this commit, so the hides and the show take effect together.
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online;
    }

    @Override
    protected void initView() {
        selectTab(0);
    }

    @OnClick({R.id.tv_online_info, R.id.tv_online_rate, R.id.tv_online_num, R.id.tv_online_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_online_info:
                selectTab(0);
                break;
            case R.id.tv_online_rate:
                selectTab(1);
                break;
            case R.id.tv_online_num:
                selectTab(2);
                break;
            case R.id.tv_online_date:
                selectTab(3);
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int i, ListMethod listMethod) {

    }

}
