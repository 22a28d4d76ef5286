/*
 * Shows yesterday's income for one site as a circle holding the total plus three bars, one each
 * for the shift, return and online-charge parts. initData reads the BarInfoBean passed in the
 * launching intent, sets up the toolbar and title, then calls loadYestdayIncome. That method sends
 * request 14 through the HttpActivity base class. The reply comes back in onRequestSuccess, which
 * trims the raw string to a JSON object, parses it into a YestDayIncomeBean and fills the bound
 * views from it.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.YestDayIncomeBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.CircleView;
import com.talvaro.boss8quan.same.widget.NumberBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 昨日收益
 */
public class YestDayIncomeActivity extends HttpActivity {

    /**
     * Set once in initData from the "barInfo" extra; its code is sent as site_id, and when it is
     * null no request is made.
     */
    private BarInfoBean barInfo;

    @BindView(R.id.yestday_income_shift)
    NumberBar mShift;
    @BindView(R.id.yestday_income_paid)
    NumberBar mPaid;
    @BindView(R.id.yestday_income_recharge)
    NumberBar mRecharge;
    @BindView(R.id.yestday_income_total)
    CircleView mTotal;
    @BindView(R.id.yestday_income_detail)
    TextView mDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yestday_income;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // getExtras() must return a bundle here; if that bundle has no "barInfo" entry, barInfo
        // ends up null and loadYestdayIncome returns early.
        barInfo = (BarInfoBean) getIntent().getExtras().getSerializable("barInfo");
        //初始化Toolbar
        setDefaultToolbar();
        setTitleRes(R.string.yestday_income_title);
        loadYestdayIncome();
    }

    /**
     * 请求昨日收益
     */
    private void loadYestdayIncome() {
        // Without a site there is nothing to ask for, so the views keep their layout defaults.
        if(barInfo == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("site_id", barInfo.code);
        // Current time in whole seconds, because integer division drops the milliseconds: 5999 ms
        // becomes "5".
        map.put("date", String.valueOf(System.currentTimeMillis()/1000));
        // The code 14 is matched again in onRequestSuccess to route the reply.
        request(14, map, ListMethod.FIRST, true);
    }

    /**
     * 数据返回时调用
     *
     * @param baseBean      实体类
     * @param requestCode   请求标识
     * @param listMethod    请求类型
     */
    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod listMethod) {
        if (requestCode == 14) {
            String strData = (String) baseBean.data;
            // Drops anything after the last closing brace; if the string holds no '}', lastIndexOf
            // gives -1 and the result is the empty string.
            strData = strData.substring(0, strData.lastIndexOf("}") + 1);
            //转换为实体类
            YestDayIncomeBean yestDayIncomeBean = (YestDayIncomeBean) ExFuncKt.getM_GSON().fromJson(
                    strData, new TypeToken<YestDayIncomeBean>() {}.getType());

            mTotal.setCenterText(String.valueOf(yestDayIncomeBean.all_income));
            // Passes the same pair every time, whatever the income.
            mTotal.setValues(100f, 100f);
            mDetail.setText(String.format(getString(R.string.yestday_income_detail),
                    yestDayIncomeBean.income_all_money, yestDayIncomeBean.income_onlinecharge));
            mShift.setTopText(yestDayIncomeBean.shift_income);
            // Each bar is given its own part and all_income as the whole, and the same pattern
            // repeats for paid and recharge.
            mShift.setProportion(
                    Float.valueOf(yestDayIncomeBean.shift_income),
                    Float.valueOf(yestDayIncomeBean.all_income)
            );
            mPaid.setTopText(yestDayIncomeBean.return_income);
            mPaid.setProportion(
                    Float.valueOf(yestDayIncomeBean.return_income),
                    Float.valueOf(yestDayIncomeBean.all_income)
            );
            mRecharge.setTopText(yestDayIncomeBean.onlinecharge_income);
            mRecharge.setProportion(
                    Float.valueOf(yestDayIncomeBean.onlinecharge_income),
                    Float.valueOf(yestDayIncomeBean.all_income)
            );
        }
    }

}
