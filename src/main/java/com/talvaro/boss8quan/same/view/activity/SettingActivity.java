/*
 * Settings screen holding a quiet-hours switch with start and stop times, plus links to week
 * settings, about, feedback and customer service, logout, and a version check. Quiet-hours values
 * are kept in SpUtil under "bother", "bother_start_time" and "bother_end_time". After each change
 * they are also pushed to SettingsNotifier through saveBotherSetting. Network results arrive in
 * onRequestSuccess: 54 goes to the UpdateDelegate, and 125 opens the returned customer-service URL
 * in WebActivity. Permission request 11 starts the update download.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.UrlBean;
import com.talvaro.boss8quan.same.delegate.TokenErrorDelegate;
import com.talvaro.boss8quan.same.delegate.UpdateDelegate;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.SettingsNotifier;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;
import com.talvaro.boss8quan.same.widget.switchbutton.SwitchButton;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SettingActivity extends HttpActivity implements View.OnClickListener, PermissionHelper.PermissionCallback {

    @BindView(R.id.setting_bother)
    SwitchButton mBother;
    @BindView(R.id.setting_start_time)
    TextView mStartTime;
    @BindView(R.id.setting_stop_time)
    TextView mStopTime;
    @BindView(R.id.setting_week)
    TextView mWeek;
    @BindView(R.id.setting_start_time_group)
    LinearLayout mGroup;
    @BindView(R.id.setting_hint)
    TextView mHint;

    /**
     * Bars from the launching intent; the feedback screen needs them, and an empty list makes the
     * feedback click show a toast instead.
     */
    private List<HomeListBean> barInfoList;

    private UpdateDelegate updateChecker;

    /**
     * Created on first use and then reused, so the version check, the version response and both
     * permission callbacks all go through one UpdateDelegate.
     */
    private UpdateDelegate getUpdateChecker() {
        if (updateChecker == null) {
            updateChecker = new UpdateDelegate();
        }
        return updateChecker;
    }

    /**
     * Reads the switch and the two displayed times, so the TextViews must be updated before it is
     * called, as each picker callback does.
     */
    private void saveBotherSetting() {
        SettingsNotifier.getInstance().saveQuietHours(mBother.isChecked(), mStartTime.getText().toString(), mStopTime.getText().toString());
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        switch (requestCode) {
            case 11:
                getUpdateChecker().startDownloadService(this);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deny, List<String> never) {
        // A denial of request 11 starts the download just as a grant does.
        switch (requestCode) {
            case 11:
                getUpdateChecker().startDownloadService(this);
                break;
        }
    }

    @Override
    public void onPermissionsMissing(int requestCode, List<String> deny, List<String> never) {
        PermissionCallbackStub.noOp(this, requestCode, deny, never);
    }

    // request code 54: version check, 125: customer service url
    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
        switch (requestCode) {
            case 54:
                // When checkVersion returns false, the user sees a toast saying the app is
                // already up to date.
                if (!getUpdateChecker().checkVersion(bean, this, this)) {
                    ToastUtil.showMessage("已是最新版本");
                }
                break;
            case 125:
                // Opens the returned url in WebActivity, titled with the customer-service string.
                UrlBean urlBean = BaseBean.getData(bean, UrlBean.class);
                startIntentSafely(WebActivity.IntentFactory.newWebIntent(urlBean.url, getString(R.string.setting_custom_service)));
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent arguments) {
        super.onIntentReceived(arguments);
        barInfoList = IntentUtil.getBarList(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.setting_title);
        // Saved times replace the layout's default text only when non-empty.
        String startTime = SpUtil.getString("bother_start_time");
        String endTime = SpUtil.getString("bother_end_time");
        Boolean isBother = SpUtil.getBoolean("bother");
        if (!TextUtils.isEmpty(startTime)) {
            mStartTime.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            mStopTime.setText(endTime);
        }
        mBother.setChecked(isBother);
        // The time group and hint are shown only while the switch is on.
        int visibility = isBother ? View.VISIBLE : View.GONE;
        mGroup.setVisibility(visibility);
        mHint.setVisibility(visibility);
    }

    @Override
    protected void initListener() {
        // Registers this screen on the shared PermissionHelper instance, so its permission results
        // come back here.
        PermissionHelper.getInstance().setCallback(this);
        mBother.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle saves the flag, pushes all three values to SettingsNotifier and
                // shows or hides the time controls.
                SpUtil.putBoolean("bother", isChecked);
                saveBotherSetting();
                int visibility = isChecked ? View.VISIBLE : View.GONE;
                mGroup.setVisibility(visibility);
                mHint.setVisibility(visibility);
            }
        });
    }

    @OnClick({R.id.setting_out, R.id.setting_start_time_group, R.id.setting_about, R.id.setting_version, R.id.setting_stop_time_group, R.id.setting_week_group, R.id.suggestion_back, R.id.custom_service})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_start_time_group:
                TimePickerView startPickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
                startPickerView.setCyclic(false);
                // The picker opens at the currently shown time, parsed as HH:mm.
                startPickerView.setTime(DateUtils.getInstance().parseDate(CommonExtKt.getTextString(mStartTime), "HH:mm"));
                startPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick of 9:05 is stored and shown as "09:05". The text is set before
                        // saveBotherSetting so that it reads the new value.
                        String dateStr = DateUtils.getInstance().getDateFormat("HH:mm").format(date);
                        mStartTime.setText(dateStr);
                        SpUtil.putString("bother_start_time", dateStr);
                        saveBotherSetting();
                    }
                });
                startPickerView.show();
                break;
            case R.id.setting_stop_time_group:
                TimePickerView endPickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
                endPickerView.setCyclic(false);
                // Same flow as the start picker, but for the stop time and the "bother_end_time"
                // key.
                endPickerView.setTime(DateUtils.getInstance().parseDate(CommonExtKt.getTextString(mStopTime), "HH:mm"));
                endPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dateStr = DateUtils.getInstance().getDateFormat("HH:mm").format(date);
                        mStopTime.setText(dateStr);
                        SpUtil.putString("bother_end_time", dateStr);
                        saveBotherSetting();
                    }
                });
                endPickerView.show();
                break;
            case R.id.setting_week_group:
                openActivity(WeekSettingActivity.class);
                break;
            case R.id.setting_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.setting_out:
                new MessageDialog(this, "请注意", "是否退出登录！", "确定", new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        // Only after the user confirms: log out, report RESULT_OK to the caller
                        // and close.
                        TokenErrorDelegate.getInstance().logout();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).show();
                break;
            case R.id.setting_version:
                // The check goes through the shared updateChecker.
                getUpdateChecker().requestUpdateInfo(this, true);
                break;
            case R.id.suggestion_back:
                if (CollectionUtils.isEmpty(barInfoList)) {
                    ToastUtil.showMessage("未获取到网吧信息");
                    // Return here has the same effect as break; the feedback screen is not opened.
                    return;
                }
                startActivity(IntentUtil.newBarListIntent(FeedbackActivity.class, barInfoList));
                break;
            case R.id.custom_service:
                // Sends no parameters; the reply is handled under code 125 in onRequestSuccess.
                requestWithMap(new HashMap<String, String>(), 125, ListMethod.FIRST, true);
                break;
        }
    }
}
