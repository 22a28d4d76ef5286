/*
 * First step of adding an IC card to a lock. It collects a holder name, a validity choice
 * (permanent or time-limited) from a one-wheel option picker, and, for time-limited cards, a start
 * and an end time from a single shared date-time picker. One TextWatcher on four fields keeps Next
 * enabled only when the required inputs are filled. Next validates the input and starts
 * AutoAddCardSecondActivity with an AddCardInfoBean and the site and lock extras that this screen
 * received. Two fields carry shared state: `permanent`, set by the limit picker and read by the
 * watcher and by Next, and `pickingField`, which must be set before `showTimePicker` so the chosen
 * date goes to the right field.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.AddCardInfoBean;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AutoAddCardFirstActivity extends HttpActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.group_time)
    Group group_time;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;

    /**
     * Index 0 is the permanent option and index 1 the time-limited one, which is the order
     * `showLimitPicker` relies on when it tests `options1 == 0`. The `limitOptions` initializer
     * runs before this constructor body, so the list already exists here.
     */
    public AutoAddCardFirstActivity() {
        limitOptions.add(new LimitOption("永久"));
        limitOptions.add(new LimitOption("限时"));
    }

    /**
     * The picker is built once and reused for both time fields. Its listener reads `pickingField`
     * when a date is chosen, not when the picker is built, so the selection goes to whichever
     * field was tapped last.
     */
    private void showTimePicker() {
        if (timePicker == null) {
            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            int curYear = calendar.get(Calendar.YEAR);
            int curMonth = calendar.get(Calendar.MONTH) + 1;
            int curDay = calendar.get(Calendar.DAY_OF_MONTH);
            int curHour = calendar.get(Calendar.HOUR_OF_DAY);
            int curMinute = calendar.get(Calendar.MINUTE);
            Calendar selectedDateTime = Calendar.getInstance();
            selectedDateTime.set(curYear, curMonth, curDay, curHour, curMinute);
            timePicker = new TimePickerView(new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    // A value of 1 writes the start time. Any other value, in practice 2, writes
                    // the end time.
                    if (pickingField == 1) {
                        // The "yyyy-MM-dd HH:mm" pattern matches the parsing done in onClick and
                        // in the second screen. Setting the text also fires the shared watcher.
                        startTime = DateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm").format(date);
                        tv_start_time.setText(startTime);
                    } else {
                        endTime = DateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm").format(date);
                        tv_end_time.setText(endTime);
                    }
                }
            }).setCancelColor(ContextCompat.getColor(this,R.color.text_black))
                    .setSubmitColor(ContextCompat.getColor(this,R.color.text_black))
                            .setDividerType(WheelView.DividerType.WRAP)
                                    .setDividerColor(ContextCompat.getColor(this,R.color.text_black))
                                            .setTextColorCenter(ContextCompat.getColor(this,R.color.text_black))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLineSpacingMultiplier(5.6f));
        }
        // The wheel is preset to the time already shown in the target field. When that field is
        // empty, `selectDate` stays null and the picker keeps the date it last had.
        Date selectDate = null;
        String trim = (pickingField == 1 ? tv_start_time : tv_end_time).getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) selectDate = DateUtils.getInstance().parseDate(trim, "yyyy-MM-dd HH:mm");
        if (selectDate != null)
            timePicker.setDate(DateUtils.getInstance().getCalendar(selectDate.getTime()));
        timePicker.show();
    }

    List<LimitOption> limitOptions = new ArrayList<>();
    /**
     * A new options picker is built on every call. Its listener sets `permanent` and shows or
     * hides `group_time`, which holds the time fields.
     */
    private void showLimitPicker() {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0){
                    permanent = true;
                    group_time.setVisibility(View.GONE);
                } else {
                    permanent = false;
                    group_time.setVisibility(View.VISIBLE);
                }
                // Set after the flag so the watcher on tv_limit re-checks Next.
                tv_limit.setText(limitOptions.get(options1).text);
            }
        })
                .setCancelColor(ContextCompat.getColor(this,R.color.text_black))
                .setSubmitColor(ContextCompat.getColor(this,R.color.text_black))
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(ContextCompat.getColor(this,R.color.text_black))
                .setContentTextSize(18)
                .setTextColorCenter(ContextCompat.getColor(this,R.color.text_black))
                .setLineSpacingMultiplier(5.6f).build();
        // Passing one list to `setPicker` gives a single wheel, so only `options1` carries the
        // selected index.
        pickerView.setPicker(limitOptions);
        pickerView.show();
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // These four extras are only stored here so they can be passed on unchanged when Next is
        // pressed.
        siteId = intent.getStringExtra("site_id");
        lockId = intent.getStringExtra("lock_id");
        lockData = intent.getStringExtra("LOCK_DATA");
        lockMac = intent.getStringExtra("LOCK_MAC");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_auto_add_card_first;
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod method) {

    }

    @OnClick({R.id.tv_next, R.id.tv_limit, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View v) {
        // The locals `startTime` and `endTime` shadow the fields of the same name. Validation
        // therefore uses the text currently displayed.
        String name = et_name.getText().toString().trim();
        String startTime = tv_start_time.getText().toString().trim();
        String endTime = tv_end_time.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_next:
                // A permanent card maps to type 2 and a time-limited card to type 1. The second
                // screen treats any type other than 2 as time-limited.
                int cardType = permanent ? 2 : 1;
                AddCardInfoBean infoBean = new AddCardInfoBean("", name, startTime, endTime, cardType);
                // The time checks apply only to time-limited cards. A permanent card goes forward
                // with whatever the time fields hold, which may be empty.
                if (!permanent && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
                    ToastUtil.showMessage("请选择生效时间和失效时间");
                    return;
                }
                // Only a start later than the end is rejected, compared in epoch milliseconds. A
                // start one minute after the end fails, while equal start and end times pass.
                if (!permanent && DateUtils.getInstance().parseDate(startTime, "yyyy-MM-dd HH:mm").getTime() > DateUtils.getInstance().parseDate(endTime, "yyyy-MM-dd HH:mm").getTime()) {
                    ToastUtil.showMessage("失效时间不能小于生效时间");
                    return;
                }

                startActivity(new Intent(getActivity(), AutoAddCardSecondActivity.class)
                        .putExtra("data", infoBean)
                        .putExtra("lock_id", lockId)
                        .putExtra("LOCK_DATA", lockData)
                        .putExtra("LOCK_MAC", lockMac)
                        .putExtra("site_id", siteId)
                );
                break;
            case R.id.tv_limit:
                CommonUtils.hideKeyboard(getActivity());
                showLimitPicker();
                break;
            case R.id.tv_start_time:
                CommonUtils.hideKeyboard(getActivity());
                // `pickingField` must be set before `showTimePicker`, because both the preset step
                // and the selection listener read it.
                pickingField = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time:
                CommonUtils.hideKeyboard(getActivity());
                pickingField = 2;
                showTimePicker();
                break;
        }
    }

    /**
     * 用于标识选择的是开始时间(1)还是结束时间(2)
     */
    private int pickingField;
    /**
     * Stays null until the first time-field tap, then is reused for the rest of the activity's
     * life.
     */
    private TimePickerView timePicker;

    private String lockId, lockData, siteId, lockMac;

    private String startTime, endTime;
    /**
     * Defaults to true, so until a limit is chosen Next needs only a name and the card type is 2.
     */
    private boolean permanent = true;

    @Override
    protected void initListener() {
        super.initListener();
        // One watcher is shared by the name, the limit and both time fields. Each change
        // recomputes whether Next is enabled and swaps the button background to match.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For a permanent card, a non-blank name is enough. For a time-limited card, the
                // name and both times must be non-blank. For example, a name with only a start
                // time gives false, and Next is disabled.
                boolean can = permanent
                        ? TextUtils.isEmpty(et_name.getText().toString().trim()) == false
                        : !TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(tv_start_time.getText().toString().trim()) && !TextUtils.isEmpty(tv_end_time.getText().toString().trim());
                // The enabled state and the button background always change together, blue when
                // enabled and grey when disabled.
                if (can){
                    tv_next.setEnabled(true);
                    fl_btn_bg.setBackgroundResource(R.drawable.selector_shape_59abff_20r);
                }else {
                    tv_next.setEnabled(false);
                    fl_btn_bg.setBackgroundResource(R.drawable.bg_shape_b6c7de_r20);
                }
            }
        };
        et_name.addTextChangedListener(textWatcher);
        tv_start_time.addTextChangedListener(textWatcher);
        tv_end_time.addTextChangedListener(textWatcher);
        // The watcher does not observe `permanent` directly. Watching `tv_limit` makes a change of
        // limit re-run the check.
        tv_limit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initView() {
        setTitleText("添加IC卡");
    }

    /**
     * Wraps one label for the option picker. `getPickerViewText` supplies the text shown on the
     * wheel.
     */
    class LimitOption implements IPickerViewData {
    public String text;
    public LimitOption(String text) {
        this.text = text;
    }
    @Override
    public String getPickerViewText() {
        return text;
    }
}
}
