/*
 * An Android payment screen that collects the settlement amount passed in through the Intent,
 * using one of four channels. Channels 2 and 3 submit as soon as they are tapped. The QR code
 * returned is shown in a dialog, and a Timer then asks pollHandler every 3 seconds to query the
 * order status until status 1 or 2 opens CheckOutResultActivity. Channels 1 and 4 submit from the
 * confirm button. Channel 4 first needs a member found by card number, and, when memberPayAuth is
 * 1, a verification code requested through tv_get_code. Every network reply returns through
 * onRequestSuccess, keyed by the request ids 174 to 177 that the four request builders use;
 * payChannel, msgCode, memberData and actionData carry state between the steps.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.CheckOutActionBean;
import com.talvaro.boss8quan.same.bean.hotel.CheckOutUserBean;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.QrCodeDialog;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结账收款
 */
public class BillCheckOutActivity extends HttpActivity {
    @BindView(R.id.rfl_coin)
    RoundFrameLayout rfl_coin;
    @BindView(R.id.rfl_wx_pay)
    RoundFrameLayout rfl_wx_pay;
    @BindView(R.id.rfl_ali_pay)
    RoundFrameLayout rfl_ali_pay;
    @BindView(R.id.rfl_card)
    RoundFrameLayout rfl_card;

    @BindView(R.id.iv_flag_coin)
    ImageView iv_flag_coin;
    @BindView(R.id.iv_flag_wx)
    ImageView iv_flag_wx;
    @BindView(R.id.iv_flag_ali)
    ImageView iv_flag_ali;
    @BindView(R.id.iv_flag_card)
    ImageView iv_flag_card;
    @BindView(R.id.cl_card_bg)
    ConstraintLayout cl_card_bg;


    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_phone)
    TextView tv_phone;


    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.g_code)
    Group g_code;
    @BindView(R.id.g_card)
    Group g_card;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_sure)
    TextView tv_sure;


    /**
     * Read once when the activity object is created; it is sent with every request except the
     * order status query.
     */
    String siteId = AppContext.getInstance().getSiteId();
    private CheckOutUserBean memberData;
    private CheckOutActionBean actionData;
    private CountDownTimer getCodeTimer;
    /**
     * Set only by selectPayChannel: 1 to 4 for the four tiles, and -1 after the QR dialog is
     * dismissed, which clears every highlight.
     */
    int payChannel;//支付方式
    /**
     * 1 shows the member card tile; a missing extra defaults to 0, which leaves the tile
     * invisible.
     */
    int openMemberPay;//开启会员储值
    /**
     * 1 means a member payment needs the verification code typed into et_code; any other value
     * submits without one.
     */
    int memberPayAuth;//会员储值授权
    /**
     * Shown in tv_price and sent as "money" when a verification code is requested.
     */
    String settleAmount;//结算金额
    String payMode, entityId;
    /**
     * Created on the first QR-channel reply to request 176 and reused for every later reply, so
     * its listeners are attached once.
     */
    QrCodeDialog qrPayDialog;
    /**
     * Non-null while polling runs; onShow checks it so that a refreshed QR code does not start a
     * second timer.
     */
    private Timer pollTimer;
    /**
     * Sent as "msg_code" with every submission; cleared on each channel change and whenever the
     * code is not required.
     */
    private String msgCode = "";//验证码

    /**
     * Reads the checkout parameters from the Intent. INVISIBLE rather than GONE keeps the card
     * tile's space in the layout when member payment is off.
     */
    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        settleAmount = intent.getStringExtra("settle_amount");
        payMode = intent.getStringExtra("mode");
        entityId = intent.getStringExtra("id");
        openMemberPay = intent.getIntExtra("open_member_pay", 0);
        memberPayAuth = intent.getIntExtra("open_member_pay_message_auth", 0);
        rfl_card.setVisibility(openMemberPay == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_check_out;
    }

    @Override
    protected void initView() {
        setTitleText("结账收款");
    }

    /**
     * Preselecting channel 1 also makes the confirm button visible, because channel 1 falls
     * through to the final setVisibility in selectPayChannel.
     */
    @Override
    public void initData() {
        super.initData();
        setImmersiveMode();
        tv_price.setText(settleAmount);
        selectPayChannel(1);
    }


    @OnClick({R.id.tv_sure, R.id.rfl_coin, R.id.rfl_wx_pay, R.id.rfl_ali_pay,R.id.rfl_card, R.id.iv_search, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only a non-empty, trimmed card number is sent; the reply arrives as request 174.
            case R.id.iv_search:
                //按会员卡号查询会员
                String cardNo = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showMessage("请先输入会员卡号");
                    return;
                }
                queryMemberByCard(ListMethod.FIRST, cardNo);
                break;
            // Example: payChannel 4 with memberPayAuth 0 clears msgCode and submits with the
            // member's phone. With memberPayAuth 1 and an empty et_code, it only shows a toast.
            case R.id.tv_sure:
                if (payChannel == 4) {
                    if (memberData == null || memberData.getMember_info() == null) {
                        ToastUtil.showMessage("请先输入会员卡号并查询");
                        return;
                    }
                    String memberPhone = memberData.getMember_info().getPhone();
                    if (memberPayAuth != 1) {
                        msgCode = "";
                        submitPayment(ListMethod.FIRST, memberPhone);
                        return;
                    }
                    msgCode = et_code.getText().toString().trim();
                    if (TextUtils.isEmpty(msgCode)) {
                        ToastUtil.showMessage("请输入验证码！");
                        return;
                    }
                    submitPayment(ListMethod.FIRST, memberPhone);
                    return;
                }
                // Channel 1 is the other case that reaches here, because tv_sure is hidden for
                // every channel except 1 and 4.
                submitPayment(ListMethod.FIRST, "");
                break;
            case R.id.rfl_coin:
                selectPayChannel(1);
                break;
            // The QR channels skip the confirm step and submit immediately, with no member phone.
            case R.id.rfl_wx_pay:
                selectPayChannel(2);
                submitPayment(ListMethod.FIRST, "");
                break;
            case R.id.rfl_ali_pay:
                selectPayChannel(3);
                submitPayment(ListMethod.FIRST, "");
                break;
            case R.id.rfl_card:
                selectPayChannel(4);
                break;
            // Requests a code for the loaded member's phone; the countdown starts only when
            // request 175 succeeds.
            case R.id.tv_get_code:
                requestSettleInfo(ListMethod.FIRST);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getCodeTimer != null) {
            getCodeTimer.cancel();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    /**
     * Blanks the member fields and hides both member groups. memberData itself is left as it is.
     */
    private void clearMemberCard() {
        tv_name.setText("");
        tv_balance.setText("");
        tv_cost.setText("");
        tv_send.setText("");
        tv_phone.setText("");
        g_card.setVisibility(View.GONE);
        g_code.setVisibility(View.GONE);
    }

    /**
     * Creates the timer the first time only, then cancels and restarts it, so each successful code
     * request restarts the full count. The button stays disabled until onFinish. Example: a tick
     * at 42000 ms left shows the seconds as 42.
     */
    private void startCodeCountdown() {
        if (this.getCodeTimer == null) {
            this.getCodeTimer = new CountDownTimer(Constants.V_CODE_TIME, 1000L) {
                public void onTick(long millisUntilFinished) {
                    tv_get_code.setText("重新获取(" + millisUntilFinished / 1000L + ")");
                }

                public void onFinish() {
                    hideLoading();
                    if (!isFinishing()) {
                        tv_get_code.setEnabled(true);
                        tv_get_code.setText("获取验证码");
                    }

                }
            };
        }

        if (this.getCodeTimer != null) {
            this.getCodeTimer.cancel();
        }

        this.tv_get_code.setEnabled(false);
        this.getCodeTimer.start();
    }

    /**
     * Reads the phone from memberData, so a member lookup must have succeeded before this call.
     */
    private void requestSettleInfo(ListMethod liststate) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        String phone = memberData.getMember_info().getPhone();
        map.put("member_phone", phone);
        map.put("money", String.valueOf(settleAmount));
        request(175, map, liststate, liststate == ListMethod.FIRST);
    }

    /**
     * Uses the current payChannel and msgCode fields, so callers set both before calling; the
     * reply arrives as request 176.
     */
    private void submitPayment(ListMethod liststate, String memberPhone) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("entity_id", entityId);
        map.put("pay_channel", String.valueOf(payChannel));
        map.put("member_phone", memberPhone);
        map.put("msg_code", msgCode);
        map.put("mode", payMode);
        request(176, map, liststate, liststate == ListMethod.FIRST);
    }

    /**
     * Uses the order_sn from the latest request 176 reply. Polling passes REFURBISH, so the last
     * flag is false, unlike requests the user starts.
     */
    private void queryOrderStatus(ListMethod liststate) {
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", actionData.pay_data.order_sn);
        request(177, map, liststate, liststate == ListMethod.FIRST);
    }

    private void queryMemberByCard(ListMethod liststate, String cardNo) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("card_no", cardNo);
        request(174, map, liststate, liststate == ListMethod.FIRST);
    }

    /**
     * Highlights one tile and shows its flag. Channels 1 and 4 fall through to show tv_sure, while
     * 2, 3 and any other value return with it hidden. Channel 4 also opens the card panel: the
     * member group shows only when a member is loaded, and the code group only when that group
     * shows and memberPayAuth is 1.
     */
    private void selectPayChannel(int channel) {
        msgCode = "";
        payChannel = channel;
        if (channel == 1) {
            rfl_coin.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_selected));
            rfl_coin.getDelegate().setBgSelector();
            rfl_wx_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_ali_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_card.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            iv_flag_coin.setVisibility(View.VISIBLE);
            iv_flag_wx.setVisibility(View.GONE);
            iv_flag_ali.setVisibility(View.GONE);
            iv_flag_card.setVisibility(View.GONE);
            cl_card_bg.setVisibility(View.GONE);
        } else if (channel == 2) {
            rfl_coin.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_wx_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_selected));
            rfl_wx_pay.getDelegate().setBgSelector();
            rfl_ali_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_card.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            iv_flag_coin.setVisibility(View.GONE);
            iv_flag_wx.setVisibility(View.VISIBLE);
            iv_flag_ali.setVisibility(View.GONE);
            iv_flag_card.setVisibility(View.GONE);
            cl_card_bg.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
            return;
        } else if (channel == 3) {
            rfl_coin.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_wx_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_ali_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_selected));
            rfl_ali_pay.getDelegate().setBgSelector();
            rfl_card.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            iv_flag_coin.setVisibility(View.GONE);
            iv_flag_wx.setVisibility(View.GONE);
            iv_flag_ali.setVisibility(View.VISIBLE);
            iv_flag_card.setVisibility(View.GONE);
            cl_card_bg.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
            return;
        } else if (channel == 4) {
            rfl_coin.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_wx_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_ali_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_card.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_selected));
            rfl_card.getDelegate().setBgSelector();
            iv_flag_coin.setVisibility(View.GONE);
            iv_flag_wx.setVisibility(View.GONE);
            iv_flag_ali.setVisibility(View.GONE);
            iv_flag_card.setVisibility(View.VISIBLE);
            cl_card_bg.setVisibility(View.VISIBLE);
            g_card.setVisibility(memberData != null && memberData.getMember_info() != null ? View.VISIBLE : View.GONE);
            g_code.setVisibility(g_card.getVisibility() == View.VISIBLE && memberPayAuth == 1 ? View.VISIBLE : View.GONE);
        } else {
            rfl_coin.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_wx_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_ali_pay.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            rfl_card.getDelegate().setBackgroundColor(getResources().getColor(R.color.pay_option_normal));
            iv_flag_coin.setVisibility(View.GONE);
            iv_flag_wx.setVisibility(View.GONE);
            iv_flag_ali.setVisibility(View.GONE);
            iv_flag_card.setVisibility(View.GONE);
            cl_card_bg.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
            return;
        }
        tv_sure.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestId, ListMethod method) {
        switch (requestId) {
            case 175:
                // Request 175 succeeded, so the code was sent; this starts the resend countdown.
                startCodeCountdown();
                break;
            case 176:
                actionData = BaseBean.getData(bean, CheckOutActionBean.class);
                // For cash and member payments the reply is final. verify_code 1 opens the result
                // screen with the message. 165110 and 165111 are handed back to the caller as the
                // "type" extra with RESULT_OK. Any other value leaves the screen open.
                if (payChannel == 1 || payChannel == 4) {
                    switch (actionData.verify_code) {
                        case 1:
                            hideLoading();
                            startActivity(new Intent(this, CheckOutResultActivity.class)
                                    .putExtra("info", actionData.msg));
                            finish();
                            break;
                        case 165110:
                            setResult(RESULT_OK, new Intent().putExtra("type", 165110));
                            finish();
                            break;
                        case 165111:
                            setResult(RESULT_OK, new Intent().putExtra("type", 165111));
                            finish();
                            break;
                        default:
                            break;
                    }
                    return;
                }
                // The refresh button submits again with an empty phone, which fetches a new QR
                // code into the same dialog.
                if (qrPayDialog == null) {
                    hideLoading();
                    qrPayDialog = new QrCodeDialog(this);
                    qrPayDialog.setRefreshListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitPayment(ListMethod.FIRST,"");
                        }
                    });
                    qrPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the dialog stops its countdown and polling and clears the
                            // selection, so the user can choose again.
                            qrPayDialog.cancelTimer();
                            if (pollTimer != null) {
                                pollTimer.cancel();
                                pollTimer = null;
                            }
                            // Removes poll ticks already queued on the handler, so no status query
                            // is issued for them after the dialog closes.
                            pollHandler.removeMessages(0x125);
                            // -1 takes the final branch of selectPayChannel, which clears every
                            // tile and hides the confirm button.
                            selectPayChannel(-1);
                        }
                    });
                }
                qrPayDialog.setTitleText("请使用【" + (payChannel == 2 ? "微信" : "支付宝") + "】扫描二维码付款");
                qrPayDialog.setQrCode(actionData.pay_data.code_url);
                // expire_sec is in seconds and the dialog counts in milliseconds; for example, 120
                // gives 120000.
                qrPayDialog.startCountdown(actionData.pay_data.expire_sec * 1000);
                // The listener is set again on every reply, but the null check means only the
                // first show starts a timer.
                qrPayDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        if (pollTimer == null) {
                            pollTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the Timer's own thread, so it only posts a
                                    // message, and the query itself runs on the thread that owns
                                    // pollHandler.
                                    pollHandler.sendEmptyMessage(0x125);
                                }
                            };
                            // The first tick runs at once, then one every 3000 ms, until a final
                            // status or a dismissal cancels the timer.
                            pollTimer.schedule(task, 0, 3000);
                        }
                    }
                });
                // On a refresh the dialog is already open, so it keeps showing with the new code
                // and countdown.
                if (!qrPayDialog.isShowing()) {
                    qrPayDialog.show();
                }
                break;
            // Any status other than 1 or 2 leaves the timer running, so the next tick queries
            // again. Status 2 opens the result screen with isFail set to true.
            case 177:
                try {
                    String data = bean.data;
                    JSONObject data_jo = new JSONObject(data);
                    int status = data_jo.optInt("status");
                    if (status == 1 || status == 2) {
                        //支付已有结果（2 为失败）
                        if (pollTimer != null) {
                            pollTimer.cancel();
                        }
                        hideLoading();
                        startActivity(new Intent(this, CheckOutResultActivity.class)
                                .putExtra("isFail", status == 2)
                                .putExtra("info", data_jo.optString("msg")));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 174:
                // A reply without member_info still replaces memberData, so the confirm check and
                // the card groups treat it as no member.
                memberData = BaseBean.getData(bean, CheckOutUserBean.class);
                if (memberData == null || memberData.getMember_info() == null) {
                    ToastUtil.showMessage("没有查询到该会员用户");
                    clearMemberCard();
                    return;
                }
                g_card.setVisibility(View.VISIBLE);
                // The code entry shows only when the verification code is required.
                g_code.setVisibility(memberPayAuth == 1 ? View.VISIBLE : View.GONE);
                tv_name.setText(memberData.getMember_info().getPaper_name());
                tv_balance.setText(memberData.getMember_info().getTotal_account());
                tv_cost.setText(memberData.getMember_info().getCash_account());
                tv_send.setText(memberData.getMember_info().getGive_account());
                tv_phone.setText(memberData.getMember_info().getPhone());
                break;
            default:
                break;
        }
    }

    /**
     * Only a failed member lookup resets state; other failed requests keep the current member,
     * channel and dialog.
     */
    @Override
    public void onRequestError(boolean isAdd, BaseBean objectBean, int requestId, ListMethod method) {
        super.onRequestError(isAdd, objectBean, requestId, method);
        if (requestId == 174) {
            memberData = null;
            clearMemberCard();
        }
    }

    /**
     * Created on the thread that constructs the activity and bound to that thread's looper; each
     * 0x125 message causes exactly one status query.
     */
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x125:
                    queryOrderStatus(ListMethod.REFURBISH);
                    break;
                default:
                    break;
            }
        }
    };
}
