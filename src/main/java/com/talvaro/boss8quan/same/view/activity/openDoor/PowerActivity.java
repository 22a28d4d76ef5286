/*
 * Shows a door lock's battery level, lets the user refresh it over Bluetooth, and then reports the
 * new value to the server. The starting level comes from the intent and is drawn in initView.
 * Tapping tv_update reads the level from the lock through TTLockClient using the lock data string,
 * redraws the display, and uploads the site id, lock id and level. The Bluetooth service is
 * prepared in initView and stopped in onDestroy, so reads only work between those two calls.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetBatteryLevelCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.CustomCircleProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 电量的显示
 */
public class PowerActivity extends HttpActivity {

    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.tv_power)
    TextView tv_power;
    private String siteId;
    private String lockId;
    /**
     * Last known level in percent. It is 0 when the intent has no "electric" extra, and each
     * successful read overwrites it before the upload reads it.
     */
    private int electric;
    /**
     * Lock data string, passed unchanged to TTLockClient to address the lock.
     */
    private String lockData;
    @BindView(R.id.progressBar)
    CustomCircleProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power;
    }

    /**
     * Upload responses get no handling here, so this method is empty.
     */
    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        lockId = intent.getStringExtra("lock_id");
        lockData = intent.getStringExtra("LOCK_DATA");
        electric = intent.getIntExtra("electric", 0);//电量
    }

    @Override
    protected void initView() {
        setTitleText("电量");
        TTLockClient.getDefault().prepareBTService(getApplicationContext());
        //初始化的时候，如果有电量数据，就赋值进来
        updateBatteryDisplay(electric);
    }

    private void refreshBatteryLevel() {
        // If Bluetooth is off, only the enable request is made and nothing is retried, so the user
        // must tap again once Bluetooth is on.
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            TTLockClient.getDefault().requestBleEnable(this);
            return;
        }
        showLoading("");
        TTLockClient.getDefault().getBatteryLevel(lockData, new GetBatteryLevelCallback() {
            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The toast shows the error code, a colon, and a message looked up by the numeric
                // error code.
                ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getLockErrorMessage(error.getIntErrorCode()));
            }

            @Override
            public void onGetBatteryLevelSuccess(int electricQuantity) {
                hideLoading();
                ToastUtil.showMessage("更新成功");
                // Stored before uploadBatteryLevel runs, because the upload reads this field
                // rather than taking a parameter.
                electric = electricQuantity;
                updateBatteryDisplay(electricQuantity);
                uploadBatteryLevel();
            }
        });
    }

    private void uploadBatteryLevel() {
        Map<String, String> map = new HashMap();
        map.put("site_id", siteId);
        map.put("lock_id", lockId);//门锁id
        map.put("electric", String.valueOf(electric));//门锁电量
        // The request code depends on the venue, but the same parameters are sent either way.
        int code = AppContext.getInstance().isHotel() ? 144 : 110;
        requestWithMap(map, code, ListMethod.FIRST, false);
    }

    /**
     * 根据电量更新页面显示
     *
     * @param electricQuantity 电量百分比
     */
    private void updateBatteryDisplay(int electricQuantity) {
        // A level of zero or below shows the empty icon but leaves the ring's color and progress
        // unchanged; for example, 0 prints "0%" over whatever the ring last showed. A level from 1
        // to 30 counts as low, so 25 gives the low icon and color with the ring at 25. A level of
        // 31 or more uses the normal icon and color.
        if (electricQuantity <= 0) {
            iv_flag.setBackgroundResource(R.drawable.door_ic_power_empty);
        } else {
            if (electricQuantity <= 30) {
                iv_flag.setBackgroundResource(R.drawable.door_ic_power_low);
                progressBar.setOutsideColor(ContextCompat.getColor(this, R.color.door_power_low));
            } else {
                iv_flag.setBackgroundResource(R.drawable.door_ic_power);
                progressBar.setOutsideColor(ContextCompat.getColor(this, R.color.door_power_normal));
            }
            progressBar.setProgress(electricQuantity);
        }
        tv_power.setText(new StringBuilder().append(electricQuantity).append("%").toString());
    }

    @OnClick(R.id.tv_update)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                //点击时去获取电量然后显示出来
                refreshBatteryLevel();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with prepareBTService in initView.
        TTLockClient.getDefault().stopBTService();
    }
}
