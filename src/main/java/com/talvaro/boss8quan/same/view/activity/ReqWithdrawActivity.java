/*
 * Runs a withdrawal screen. It loads the account's withdrawal details with request 78, fills the
 * bank and limit views from them, and lets the user type an amount that a text watcher trims,
 * clamps and labels with fee text. On confirm, pay_type 2 accounts go through a verification-code
 * dialog: request 79 sends the code and request 80 submits the amount in cents together with the
 * code. Other accounts send request 44 and pass its result to WithdrawWebActivity. Each request's
 * result comes back through the onRequest callbacks, which switch on the same number, and
 * withdrawBean is the state that those callbacks, the watcher and the click handler all read.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.EditTextUtils;
import com.ky.tool.mylibrary.tool.StringTool;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.NewWithdrawBean;
import com.talvaro.boss8quan.same.bean.ReqWithdrawBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.TipDialog;
import com.talvaro.boss8quan.same.widget.VerifyCodeDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqWithdrawActivity extends HttpActivity implements View.OnClickListener {

    /**
     * Set when confirm is tapped and kept in a field because the dialog's confirm callback reads
     * it later to build the cents value.
     */
    private float inputAmount;//输入金额

    @BindView(R.id.withdrawBankIc)
    ImageView bankIc;
    @BindView(R.id.withdrawBankName)
    TextView bankName;
    @BindView(R.id.withdrawBankCardName)
    TextView bankCardName;
    @BindView(R.id.withdrawCashEdit)
    EditText editCash;//提现金额Edit
    @BindView(R.id.withdrawMostCash)
    TextView withdrawMostCash;

    @BindView(R.id.maxMoneyTv)
    TextView maxMoneyTv;

    @BindView(R.id.withdrawAll)
    TextView withdrawAll;//全部提现

    @BindView(R.id.withdrawErrorTip)
    TextView withdrawErrorTip;//提现错误提示

    @BindView(R.id.withdrawDeleteIv)
    ImageView deleteIc;//删除按钮
    @BindView(R.id.btn_sure)
    Button sureBtn;//确定按钮
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;// 按钮背景颜色
    @BindView(R.id.tv_tip)
    TextView tv_tip;//提示

    /**
     * Created in initSwipeBack and then used by initData, initListener and the request callbacks,
     * all of which dereference it without a null check.
     */
    private RefreshViewDelegate stateHelper;
    /**
     * Details from request 78, null until that request succeeds; isEmpty, the click handler and
     * the text watcher read its money, max_money, pay_type and service_charge_money.
     */
    private ReqWithdrawBean withdrawBean;
    /**
     * Result of request 44, passed on as an intent extra to WithdrawWebActivity.
     */
    private NewWithdrawBean newWithdrawBean;
    /**
     * Read only for its site id.
     */
    private HomeListBean homeListBean;

    private String siteId;

    /**
     * withdrawType and chainId come from the "type" and "chain_id" extras and are null when the
     * launching intent lacks them.
     */
    private String withdrawType;//提现类型
    private String chainId;

    /**
     * Created on the first pay_type 2 confirm and reused afterwards, so the callbacks for requests
     * 79 and 80 act on the same instance.
     */
    private VerifyCodeDialog payPasswordDialog;
    /**
     * Created on the first successful submit; its dismiss listener closes this screen.
     */
    private TipDialog messageDialog;

    /**
     * Sends request 79 with an empty map. A successful response starts the dialog countdown in
     * onRequestSuccess. It runs both on first confirm and on every resend from the dialog.
     */
    private void requestVerifyCode() {
        Map<String, String> requestMap = new HashMap<>();
        requestWithMap(requestMap, 79, ListMethod.FIRST, true);
    }

    /**
     * Builds the dialog once, with the user's phone as its message, wiring confirm to
     * submitWithdraw and resend to requestVerifyCode; later calls only show it again.
     */
    private void showVerifyCodeDialog() {
        if (payPasswordDialog == null) {
            payPasswordDialog = new VerifyCodeDialog(getActivity());
            payPasswordDialog.setMessage(UserDelegate.Companion.getInstance().getPhone());
            payPasswordDialog.setListener(new VerifyCodeDialog.OnVerifyCodeListener() {
                @Override
                public void onConfirm(VerifyCodeDialog dialog) {
                    // Cents for the server, for example 12.5 becomes 1250. Rounding to the nearest
                    // cent absorbs float error left after multiplying.
                    int amount = Math.round(inputAmount * 100);
                    submitWithdraw(String.valueOf(amount), dialog.getCode());
                }

                @Override
                public void onSendCode(VerifyCodeDialog dialog) {
                    requestVerifyCode();
                }
            });
        }
        // Prevents a second show call while the dialog is already on screen.
        if (!payPasswordDialog.isShowing()) {
            payPasswordDialog.show();
        }
    }

    /**
     * 获取提现页面的信息请求
     */
    private void requestWithdrawInfo(){
        // Request 78: start shows loading, finish stops the spinner, success fills the views and
        // error passes the response to stateHelper.
        final Map<String, String> requestMap = new HashMap<>();
        requestMap.put("phone", UserDelegate.Companion.getInstance().getPhone());
        requestMap.put("site_id", siteId);
        requestMap.put("type", withdrawType);
        requestMap.put("chain_id", chainId);
        requestWithMap(requestMap, 78, ListMethod.FIRST, true);
    }

    /**
     * 格式化金钱
     */
    private String formatMoney(float money) {
        // Uses StringTool's shared decimal format, so "withdraw all" writes text in the same form
        // that the watcher later parses back.
        return StringTool.Companion.getInstance().getDecimalFormat().format(money);
    }

    /**
     * text is the cents amount built in onConfirm and code is what the user typed into the dialog;
     * success shows the server message, error keeps the dialog open.
     */
    private void submitWithdraw(String text, String code){
        final Map<String, String> requestMap = new HashMap<>();
        requestMap.put("site_id", siteId);
        requestMap.put("type", withdrawType);
        requestMap.put("money", text);
        requestMap.put("code", code);
        requestMap.put("chain_id", chainId);
        requestWithMap(requestMap, 80, ListMethod.FIRST, true);
    }


    private void showMostCash(float mostCash) {
        // withdraw_most_cash is a format string with one slot, which receives the formatted
        // amount.
        withdrawMostCash.setText(String.format(getString(R.string.withdraw_most_cash), formatMoney(mostCash)));
    }

    /**
     * Looks up a mipmap named bank_ic_ plus the lowercased card type, so "XYZ" maps to
     * bank_ic_xyz; an empty type, or a name with no resource (getIdentifier returns 0), falls back
     * to bank_ic_microcash.
     */
    private int getBankIconRes(String endName) {
        if (TextUtils.isEmpty(endName)) {
            return R.mipmap.bank_ic_microcash;
        }
        int res = getResources().getIdentifier("bank_ic_" + endName.toLowerCase(), "mipmap", getPackageName());
        if (res == 0) {
            res = R.mipmap.bank_ic_microcash;
        }
        return res;
    }

    /**
     * Unlike submitWithdraw, this sends the raw trimmed input (for example "12.50") as amt rather
     * than cents, and it needs no verification code.
     */
    private void requestNewWithdraw(String amount) {

        HashMap<String, String> param = new HashMap<>();
        param.put("phone", UserDelegate.Companion.getInstance().getPhone());
        param.put("site_id", this.siteId);
        param.put("amt", amount);
        param.put("type", this.withdrawType);
        param.put("chain_id", this.chainId);
        this.requestWithMap(param, 44, ListMethod.FIRST, true);

    }

    @Override
    public void onRequestStart(int code, ListMethod method, boolean isDone, String badSentence) {
        super.onRequestStart(code, method, isDone, badSentence);
        // Only request 78 drives the page's loading state.
        switch (code) {
            case 78:
                stateHelper.showLoadingMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int code, ListMethod method) {
        switch (code) {
            case 78://提现信息
                // A negative balance cannot be shown, so the screen closes after a toast. With a
                // null bean the views keep their defaults. updateState then shows the empty
                // state, because isEmpty checks withdrawBean.
                ReqWithdrawBean data = BaseBean.getData(bean, ReqWithdrawBean.class);
                this.withdrawBean = data;
                if (withdrawBean != null) {
                    if (withdrawBean.money < 0) {
                        ToastUtil.showMessage("\u6700\u5927\u53ef\u63d0\u73b0\u91d1\u989d\u6570\u636e\u9519\u8bef");
                        finish();
                        return;
                    }
                    bankName.setText(data.bank_name);
                    bankCardName.setText(withdrawBean.bank_text);
                    showMostCash(withdrawBean.money);
                    bankIc.setImageResource(getBankIconRes(withdrawBean.card_type));
                    maxMoneyTv.setText(withdrawBean.max_money_text);
                    tv_tip.setText(withdrawBean.tips);
                }
                stateHelper.updateState();

                break;
            case 79://验证码已发送
                // The countdown starts only after the server accepts the send, and passing an
                // empty message replaces any earlier error text.
                payPasswordDialog.startCountdown();
                payPasswordDialog.showError("");
                break;
            case 80://提交提现
                try {
                    // The code dialog closes first. bean.data is then parsed as a JSON object and
                    // its msg field shown, which is an empty string when msg is absent.
                    payPasswordDialog.dismiss();

                    String string = bean.data;
                    JSONObject jsonObject = new JSONObject(string);
                    String message = jsonObject.optString("msg");
                    if (messageDialog == null) {
                        messageDialog = new TipDialog(getActivity());
                        // Dismissing the result dialog by any means finishes the activity,
                        // whatever the message says.
                        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                    messageDialog.setMessage(message);
                    if (!messageDialog.isShowing()) {
                        messageDialog.show();
                    }

                } catch (JSONException e) {
                    // If data is not valid JSON, the code dialog is already dismissed and the
                    // screen stays open with no message.
                    e.printStackTrace();
                }

                break;

            case 44:
                // A null bean leaves the user on this screen; otherwise the bean travels under the
                // key "NewWithdrawBean" and this screen finishes after launching the next one.
                NewWithdrawBean data1 = BaseBean.getData(bean, NewWithdrawBean.class);

                this.newWithdrawBean = data1;

                if (newWithdrawBean != null) {

                    Intent intent = new Intent(getActivity(), WithdrawWebActivity.class);
                    intent.putExtra("NewWithdrawBean", newWithdrawBean);
                    startIntentSafely(intent);
                    finish();

                }
                break;
        }

    }

    @Override
    public void onRequestFinish(boolean isStart, int code, ListMethod LM) {
        super.onRequestFinish(isStart, code, LM);
        // Stops the refresh spinner for request 78 whether it succeeded or failed.
        if (code == 78) {
            stateHelper.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean isStart, BaseBean bean, int code, ListMethod method) {
        super.onRequestError(isStart, bean, code, method);
        switch (code) {
            case 78:
                stateHelper.showData(bean);
                break;

            case 79:
                if (payPasswordDialog != null) {
                    // After a failed send the dialog's send button is reset, so no countdown runs.
                    payPasswordDialog.resetSendButton();
                }
                break;

            case 80:
                if (payPasswordDialog != null) {
                    // Shows the server's res and msg joined by a colon, so res 1 with msg x reads
                    // "1:x". The dialog is then shown again so the user can retry.
                    payPasswordDialog.showError(bean.res + ":" + bean.msg);
                }
                if (!payPasswordDialog.isShowing()) {
                    payPasswordDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // siteId stays null when the intent carries no bar info.
        this.homeListBean = IntentUtil.getBarInfo(intent);
        if (homeListBean != null) {
            this.siteId = homeListBean.getSite_id();
        }
        this.withdrawType = intent.getStringExtra("type");
        this.chainId = intent.getStringExtra("chain_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_requesting_withdraw;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawAll://全部提现
                // Fills the field with the full balance (money, not max_money); the watcher then
                // clamps it to the smaller of max_money and money.
                EditTextUtils.setTextAndMoveCursor(editCash, formatMoney(withdrawBean.money));
                break;
            case R.id.withdrawDeleteIv://清除
                // Clearing the field sends the watcher into its empty branch, which disables
                // confirm.
                EditTextUtils.setTextAndMoveCursor(editCash, "");
                break;
            case R.id.btn_sure://确定 去验证
                // The trimmed text is only checked for emptiness and reused as amt for request 44;
                // the number is parsed again from the field, and unparsable text becomes 0.
                String string = editCash.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtil.showMessage("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
                    break;
                }
                this.inputAmount = parseFloatSafe(CommonExtKt.getTextString(editCash));
                // pay_type 2 needs more than service_charge_money and goes through the code
                // dialog. Other types, and a null withdrawBean, need more than 1 and submit
                // directly. With a charge of 2, an input of 2 is refused and 2.01 opens the
                // dialog.
                if (withdrawBean != null && withdrawBean.pay_type == 2) {
                    if (inputAmount > withdrawBean.service_charge_money) {
                        // The dialog exists before the send request goes out, so the success
                        // callback's startCountdown has an instance to act on.
                        showVerifyCodeDialog();
                        requestVerifyCode();
                    } else {
                        ToastUtil.showMessage("\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u5fc5\u987b\u5927\u4e8e" + formatMoney(withdrawBean.service_charge_money) + "\u5143");
                    }

                } else if (inputAmount > 1) {
                    requestNewWithdraw(string);
                } else {
                    ToastUtil.showMessage("\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u5fc5\u987b\u5927\u4e8e1\u5143");
                }

                break;
        }

    }

    /**
     * Any parse failure, including null or text such as "abc", is caught and yields 0.
     */
    private float parseFloatSafe(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog was built from this activity, so it is torn down with it.
        if (payPasswordDialog != null) {
            payPasswordDialog.cancelAndDismiss();
        }
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // Ties the empty state to withdrawBean, so the content shows only after request 78 returns
        // data; the first updateState therefore shows the empty state.
        stateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return withdrawBean == null;
            }
        };
        stateHelper.bindViews(this, R.id.swipeRefresh, R.id.emptyFl, R.id.rootLl);
        stateHelper.updateState();
    }

    @Override
    public void initData() {
        super.initData();
        // The spinner is switched on by hand for the first load; a swipe shows
        // SwipeRefreshLayout's own spinner.
        stateHelper.setRefreshing(true);
        requestWithdrawInfo();
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.req_withdraw);
        // showMostCash(0) then replaces the unformatted string with a zero amount, which stays
        // until the details arrive.
        withdrawMostCash.setText(getString(R.string.withdraw_most_cash));
        showMostCash(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        sureBtn.setOnClickListener(this);
        withdrawAll.setOnClickListener(this);
        deleteIc.setOnClickListener(this);
        stateHelper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestWithdrawInfo();
            }
        });

        // setText calls inside these callbacks re-enter the watcher, so each rewrite below
        // triggers another pass over the new text.
        editCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int count, int after) {
                if (cs == null) {
                    return;
                }
                // 最多保留两位小数
                if (cs.toString().contains(".")) {
                    int i = cs.toString().indexOf(".");
                    // The digit count after the point is length minus 1 minus index; more than two
                    // are cut, so "1.234" (index 1, three digits) becomes "1.23".
                    if (cs.length() - 1 - i > 2) {
                        cs = cs.toString().subSequence(0, i + 3);
                        editCash.setText(cs);
                        editCash.setSelection(cs.length());
                    }
                }
                // A lone point becomes "0.".
                if (cs.toString().trim().equals(".")) {
                    cs = "0" + cs;
                    editCash.setText(cs);
                    editCash.setSelection(cs.length());
                }
                // A leading zero must be followed by a point: "05" is cut back to "0", while "0.5"
                // is kept.
                if (cs.toString().startsWith("0") && cs.toString().trim().length() > 1) {
                    if (!cs.toString().substring(1, 2).equals(".")) {
                        editCash.setText(cs.subSequence(0, 1));
                        editCash.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                deleteIc.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Empty input disables confirm, restores the default views and returns before
                // withdrawBean is read.
                if (TextUtils.isEmpty(s.toString())) {
                    sureBtn.setEnabled(false);
                    withdrawAll.setVisibility(View.VISIBLE);
                    withdrawMostCash.setVisibility(View.VISIBLE);
                    withdrawErrorTip.setVisibility(View.GONE);
                    withdrawErrorTip.setText("");
                    return;
                }
                float inputMoney = parseFloatSafe(CommonExtKt.getTextString(editCash));
                // The cap is the smaller of max_money and money, so max 500 with money 320.5 caps
                // input at 320.5.
                float maxCanWithdrawMoney = Math.min(withdrawBean.max_money, withdrawBean.money);

                // Outside pay_type 2, any amount below 1 is wiped at once, so a typed "0" or "0.5"
                // clears the field.
                if (withdrawBean.pay_type != 2 && inputMoney < 1) {
                    EditTextUtils.setTextAndMoveCursor(editCash, "");
                    inputMoney = 0;
                }
                // Amounts above the cap are replaced with the formatted cap.
                if (inputMoney > maxCanWithdrawMoney) {
                    EditTextUtils.setTextAndMoveCursor(editCash, formatMoney(maxCanWithdrawMoney));
                    inputMoney = maxCanWithdrawMoney;
                }

                if (withdrawBean != null && withdrawBean.pay_type == 2) {
                    if (withdrawBean.service_charge_money > 0) {
                        // Shows the charge and the amount left after it, so input 100 with a
                        // charge of 2 shows 2 and 98.
                        if (inputMoney > withdrawBean.service_charge_money) {//显示手续费和到账金额
                            withdrawAll.setVisibility(View.GONE);
                            withdrawMostCash.setVisibility(View.GONE);

                            withdrawErrorTip.setVisibility(View.VISIBLE);
                            withdrawErrorTip.setText(String.format(getString(R.string.withdraw_service_charge_tip),
                                    formatMoney(withdrawBean.service_charge_money),
                                    formatMoney(inputMoney - withdrawBean.service_charge_money)));
                        } else {
                            withdrawAll.setVisibility(View.GONE);
                            withdrawMostCash.setVisibility(View.GONE);

                            withdrawErrorTip.setVisibility(View.VISIBLE);
                            withdrawErrorTip.setText("\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u5fc5\u987b\u5927\u4e8e" + formatMoney(withdrawBean.service_charge_money) + "\u5143");
                        }

                    } else {
                        // With no service charge the default views return and no fee text is
                        // shown.
                        withdrawAll.setVisibility(View.VISIBLE);
                        withdrawMostCash.setVisibility(View.VISIBLE);
                        withdrawErrorTip.setVisibility(View.GONE);
                        withdrawErrorTip.setText("");
                    }

                } else {
                    // Amounts strictly between 1 and 2000 show the fee tip with input minus 1 (50
                    // shows 49); 1 or less shows the same fixed text as the confirm handler's
                    // toast; 2000 and above shows the default views.
                    if (inputMoney > 1 && inputMoney < 2000) {
                        withdrawAll.setVisibility(View.GONE);
                        withdrawMostCash.setVisibility(View.GONE);

                        withdrawErrorTip.setVisibility(View.VISIBLE);
                        withdrawErrorTip.setText(String.format(getString(R.string.withdraw_fee_tip),
                                formatMoney(inputMoney - 1)));
                    } else if (inputMoney <= 1) {
                        withdrawAll.setVisibility(View.GONE);
                        withdrawMostCash.setVisibility(View.GONE);

                        withdrawErrorTip.setVisibility(View.VISIBLE);
                        withdrawErrorTip.setText("\u8f93\u5165\u63d0\u73b0\u91d1\u989d\u5fc5\u987b\u5927\u4e8e1\u5143");
                    } else {
                        withdrawAll.setVisibility(View.VISIBLE);
                        withdrawMostCash.setVisibility(View.VISIBLE);
                        withdrawErrorTip.setVisibility(View.GONE);
                        withdrawErrorTip.setText("");
                    }
                }

                // Confirm is enabled for any positive amount, and the frame behind it swaps its
                // drawable to match.
                sureBtn.setEnabled(inputMoney > 0);
                if(sureBtn.isEnabled()){
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_rect_blue_selector);
                }else{
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_reg_pin_unable);
                }

            }


        });
    }
}
