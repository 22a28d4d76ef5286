/*
 * Runs a hotel's withdrawal screen: it loads balance and bank card details for the current site,
 * fills the views from the reply, keeps the typed amount inside the allowed range as it changes,
 * and submits a withdrawal request. Each request goes out through the inherited requestWithMap
 * with an action code, and the replies come back through onRequestSuccess and onRequestError,
 * which switch on that code; loadData pairs with action 178 and submitWithdraw with action 179.
 * The loaded withdrawInfo is shared state read by the text watcher, the withdraw-all button and
 * the refresh delegate's empty check, and input is cleared until it has arrived. A successful
 * submit opens WithdrawWebActivity with the returned bean and closes this screen.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.EditTextUtils;
import com.ky.tool.mylibrary.tool.StringTool;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.NewWithdrawBean;
import com.talvaro.boss8quan.same.bean.NoteBean;
import com.talvaro.boss8quan.same.bean.hotel.ReqWithdrawHotelBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.WithdrawWebActivity;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;
import com.talvaro.boss8quan.same.widget.TipDialog;
import com.talvaro.boss8quan.same.widget.VerifyCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields are filled by ReqWithdrawHotelActivity_ViewBinding, so they are null
 * before binding and again after unbind.
 */
public class ReqWithdrawHotelActivity extends HttpActivity {

    @BindView(R.id.bank_ic)
    ImageView bankIc;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_card_name)
    TextView bankCardName;
    @BindView(R.id.edit_cash)
    EditText editCash;
    @BindView(R.id.withdraw_most_cash)
    TextView withdrawMostCash;
    @BindView(R.id.withdraw_all)
    TextView withdrawAll;
    @BindView(R.id.withdraw_error_tip)
    TextView withdrawErrorTip;
    @BindView(R.id.delete_ic)
    ImageView deleteIc;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;
    @BindView(R.id.max_money_tv)
    TextView maxMoneyTv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.money_numb)
    TextView money_numb;
    @BindView(R.id.freeze_tv)
    TextView freeze_tv;
    @BindView(R.id.money_freeze)
    TextView money_freeze;
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;
    @BindView(R.id.money_withdraw)
    TextView money_withdraw;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Read once when the activity is constructed and sent with both the load and the submit
     * request.
     */
    private String siteId = AppContext.getInstance().getSiteId();
    private RefreshViewDelegate stateDelegate;
    private MenuItem recordMenuItem;
    /**
     * Null until the first successful load; every reload replaces it with whatever the reply
     * parses to, which may again be null.
     */
    private ReqWithdrawHotelBean withdrawInfo;
    private VerifyCodeDialog progressDialog;
    private TipDialog resultDialog;
    /**
     * Set only when the submit button is pressed and used for the local minimum check; the request
     * itself sends the trimmed field text, not this float.
     */
    private float inputAmount;
    private NewWithdrawBean withdrawResult;
    NotePopupWindow noteView;

    /**
     * Used both for display and to write amounts back into the input field, so the text watcher
     * parses this method's output again.
     */
    private String formatAmount(float amount) {
        return StringTool.Companion.getInstance().getDecimalFormat2().format(amount);
    }

    /**
     * Pull-to-refresh passes REFURBISH, so only the first load shows a loading indicator while
     * refreshes rely on the swipe spinner.
     */
    private void loadData(ListMethod method) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        // the request always goes out as FIRST; only the loading flag depends on the caller's method
        requestWithMap(map, 178, ListMethod.FIRST, method == ListMethod.FIRST);
    }

    private void showMostCash(float amount) {
        String money = formatAmount(amount);
        this.withdrawMostCash.setText(String.format(getString(R.string.withdraw_most_cash), money));
    }

    /**
     * Builds a mipmap name from the lower-cased card type, for example "XYZ" becomes
     * "bank_ic_xyz"; getIdentifier returns 0 when no such resource exists, and then, as for an
     * empty type, the default icon is used.
     */
    private int getBankIconId(String cardType) {
        if (TextUtils.isEmpty(cardType)) {
            return R.mipmap.bank_ic_default;
        }
        String imageName = "bank_ic_" + cardType.toLowerCase();
        int id = getResources().getIdentifier(imageName, "mipmap", getPackageName());
        if (id == 0) {
            id = R.mipmap.bank_ic_default;
        }
        return id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_req_withdraw_hotel;
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // The page counts as empty when nothing has loaded or is_open_pay is 0, which is how the
        // closed-payment state set in onRequestSuccess gets shown instead of the content.
        this.stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return withdrawInfo == null || withdrawInfo.is_open_pay == 0;
            }
        };
        this.stateDelegate.bindViews(this, R.id.swipe_refresh, R.id.status_layout, R.id.content_layout);
    }

    @Override
    protected void initView() {
        setTitleText("提现管理");
        setAlternateToolbar();
        noteView = new NotePopupWindow(this);
    }

    @Override
    public void initData() {
        super.initData();
        loadData(ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A swipe reloads the same data without discarding the current withdrawInfo until the
        // reply arrives.
        stateDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(ListMethod.REFURBISH);
            }
        });
        this.editCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                // Limits input to two decimals: for "12.345" the dot is at index 2, 6 - 1 - 2 = 3
                // digits follow, so the text becomes "12.34"; setText re-enters this watcher with
                // the shorter text.
                if (s.toString().contains(".")) {
                    int index = s.toString().indexOf(".");

                    if (s.length() - 1 - index > 2) {
                        // 如果"."后面的位数超过2位，则截断多余输入，留下2位小数
                        s = s.toString().subSequence(0, index + 3);
                        editCash.setText(s);
                        editCash.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." so the value stays parseable.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    editCash.setText(s);
                    editCash.setSelection(s.length());
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editCash.setText(s.subSequence(0, 1));
                        editCash.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon tracks whether there is any text; INVISIBLE keeps its space in
                // the layout.
                deleteIc.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                // Empty input disables submit and restores the limit hint and the withdraw-all
                // link.
                if (TextUtils.isEmpty(s.toString())) {
                    sureBtn.setEnabled(false);
                    withdrawAll.setVisibility(View.VISIBLE);
                    withdrawMostCash.setVisibility(View.VISIBLE);
                    withdrawErrorTip.setVisibility(View.GONE);
                    withdrawErrorTip.setText("");
                    return;
                }
                // Unparseable text yields 0, which the check below then clears.
                float inputNumb = parseAmount(CommonExtKt.getTextString(editCash));
                // Without loaded data there is no limit to check against, so any input is wiped.
                if (withdrawInfo == null) {
                    EditTextUtils.setTextAndMoveCursor(editCash, "");
                    return;
                }
                // The effective limit is the lower of the two values, for example max_money 5000
                // and canGetMoney 320.5 give 320.5.
                float mostCash = Math.min(withdrawInfo.max_money, withdrawInfo.canGetMoney);
                // Values below 1 are cleared; setTextAndMoveCursor re-enters the watcher with
                // empty text, while this pass carries on with 0.
                if (inputNumb < 1f) {
                    inputNumb = 0;
                    EditTextUtils.setTextAndMoveCursor(editCash, "");
                }

                // Values over the limit are replaced by the formatted limit: typing 400 against
                // 320.5 rewrites the field to 320.5.
                if (inputNumb > mostCash) {
                    inputNumb = mostCash;
                    EditTextUtils.setTextAndMoveCursor(editCash, formatAmount(inputNumb));
                }
                String tipStr = "";
                // Between 1 and 2000, exclusive, the fee tip shows the amount minus 1, so 100
                // shows 99; exactly 1 or less shows the "must be more than 1 yuan" error; 2000 or
                // more shows the normal hints.
                if (inputNumb > 1f && inputNumb < 2000f) {
                    withdrawAll.setVisibility(View.GONE);
                    withdrawMostCash.setVisibility(View.GONE);
                    withdrawErrorTip.setVisibility(View.VISIBLE);
                    tipStr = String.format(getString(R.string.withdraw_fee_tip), formatAmount(inputNumb - 1f));
                    withdrawErrorTip.setText(tipStr);
                } else if (inputNumb <= 1) {
                    withdrawAll.setVisibility(View.GONE);
                    withdrawMostCash.setVisibility(View.GONE);
                    withdrawErrorTip.setVisibility(View.VISIBLE);
                    tipStr = "输入提现金额必须大于1元";
                    withdrawErrorTip.setText(tipStr);
                } else {
                    withdrawAll.setVisibility(View.VISIBLE);
                    withdrawMostCash.setVisibility(View.VISIBLE);
                    withdrawErrorTip.setVisibility(View.GONE);
                    withdrawErrorTip.setText(tipStr);
                }
                // Exactly 1 still enables the button, so the submit handler repeats the
                // greater-than-1 check.
                sureBtn.setEnabled(inputNumb > 0);
                if (sureBtn.isEnabled()) {
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
                } else {
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);
                }

            }

        });

    }

    /**
     * Butter Knife routes the four ids here through the binding class.
     */
    @OnClick({R.id.withdraw_all, R.id.delete_ic, R.id.sure_btn, R.id.hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_all:
                // Fills in the full canGetMoney; the text watcher then lowers it to max_money if
                // that is smaller.
                EditTextUtils.setTextAndMoveCursor(editCash, formatAmount(withdrawInfo.canGetMoney));
                break;
            case R.id.delete_ic:
                EditTextUtils.setTextAndMoveCursor(editCash, "");
                break;
            case R.id.sure_btn:
                // Validation repeats here because the button can be enabled for an amount of
                // exactly 1.
                String amount = editCash.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showMessage("请输入提现金额");
                    return;
                }
                inputAmount = parseAmount(CommonExtKt.getTextString(editCash));
                if (inputAmount <= 1) {
                    ToastUtil.showMessage("输入提现金额必须大于1元");
                    return;
                }
                submitWithdraw(amount);
                break;
            case R.id.hint:
                // The popup shows the notes set from withdrawInfo.tip on the last successful load.
                noteView.showAt(v);
                break;
        }
    }

    /**
     * Sends the phone of the current user, the site and the amount text as typed, under action 179
     * with the loading indicator on.
     */
    private void submitWithdraw(String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        map.put("site_id", siteId);
        map.put("amt", amount);
        requestWithMap(map, 179, ListMethod.FIRST, true);
    }

    /**
     * Any exception from parsing, such as for text that is not a number, leaves 0, which callers
     * treat as below the 1 minimum.
     */
    private float parseAmount(String moneyTxt) {
        float amount = 0f;
        try {
            amount = Float.parseFloat(moneyTxt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    @Override
    public void onRequestStart(int action, ListMethod method, boolean success, String message) {
        super.onRequestStart(action, method, success, message);
        // Only the data load switches the page into its loading state; the submit relies on the
        // inherited loading flag.
        if (action == 178) {
            stateDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestFinish(boolean changed, int action, ListMethod method) {
        super.onRequestFinish(changed, action, method);
        // Stops the swipe spinner after every request, whether it succeeded or failed.
        stateDelegate.setRefreshing(false);
    }

    @Override
    public void onRequestError(boolean isStart, BaseBean bean, int action, ListMethod method) {
        super.onRequestError(isStart, bean, action, method);
        switch (action) {
            // A failed load shows the error bean and then the same no-online-payment message with
            // its own image.
            case 178:
                stateDelegate.showData(bean);
                stateDelegate.getPage().showState("开通在线支付后，才能使用该功能！", R.drawable.hotel2_hint_no_pay);
                break;
            case 79:
                // Action 79 failure lets the verification dialog's send button be used again;
                // action 80 failure shows the result code and message in the dialog and reopens
                // it.
                if (progressDialog != null) {
                    progressDialog.resetSendButton();
                }
                break;
            case 80:
                if (progressDialog != null) {
                    progressDialog.showError(bean.res + ":" + bean.msg);
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int action, ListMethod method) {
        switch (action) {
            case 178:
                // A negative withdrawable amount is treated as bad data: the screen shows a toast
                // and closes without filling any views.
                withdrawInfo = BaseBean.getData(bean, ReqWithdrawHotelBean.class);
                if (withdrawInfo != null) {
                    if (withdrawInfo.canGetMoney < 0) {
                        ToastUtil.showMessage("最大可提现金额数据错误");
                        finish();
                        return;
                    }
                    bankName.setText(withdrawInfo.bank_name);
                    bankCardName.setText(withdrawInfo.bank_text);
                    showMostCash(withdrawInfo.canGetMoney);
                    bankIc.setImageResource(getBankIconId(withdrawInfo.card_type));
                    maxMoneyTv.setText(withdrawInfo.max_money_text);
                    tv_tip.setText(withdrawInfo.tip);
                }
                // With no data, updateState shows the empty state because isEmpty returns true.
                if (withdrawInfo == null) {
                    stateDelegate.updateState();
                    break;
                }
                // The hint popup always receives exactly one note, built from the tip text.
                List<NoteBean> notes = new ArrayList<>();
                notes.add(new NoteBean("", withdrawInfo.tip));
                noteView.setNotes(notes);
                stateDelegate.updateState();
                // recordMenuItem is set in onCreateOptionsMenu, which has to have run before this
                // reply arrives; the record menu is shown only when online payment is open.
                if (withdrawInfo.is_open_pay == 0) {
                    stateDelegate.getPage().showState("开通在线支付后，才能使用该功能！", R.drawable.hotel2_hint_pay_off);
                    recordMenuItem.setVisible(false);
                } else {
                    stateDelegate.getPage().showState("暂无数据", R.drawable.door_ic_empty_record);
                    recordMenuItem.setVisible(true);
                    // Up to three head entries fill the balance, frozen and withdrawn label and
                    // value pairs in order; a shorter list leaves the remaining views as they
                    // were.
                    if (CollectionUtils.size(withdrawInfo.head) > 0) {
                        money_tv.setText(withdrawInfo.head.get(0).getItem_name());
                        money_numb.setText(withdrawInfo.head.get(0).getItem_consume());
                    }
                    if (CollectionUtils.size(withdrawInfo.head) > 1) {
                        freeze_tv.setText(withdrawInfo.head.get(1).getItem_name());
                        money_freeze.setText(withdrawInfo.head.get(1).getItem_consume());
                    }
                    if (CollectionUtils.size(withdrawInfo.head) > 2) {
                        withdraw_tv.setText(withdrawInfo.head.get(2).getItem_name());
                        money_withdraw.setText(withdrawInfo.head.get(2).getItem_consume());
                    }
                }
                break;
            case 179:
                // Only a non-null result opens the web step and closes this screen; otherwise the
                // user stays here.
                withdrawResult = BaseBean.getData(bean, NewWithdrawBean.class);
                if (withdrawResult != null) {
                    startIntentSafely(new Intent(getHostActivity(), WithdrawWebActivity.class)
                            .putExtra("NewWithdrawBean", withdrawResult));
                    finish();
                }
                break;
            case 79:
                // Action 79 success starts the resend countdown and clears any earlier error in
                // the dialog.
                progressDialog.startCountdown();
                progressDialog.showError("");
                break;
            case 80:
                // Action 80 success reads "msg" from the JSON in bean.data; the result dialog is
                // created once, and closing it closes this activity, while bad JSON is only logged
                // and shows no dialog.
                try {
                    progressDialog.dismiss();
                    String message = bean.data;
                    JSONObject jsonObject = new JSONObject(message);
                    message = jsonObject.optString("msg");
                    if (resultDialog == null) {
                        resultDialog = new TipDialog(getHostActivity());
                        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                    resultDialog.setMessage(message);
                    if (!resultDialog.isShowing()) {
                        resultDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Tints the whole title of the record item through a span and hides it until loaded data
        // shows that payment is open.
        getMenuInflater().inflate(R.menu.menu_withdraw_hotel, menu);
        recordMenuItem = menu.findItem(R.id.action_record);
        CharSequence title = recordMenuItem.getTitle();
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.withdraw_menu_text)), 0, spannableString.length(), 0);
        recordMenuItem.setTitle(spannableString);
        recordMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the verification dialog so its countdown and window do not outlive the activity.
        if (progressDialog != null) {
            progressDialog.cancelAndDismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_record) {
            // Starts the record screen without closing this one, so the user can come back.
            getHostActivity().startActivity(new Intent(getHostActivity(), HotelWithdrawRecordActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
