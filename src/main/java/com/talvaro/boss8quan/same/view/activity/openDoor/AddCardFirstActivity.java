/*
 * First step of adding an IC card: collects the card number, the holder's name, a
 * permanent-or-timed choice and, for timed cards, start and end times, then passes them to
 * AddCardSecondActivity. The choice is made in an options picker that sets isPermanent and shows
 * or hides the time group. A single time picker serves both time fields and uses pickTarget to
 * know which one to fill. One TextWatcher on all five inputs, including the limit label, re-checks
 * whether the next button may be enabled whenever any of them changes. The site id arrives in the
 * launching intent and is forwarded unchanged.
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
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddCardFirstActivity extends HttpActivity {
    @BindView(R.id.et_card_number)
    EditText et_card_number;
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
     * Index order matters: the limit picker's handler treats index 0 as permanent and any other
     * index as timed.
     */
    List<LimitOption> limitOptions = new ArrayList<>();

    /**
     * Built on first use and then reused for both time fields.
     */
    private TimePickerView timePicker;
    private String startTime, endTime;
    // 1 = start time, 2 = end time
    private int pickTarget;

    private String siteId;

    /**
     * Starts true, so a fresh screen needs only the card number and name; both the watcher and the
     * next button read it.
     */
    boolean isPermanent = true;

    public AddCardFirstActivity() {
        limitOptions.add(new LimitOption("永久"));
        limitOptions.add(new LimitOption("限时"));
    }

    private void showTimePicker() {
        // Lazy creation: later calls skip straight to preloading and showing the existing picker.
        if (timePicker == null) {
            long ms = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ms);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            Calendar now = Calendar.getInstance();
            now.set(year, month, day, hour, minute);

            timePicker = new TimePickerView(new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (pickTarget == 1) {
                        startTime = DateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm").format(date);
                        tv_start_time.setText(startTime);
                    } else {
                        endTime = DateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm").format(date);
                        tv_end_time.setText(endTime);
                    }
                }
            }).setCancelColor(ContextCompat.getColor(getActivity(), R.color.black20))
                    .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.black20))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(getActivity(), R.color.black20))
                    .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.black20))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLineSpacingMultiplier(5.6f));
        }

        Date date;
        // Preloads the picker with the value already in the target field, parsed with the pattern
        // it was written in; if the field is empty no date is set and the reused picker keeps
        // whatever it showed last.
        String history = pickTarget == 1 ? tv_start_time.getText().toString().trim() : tv_end_time.getText().toString().trim();
        date = TextUtils.isEmpty(history) ? null : DateUtils.getInstance().parseDate(history, "yyyy-MM-dd HH:mm");

        if (date != null) {
            Calendar c = DateUtils.getInstance().getCalendar(date.getTime());
            timePicker.setDate(c);
        }
        timePicker.show();

    }

    private void showLimitPicker() {
        // A fresh options picker is built on each call, unlike the cached time picker.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 is the permanent option; hiding group_time hides both time fields at
                // once.
                if (options1 == 0) {
                    isPermanent = true;
                    group_time.setVisibility(View.GONE);
                } else {
                    isPermanent = false;
                    group_time.setVisibility(View.VISIBLE);
                }
                // Set after the flag so the watcher on tv_limit re-checks the button.
                tv_limit.setText(limitOptions.get(options1).label);
            }
        })
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.black20))
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.black20))
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.black20))
                .setContentTextSize(18)
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.black20))
                .setLineSpacingMultiplier(5.6f);
        OptionsPickerView view = builder.build();
        // limitOptions supplies the rows, and each row's text comes from getPickerViewText.
        view.setPicker(limitOptions);
        view.show();
    }

    /**
     * Wraps a label so the picker library can show it as a row.
     */
    class LimitOption implements IPickerViewData {
        public String label;

        public LimitOption(String label) {
            this.label = label;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean data, int processId, ListMethod method) {
    }


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // The site id is only stored here and forwarded to the next screen.
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card_first;
    }

    @OnClick({R.id.tv_next, R.id.tv_limit, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The keyboard is hidden before each picker so that it does not cover the picker.
                CommonUtils.hideKeyboard(getActivity());
                pickTarget = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time:
                CommonUtils.hideKeyboard(getActivity());
                pickTarget = 2;
                showTimePicker();
                break;
            case R.id.tv_limit:
                CommonUtils.hideKeyboard(getActivity());
                showLimitPicker();
                break;
            case R.id.tv_next:
                String cardNum = et_card_number.getText().toString().trim();
                String name = et_name.getText().toString().trim();
                // These locals shadow the startTime and endTime fields and read the text views
                // instead; for a permanent card the hidden time views are still read, so they pass
                // empty text if no time was ever picked, or otherwise the last picked values.
                String startTime = tv_start_time.getText().toString().trim();
                String endTime = tv_end_time.getText().toString().trim();
                // The mode is sent as 2 for permanent and 1 for timed, as the bean's fifth
                // argument.
                int at = isPermanent ? 2 : 1;

                AddCardInfoBean bean = new AddCardInfoBean(cardNum, name, startTime, endTime, at);

                // No card_id extra is added, so AddCardSecondActivity stays in add mode; it reads
                // "data" and "site_id" under these same keys.
                startActivity(new Intent(getActivity(), AddCardSecondActivity.class)
                        .putExtra("data", bean)
                        .putExtra("site_id",siteId)
                );
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One watcher is shared by all five inputs, so any edit re-evaluates the whole form rather
        // than only the field that changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Despite its name, true means every required field is filled: the card number and
                // name always, plus both times when the card is timed. Example: a timed card with
                // a name and a number but no end time gives false, so the button stays disabled
                // and gray.
                boolean isAllEmpty;
                if (isPermanent) {
                    isAllEmpty =
                            !(TextUtils.isEmpty(et_card_number.getText().toString().trim()) ||
                                    TextUtils.isEmpty(et_name.getText().toString().trim()));
                } else {
                    isAllEmpty =
                            !(TextUtils.isEmpty(et_card_number.getText().toString().trim()) ||
                                    TextUtils.isEmpty(et_name.getText().toString().trim()) ||
                                    TextUtils.isEmpty(tv_start_time.getText().toString().trim()) ||
                                    TextUtils.isEmpty(tv_end_time.getText().toString().trim()));
                }

                if (isAllEmpty) {
                    tv_next.setEnabled(true);
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
                } else {
                    tv_next.setEnabled(false);
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);
                }
            }
        };

        et_card_number.addTextChangedListener(watcher);
        et_name.addTextChangedListener(watcher);
        tv_start_time.addTextChangedListener(watcher);
        tv_end_time.addTextChangedListener(watcher);
        // Without this watcher the button would keep its old state after a switch to timed until
        // one of the other four fields changed.
        tv_limit.addTextChangedListener(watcher);
    }

    @Override
    protected void initView() {
        setTitleText("添加IC卡");
    }
}
