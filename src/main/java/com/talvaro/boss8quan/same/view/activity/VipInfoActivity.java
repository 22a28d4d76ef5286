/*
 * Shows member statistics for one site and month: the total members, the new members in that
 * month, and a list from the server. initData loads the current month with request code 21.
 * Tapping the month label opens a year-month picker, and a choice there reloads the data. After
 * each successful load the shown month follows the first list item's date, and pickerMonth copies
 * it so that reopening the picker starts on that month. The state delegate is built in
 * initSwipeBack and used by initView and initListener, so initSwipeBack must run first.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.VipSurveyAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.VipSurveyBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 会员概况
 */
public class VipInfoActivity extends HttpActivity {

    @BindView(R.id.show_vg)
    FrameLayout show_vg;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_vip_num)
    TextView tv_vip_num;
    @BindView(R.id.tv_vip_num_add)
    TextView tv_vip_num_add;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    String siteId;
    private RefreshViewDelegate loadStateHelper;

    private VipSurveyAdapter vipAdapter;
    private TimePickerView timePicker;
    /**
     * Set once in initData to the current time. It fixes the picker's range when the picker is
     * first built.
     */
    private long selectedTime;
    /**
     * The month sent as date, in yyyy-MM form. It comes from the clock, a picker choice, or the
     * first item of a loaded list.
     */
    private String selectedMonth;
    /**
     * The month the picker opens on when reopened; empty until a load succeeds.
     */
    private String pickerMonth = "";


    private void showMonthPicker() {
        if (timePicker == null) {
            // The picker is built only once, so its range stays fixed. Calendar is lenient, so day
            // 0 rolls back to the last day of the month before. For March, month is 3: set(year,
            // 1, 0) gives the last day of January and set(year, 3, 0) the last day of March, so
            // the picker spans January to March and opens on March.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(selectedTime);
            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH) + 1;

            Calendar startDate = Calendar.getInstance();
            startDate.set(year, month - 2, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(year, month, 0);

            Calendar defaultDate = Calendar.getInstance();
            defaultDate.set(year, month, 0);

            // Falls back to the current month, built without a leading zero, for example "year-3",
            // when no month has been loaded yet. A month chosen in the picker uses "yyyy-MM".
            if (TextUtils.isEmpty(pickerMonth)) {
                pickerMonth = year + "-" + month;
            }
            CommonUtils.hideKeyboard(this);

            // A choice is formatted as yyyy-MM into selectedMonth and reloads the data.
            // pickerMonth changes only when that load succeeds.
            timePicker = new TimePickerView(new TimePickerView.Builder(VipInfoActivity.this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selectedMonth = DateUtils.getInstance().getDateFormat("yyyy-MM").format(date);
                    loadVipSurvey();
                }
            })
                    .setCancelColor(ContextCompat.getColor(this, R.color.theme_color))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
            .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(this, R.color.theme_color))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.theme_color))
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setLineSpacingMultiplier(5.6f)
                    .setRangDate(startDate, endDate)
            );
            timePicker.setDate(defaultDate);

        } else if (!TextUtils.isEmpty(pickerMonth)){
            // Moves a reused picker to pickerMonth. For month 5, set(year, 5, 0) rolls back to the
            // last day of May. A value without a dash leaves the picker's earlier date.
            String[] split = pickerMonth.split("-");
            if (split != null && split.length > 1) {
                int pickerYear = Integer.parseInt(split[0]);
                int pickerMon = Integer.parseInt(split[1]);

                Calendar cal = Calendar.getInstance();
                cal.set(pickerYear, pickerMon, 0);
                timePicker.setDate(cal);
            }
        }

        timePicker.show();
    }


    private void loadVipSurvey() {
        // Sends the phone, siteId and selectedMonth; the reply is handled under code 21.
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("date", selectedMonth);
        request(21, params, ListMethod.FIRST, true);

    }

    @Override
    public void onRequestStart(int requestCode, ListMethod loadWay, boolean isSuccess, String msg) {
        super.onRequestStart(requestCode, loadWay, isSuccess, msg);
        if (requestCode == 21) {
            show_vg.setVisibility(View.VISIBLE);
            loadStateHelper.showLoadingMore();
        }

    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod loadWay) {
        if (requestCode == 21) {
            show_vg.setVisibility(View.GONE);
            VipSurveyBean vipSurveyBean = BaseBean.getData(bean, VipSurveyBean.class);
            tv_vip_num.setText(String.format(getResources().getString(R.string.vip_num_total), vipSurveyBean.getVip_total()));
            tv_vip_num_add.setText(String.format(getResources().getString(R.string.vip_num_month_add), vipSurveyBean.getMonth_total()));

            // When the list has items, the shown month comes from the first item's date, which is
            // treated as seconds and multiplied by 1000. Otherwise the requested month stays.
            if (CollectionUtils.size(vipSurveyBean.getList_data()) > 0) {
                selectedMonth = DateUtils.getInstance().formatDate(vipSurveyBean.getList_data().get(0).getDate() * 1000L, "yyyy-MM");
            }
            pickerMonth = selectedMonth;
            // Turns yyyy-MM into the label by replacing the dash with 年 and appending 月.
            tv_date.setText(selectedMonth.replace("-", "年") + "月");

            // The list is reversed in place after its first item has been read for the month, and
            // only then handed to the adapter.
            Collections.reverse(vipSurveyBean.getList_data());
            vipAdapter.setData(vipSurveyBean.getList_data());
        }
    }

    @Override
    public void onRequestError(boolean isCache, BaseBean beandata, int requestCode, ListMethod loadWay) {
        super.onRequestError(isCache, beandata, requestCode, loadWay);

        if (requestCode == 21) {
            // An error only hides the state container; no error state is passed to the delegate.
            show_vg.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_info;
    }

    @OnClick({R.id.tv_date})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date) {
            showMonthPicker();
        }
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        setTitleText("会员概况");
        // Binds the delegate created in initSwipeBack to show_vg and loading_progress.
        loadStateHelper.bindViews(this, 0, R.id.show_vg, R.id.loading_progress);
        vipAdapter = new VipSurveyAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(vipAdapter);
    }

    /**
     * 初始化布局状态
     */
    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        loadStateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                // The page counts as empty when no site id was passed.
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        super.initData();

        // Starts on the current month; this time also sets the picker's range when the picker is
        // first built.
        selectedTime = System.currentTimeMillis();
        selectedMonth = DateUtils.getInstance().formatDate(selectedTime, "yyyy-MM");
        tv_date.setText(selectedMonth.replace("-", "年") + "月");

        loadVipSurvey();
    }


    /**
     * 绑定事件
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the delegate's page view reloads the selected month.
        loadStateHelper.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVipSurvey();
            }
        });
    }


}
