/*
 * Shows one IC card and lets it be edited, saved or deleted. initView and every onRestart request
 * the card with code 100: the first response fills the whole form and builds cardInfo, while later
 * ones only refresh the lock count. A single-list option picker sets cardType to permanent or
 * time-limited and hides or shows the time fields. One shared time picker fills the start or end
 * field according to pickType. Save (101) and delete (106, after a confirm dialog) both toast the
 * server's msg and close the screen; tapping the lock count opens AddCardSecondActivity with
 * cardInfo.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import com.talvaro.boss8quan.same.bean.openDoor.CardDetailsBean;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IC卡详情
 */
public class CardDetailsActivity extends HttpActivity {

    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_lock_num)
    TextView tv_lock_num;
    @BindView(R.id.group_time)
    Group group_time;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;

    /**
     * startDate and endDate hold the last times picked, as yyyy-MM-dd HH:mm text. The save path
     * reads the text views instead, so a value loaded from the server is sent even if never
     * re-picked.
     */
    private String siteId, cardId, startDate, endDate;
    private TimePickerView timePicker;
    /**
     * 1 开始时间，2，结束时间
     */
    private int pickType, cardType;
    /**
     * Set only when a load finds it null. Once it is non-null, later loads take the count-only
     * branch in onRequestSuccess, and cardType is never reloaded.
     */
    private CardDetailsBean cardDetails;
    /**
     * A snapshot built once from the first load: card number, name, the two time texts and the
     * type. Edits made afterward are not reflected in what AddCardSecondActivity receives.
     */
    private AddCardInfoBean cardInfo;

    /**
     * Order matters: showLimitPicker treats index 0 as permanent (cardType 2) and index 1 as
     * time-limited (cardType 1).
     */
    List<LimitOption> limitOptions = new ArrayList<>();

    public CardDetailsActivity() {
        limitOptions.add(new LimitOption("永久"));
        limitOptions.add(new LimitOption("限时"));
    }

    /**
     * 选择卡开始、结束时间的选择器！
     */
    private void showTimePicker() {

        // The time picker is built once and reused for both fields. Until cardDetails has loaded,
        // the start falls back to now.
        if (timePicker == null) {

            //开始时间
            long startLong = cardDetails != null ? cardDetails.start_date * 1000L : System.currentTimeMillis();
            // start_date is in seconds, hence the multiplication; for example, 1,700,000,000 s
            // becomes 1,700,000,000,000 ms.
            Calendar calendar_start = Calendar.getInstance();
            calendar_start.setTimeInMillis(startLong);
            int year = calendar_start.get(Calendar.YEAR);
            int month = calendar_start.get(Calendar.MONTH) + 1;
            int day = calendar_start.get(Calendar.DAY_OF_MONTH);
            int hour = calendar_start.get(Calendar.HOUR_OF_DAY);
            int minute = calendar_start.get(Calendar.MINUTE);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(year, month, day, hour, minute);

            // pickType is read when a date is confirmed, not when the picker is built. The one
            // shared instance therefore writes into whichever field opened it last.
            timePicker = new TimePickerView(new TimePickerView.Builder(getActivity(), (date, v) -> {

                final TextView time = pickType == 1 ? tv_start_time : tv_end_time;
                if (pickType == 1) {
                    // This is the same pattern that the code below parses back, so a picked value
                    // can be restored into the wheel on the next open.
                    startDate = DateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm").format(date);
                } else {
                    endDate = DateUtils.getInstance().getDateFormat("yyyy-MM-dd HH:mm").format(date);
                }

                time.setText(pickType == 1 ? startDate : endDate);
            })
                    .setCancelColor(ContextCompat.getColor(this, R.color.orange_ff654d))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.orange_ff654d))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setDividerColor(ContextCompat.getColor(this, R.color.orange_ff654d))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.orange_ff654d))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLineSpacingMultiplier(5.6f));
        }
        // Before each show the wheel is moved to the target field's current text. If that text is
        // empty or fails to parse, setDate is skipped and the picker keeps the date it already
        // had.
        Date date = null;
        String string = pickType == 1 ? tv_start_time.getText().toString().trim()
                : tv_end_time.getText().toString().trim();
        if (!TextUtils.isEmpty(string)) {
            date = DateUtils.getInstance().parseDate(string, "yyyy-MM-dd HH:mm");
        }
        if (date != null) {
            timePicker.setDate(DateUtils.getInstance().getCalendar(date.getTime()));
        }
        timePicker.show();
    }

    /**
     * Sends the site and card ids under code 106. It is reached only through the confirm button of
     * the dialog in onOptionsItemSelected.
     */
    private void deleteCard() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("site_id", siteId);
        queryMap.put("card_id", cardId);

        requestWithMap(queryMap, 106, ListMethod.FIRST, true);
    }

    /**
     * Called both on first show and on every restart. The response handler, not this method,
     * decides whether to fill the whole form or only the lock count.
     */
    private void loadCardDetails() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("site_id", siteId);
        queryMap.put("card_id", cardId);

        requestWithMap(queryMap, 100, ListMethod.FIRST, true);
    }

    /**
     * 限时与永久
     */
    private void showLimitPicker() {

        // options1 is an index into limitOptions, and the other two indexes are unused because
        // only one list is set. A new picker is built on every tap.
        OptionsPickerView optionsPicker = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            tv_limit.setText(limitOptions.get(options1).text);
            if (options1 == 0) {
                //是永久
                cardType = 2;
                // Hiding the group only hides the time fields. Their text stays and is still sent
                // on save.
                group_time.setVisibility(View.GONE);
            } else {
                //是限时
                cardType = 1;
                group_time.setVisibility(View.VISIBLE);
            }

        })
                .setCancelColor(ContextCompat.getColor(this, R.color.orange_ff654d))
                .setSubmitColor(ContextCompat.getColor(this, R.color.orange_ff654d))
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(ContextCompat.getColor(this, R.color.orange_ff654d))
                .setContentTextSize(18)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.orange_ff654d)).setLineSpacingMultiplier(5.6f)
                .build();

        optionsPicker.setPicker(limitOptions);
        optionsPicker.show();
    }

    /**
     * cardType is sent as text, for example 1 becomes "1". The start and end values come from the
     * caller and are included for either type, and the reply arrives as code 101.
     */
    private void saveCard(String cardNumber, String userName, String startDate, String endDate) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("site_id", siteId);
        queryMap.put("card_id", cardId);
        queryMap.put("user_name", userName);
        queryMap.put("card_type", String.valueOf(cardType));
        queryMap.put("start_date", startDate);
        queryMap.put("end_date", endDate);

        requestWithMap(queryMap, 101, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int requestCode, ListMethod listMethod) {
        JSONObject object = null;
        switch (requestCode) {
            case 100://获取IC卡详情
                CardDetailsBean loaded = BaseBean.getData(result, CardDetailsBean.class);
                // A reload on return (onRestart) updates the lock count alone, so unsaved edits stay.
                if (loaded != null && cardDetails != null) {
                    tv_lock_num.setText(loaded.lock_num + "把");
                    break;
                }
                // This line is reached on the first load, and also whenever loaded is null. A null
                // result therefore also clears cardDetails, and the next good response refills the
                // whole form and rebuilds cardInfo.
                cardDetails = loaded;
                if (cardDetails != null) {
                    tv_card_number.setText(cardDetails.card_number);
                    et_name.setText(cardDetails.user_name);
                    // The count is shown with the unit appended, for example lock_num 3 displays
                    // "3把".
                    tv_lock_num.setText(cardDetails.lock_num + "把");
                    cardType = cardDetails.card_type;
                    // Only card_type 1 is treated as time-limited; any other value is shown as
                    // permanent.
                    if (cardType == 1) {
                        //限时！
                        tv_limit.setText("限时");
                        group_time.setVisibility(View.VISIBLE);
                        // Server times are seconds, scaled to milliseconds and formatted in the
                        // same pattern that the time picker writes and parses.
                        String startTime = DateUtils.getInstance().formatDate(cardDetails.start_date * 1000L,
                                "yyyy-MM-dd HH:mm");
                        String endTime = DateUtils.getInstance().formatDate(cardDetails.end_date * 1000L,
                                "yyyy-MM-dd HH:mm");
                        tv_start_time.setText(startTime);
                        tv_end_time.setText(endTime);
                    } else {
                        //永久
                        tv_limit.setText("永久");
                        group_time.setVisibility(View.GONE);
                    }

                    // The time strings are read back from the views. For a permanent card this
                    // branch does not set them, so they hold whatever text the views already had.
                    cardInfo = new AddCardInfoBean(cardDetails.card_number, cardDetails.user_name,
                            tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim(),
                            cardDetails.card_type);
                }
                break;
            // Save and delete share this handling: the server's msg is toasted and the screen
            // closes. If parsing fails, the error is only printed and the screen stays.
            case 101:
            case 106: //删除卡片！
                try {
                    object = new JSONObject(result.data);
                    ToastUtil.showMessage(object.optString("msg"));

                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);

        // Both ids are sent with every load, save and delete request made by this screen.
        siteId = intent.getStringExtra("site_id");
        cardId = intent.getStringExtra("card_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_details;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // Deletion waits for the dialog's confirm button; the listener sends the request
            // first, then dismisses the dialog.
            MessageDialog.OnButtonClickListener listener = new MessageDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogInterface dialog) {
                    deleteCard();

                    dialog.dismiss();
                }
            };
            new MessageDialog(getActivity(), "", "确认删除此IC卡吗？", "", listener, false).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        // Coming back from AddCardSecondActivity lands here. Since cardDetails is already set by
        // then, only the lock count is refreshed.
        super.onRestart();

        //刷新锁的数量
        loadCardDetails();
    }

    @Override
    protected void initView() {
        setTitleText("IC卡详情");

        // On this first load cardDetails is still null, so the response fills the whole form.
        loadCardDetails();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_limit, R.id.tv_save, R.id.tv_lock_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The values are read from the views at tap time, so on-screen edits are what gets
                // sent, whether or not they were saved before.
                saveCard(tv_card_number.getText().toString().trim(), et_name.getText().toString().trim(),
                        tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
                break;
            case R.id.tv_limit: {
                // et_name can hold focus, so the keyboard is closed before a picker opens in each
                // picker branch.
                CommonUtils.hideKeyboard(getActivity());

                showLimitPicker();
                break;
            }
            case R.id.tv_start_time: {
                CommonUtils.hideKeyboard(getActivity());

                // pickType must be set before showTimePicker runs, because both the wheel's
                // starting date and the field that the callback fills depend on it.
                pickType = 1;
                showTimePicker();
                break;
            }
            case R.id.tv_end_time: {
                CommonUtils.hideKeyboard(getActivity());

                pickType = 2;
                showTimePicker();
                break;
            }
            case R.id.tv_lock_num:
                // Taps do nothing until the first successful load has built cardInfo.
                if (cardInfo == null) break;
                startActivity(new Intent(getActivity(), AddCardSecondActivity.class)
                        .putExtra("data", cardInfo)
                        .putExtra("card_id", cardId)
                        .putExtra("site_id", siteId));
                break;
        }
    }

    /**
     * Gives each limit label to the option picker through getPickerViewText.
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
