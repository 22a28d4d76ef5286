/*
 * Second step of adding an IC card. Initialising the view prepares the lock Bluetooth service,
 * starts a looping loading animation and a 25 s timeout, and requests fine-location permission.
 * Once permission is granted, the TTLock client puts the lock into IC-card add mode with the
 * validity window from the first step. Entering add mode cancels the timeout; a read card stops
 * the animation, keeps the card number and submits it with the site and lock ids as request 114. A
 * lock failure, the timeout or a failed request closes this screen, and a successful submission
 * also closes the first step.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.AddCardInfoBean;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoAddCardSecondActivity extends HttpActivity {

    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.tv_info)
    TextView tv_info;

    /**
     * Created in `startConnecting`, and cancelled by `onEnterAddMode` and `onDestroy`.
     */
    private CardCountdownTimer timeoutTimer;
    /**
     * 将添加的卡信息提交到服务器
     */
    private void submitCard() {
        // Only `handleAddResult(true)` calls this, right after `onAddICCardSuccess` sets
        // `cardNumber`. The dates are sent as the first step's strings, even for permanent cards.
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("lock_id", lockId);
        map.put("card_number", cardNumber);
        map.put("user_name", cardInfo.user_name);
        map.put("card_type", String.valueOf(cardInfo.card_type));
        map.put("start_date", cardInfo.start_date);
        map.put("end_date", cardInfo.end_date);
        // Request code 114 is what `onRequestSuccess` and `onRequestError` match on.
        requestWithMap(map, 114, ListMethod.FIRST, true);
    }

    /**
     * 建立与锁的连接
     */
    private void addCardAtLock() {
        //蓝牙是否开启
        boolean isBLEEnabled = TTLockClient.getDefault().isBLEEnabled(this);
        // When Bluetooth is off, the method asks to enable it and returns without adding a card.
        // The timeout already running will then close the screen.
        if (!isBLEEnabled) {
            TTLockClient.getDefault().requestBleEnable(this);
            return;
        }

        // Both values stay 0 for a permanent card (type 2). A time-limited card parses the first
        // step's "yyyy-MM-dd HH:mm" strings into epoch milliseconds.
        long startDate = 0;
        long endDate = 0;

        if (cardInfo.card_type != 2) {  //限时
            startDate = DateUtils.getInstance().parseDate(cardInfo.start_date, "yyyy-MM-dd HH:mm").getTime();
            endDate = DateUtils.getInstance().parseDate(cardInfo.end_date, "yyyy-MM-dd HH:mm").getTime();
        }
        TTLockClient.getDefault().addICCard(startDate, endDate, lockData, new AddICCardCallback() {
            @Override
            public void onAddICCardSuccess(long cardNo) {
                // Every callback first checks `isFinishing`, so a late lock result does not touch
                // views or send requests after the screen is closing.
                if (!getActivity().isFinishing()) {
                    AutoAddCardSecondActivity.this.cardNumber = String.valueOf(cardNo);
                    handleAddResult(true);
                    Log.e("TTLockClient", "onAddICCardSuccess:" + cardNo);
                }
            }

            @Override
            public void onEnterAddMode() {
                if (!getActivity().isFinishing()) {
                    // `timeoutTimer` is non-null here because `startConnecting` runs before the
                    // permission request that leads to this call.
                    timeoutTimer.cancel();
                    Log.e("TTLockClient", "onEnterAddMode");
                    tv_info.setText("已连接到锁，请将IC卡靠近门锁");
                }
            }

            @Override
            public void onFail(LockError error) {
                if (!getActivity().isFinishing()) {
                    handleAddResult(false);
                    ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getLockErrorMessage(error.getIntErrorCode()));
                    Log.e("TTLockClient", "getErrorCode:" + error.getErrorCode() + "\nErrorMsg:" + error.getErrorMsg() + "\n||||Description:" + error.getDescription());
                    // For this one error code, the first step is closed as well, so the user
                    // leaves both screens.
                    if (error.getErrorCode().equals("0x401")) {
                        AppContext.getInstance().finishActivity(AutoAddCardFirstActivity.class);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Holds the decimal string of the lock's card number, and is set only on success.
     */
    private String cardNumber;

    /**
     * Starts the loading animation and a 25000 ms timeout, after which onFinish closes the screen.
     * This must run before addCardAtLock, whose onEnterAddMode cancels timeoutTimer.
     */
    private void startConnecting() {
        loadingAnimation.start();
        timeoutTimer = new CardCountdownTimer(25000, 1000);
        timeoutTimer.start();
    }

    private void checkPermissionAndConnect() {
        // The timeout starts before the permission prompt, so time spent in that dialog counts
        // toward the 25 s.
        startConnecting();
        tv_info.setText("正在尝试连接设备······");
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(int i) {
                // This grant callback is the only path that reaches `addCardAtLock`.
                addCardAtLock();
            }

            @Override
            public void onPermissionsMissing(int i, List<String> list, List<String> list1) {
                PermissionCallbackStub.noOp(this, i, list, list1);
            }

            @Override
            public void onPermissionsDenied(int i, List<String> list, List<String> list1) {
                // The denied dialog appears only when at least one returned list is non-empty. Its
                // button does nothing, so the screen stays open until the timeout closes it.
                if (CollectionUtils.size(list) > 0 || CollectionUtils.size(list1) > 0) {
                    PermissionHelper.getInstance().showDeniedDialog(getActivity(), this,
                            "请在手机的设置＞应用＞掌上8圈＞权限中，开启定位权限。", 102, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                }
            }
        });
        permissionHelper.request(this, "开启定位权限",
                "需申请定位权限以便查找附近位置的门锁。拒绝授权将不影响使用其他功能",
                103, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Only `onFinish` acts; the 1000 ms ticks are ignored.
     */
    class CardCountdownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          in milliseconds.
         */
        public CardCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reaching here means add mode was never entered in time. `handleAddResult(false)`
            // then stops the animation, stops the scan and finishes.
            if (!getActivity().isFinishing()) {
                handleAddResult(false);
            }
        }
    }

    /**
     * 处理返回结果
     */
    private void handleAddResult(boolean isSuccess) {
        // The animation stops on both outcomes. On success, the screen stays open until the server
        // responds.
        loadingAnimation.stop();
        if (isSuccess) {
            submitCard();
        } else {
            TTLockClient.getDefault().stopScanLock();
            finish();
        }
    }

    private AddCardInfoBean cardInfo;
    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod method) {
        // `baseBean.data` is parsed as JSON and its "msg" is shown before both steps are closed.
        // If parsing fails, the error is only logged and this screen stays open.
        if (requestCode == 114) {
            try {
                JSONObject jsonObject = new JSONObject(baseBean.data);
                ToastUtil.showMessage(jsonObject.optString("msg"));
                AppContext.getInstance().finishActivity(AutoAddCardFirstActivity.class);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestError(boolean isStart, BaseBean bean, int method, ListMethod listMethod) {
        super.onRequestError(isStart, bean, method, listMethod);
        // A failed submit closes only this screen, so the first step remains for another attempt.
        if (method == 114) {
            finish();
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // cardInfo comes from the first step's "data" extra. addCardAtLock and submitCard
        // dereference it.
        cardInfo = (AddCardInfoBean) intent.getSerializableExtra("data");
        // These three values are stored only for `submitCard`.
        siteId = intent.getStringExtra("site_id");
        lockId = intent.getStringExtra("lock_id");
        lockData = intent.getStringExtra("LOCK_DATA");
        String lockMac = intent.getStringExtra("LOCK_MAC");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_auto_add_card_second;
    }

    private String lockId, lockData, siteId;

    private AnimationDrawable loadingAnimation;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops `onFinish` from running against a destroyed activity.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }


    @Override
    protected void initView() {
        setTitleText("添加IC卡");

        // The Bluetooth service is prepared before any other TTLockClient call this screen makes.
        TTLockClient.getDefault().prepareBTService(getApplicationContext());
        iv_loading.setBackgroundResource(R.drawable.loading_dr);
        Drawable background = iv_loading.getBackground();
        // The cast requires `loading_dr` to be an animation drawable. Turning off one-shot makes
        // it loop until `handleAddResult` stops it.
        loadingAnimation = (AnimationDrawable) background;
        loadingAnimation.setOneShot(false);
        // The whole connect-and-add flow starts from here, once the views are bound.
        checkPermissionAndConnect();
    }

}
