/*
 * Shows four detail pages for one bar, each built from the same barInfo, under a row of four image
 * tabs. The page order is income, online income, consume, give, and both selectTab and onClick
 * depend on it. selectTab keeps the pager and tab states in step. It is called from initView, from
 * page swipes and from tab clicks. initView needs barInfo to have been read by onIntentReceived
 * before it builds the fragments.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.adapter.SmallFragmentPagerAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.ConsumeFragment;
import com.talvaro.boss8quan.same.view.fragment.GiveFragment;
import com.talvaro.boss8quan.same.view.fragment.IncomeFragment;
import com.talvaro.boss8quan.same.view.fragment.OnlineIncomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 当班详细收益
 */
public class DutyDetailActivity extends HttpActivity {

    @BindView(R.id.duty_detail_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.duty_detail_income)
    ImageView mIcome;
    @BindView(R.id.duty_detail_consume)
    ImageView mConsume;
    @BindView(R.id.duty_detail_online_income)
    ImageView mOnlineIncome;
    @BindView(R.id.duty_detail_give)
    ImageView mGive;

    private BarInfoBean barInfo;

    /**
     * The current tab is marked by disabling it. All tabs are enabled first, then the one at pos
     * is disabled. A pos outside 0 to 3 leaves every tab enabled. When setCurrentItem changes the
     * page, onPageSelected calls back here with the same pos, which repeats the same states.
     */
    private void selectTab(int pos) {
        mViewPager.setCurrentItem(pos);
        mIcome.setEnabled(true);
        mOnlineIncome.setEnabled(true);
        mConsume.setEnabled(true);
        mGive.setEnabled(true);
        switch (pos) {
            case 0:
                mIcome.setEnabled(false);
                break;
            case 1:
                mOnlineIncome.setEnabled(false);
                break;
            case 2:
                mConsume.setEnabled(false);
                break;
            case 3:
                mGive.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent extras) {
        super.onIntentReceived(extras);
        // Passed as it is to every fragment, so it is null there when the extra is missing.
        barInfo = (BarInfoBean) extras.getSerializableExtra("barInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duty_detail;
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.duty_detail_title);
        // The add order fixes the page indices 0 to 3 that selectTab and onClick use.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IncomeFragment.newInstance(barInfo));
        fragments.add(OnlineIncomeFragment.newInstance(barInfo));
        fragments.add(ConsumeFragment.newInstance(barInfo));
        fragments.add(GiveFragment.newInstance(barInfo));
        mViewPager.setAdapter(new SmallFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With four fragments the limit is 3, so every page stays loaded while the others are
        // shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        selectTab(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.duty_detail_income, R.id.duty_detail_consume,
            R.id.duty_detail_give, R.id.duty_detail_online_income})
    public void onClick(View view) {
        // Maps the clicked tab to its page index and logs a matching analytics event first. An
        // unknown id returns without changing the page.
        int i;
        switch (view.getId()) {
            case R.id.duty_detail_income:
                AnalyticsTool.INSTANCE.trackEvent("Cash_income");
                i = 0;
                break;
            case R.id.duty_detail_online_income:
                AnalyticsTool.INSTANCE.trackEvent("Online_payment");
                i = 1;
                break;
            case R.id.duty_detail_consume:
                AnalyticsTool.INSTANCE.trackEvent("On_duty_consumption");
                i = 2;
                break;
            case R.id.duty_detail_give:
                AnalyticsTool.INSTANCE.trackEvent("Presentation_on_duty");
                i = 3;
                break;
            default:
                return;
        }
        selectTab(i);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int type, ListMethod listMethod) {
    }
}
