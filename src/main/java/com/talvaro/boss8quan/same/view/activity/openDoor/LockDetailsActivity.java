/*
 * Shows and edits one lock's details. It loads serial, battery, number, MAC and name by site_id
 * and lock_id, and lets the user rename the lock, change its place (hotel only), open the power
 * screen or delete the lock. Deletion runs in order: a confirm dialog, then, for a non-hotel
 * venue, request 103 asking whether deletion is allowed, then a Bluetooth reset through the TTLock
 * SDK, then request 104 or 143 to unbind on the server. That last reply closes both this screen
 * and OpenLockActivity. Details reload on onRestart, and a failed details load closes the screen.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.HotelLockDetailsBean;
import com.talvaro.boss8quan.same.bean.hotel.PlaceBean;
import com.talvaro.boss8quan.same.bean.openDoor.LockDetailsBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ChoosePlaceActivity;
import com.talvaro.boss8quan.same.widget.EditTextDialog;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings for one lock, with two modes chosen by isHotel(). A hotel uses hotelLockDetails
 * (request 141) and shows the place row. Otherwise lockDetails (request 88) is used. Every read
 * must pick the same object the load filled.
 */
public class LockDetailsActivity extends HttpActivity {

    /**
     * siteId and lockId come from the intent. lockName holds the name typed in the rename dialog;
     * it is set before the rename request and applied to the label once the reply succeeds.
     */
    private String siteId, lockId, lockName;
    private LockDetailsBean lockDetails;
    private HotelLockDetailsBean hotelLockDetails;

    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_mac)
    TextView tv_mac;
    @BindView(R.id.tv_lock_name)
    TextView tv_lock_name;
    @BindView(R.id.tv_wang_name)
    TextView tv_wang_name;
    @BindView(R.id.tv_fang_name)
    TextView tv_fang_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.g_fang)
    Group g_fang;
    /**
     * Built from a 141 reply or taken from the place picker's result. It is passed to the picker
     * to preselect the current place and is sent by savePlace.
     */
    PlaceBean place;

    /**
     * Request 103 runs before a reset for a café. Its reply decides whether the reset goes
     * ahead.
     */
    private void requestDeleteCheck() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_id", lockId);
        requestWithMap(params, 103, ListMethod.FIRST, true);
    }

    /**
     * Request 104 is sent after a reset for a café. Its reply closes this screen and
     * OpenLockActivity.
     */
    private void unbindLock() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_id", lockId);
        requestWithMap(params, 104, ListMethod.FIRST, true);
    }


    /**
     * Hotel counterpart of request 104. Both replies are handled by the same case.
     */
    private void unbindHotelLock() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_id", lockId);
        requestWithMap(params, 143, ListMethod.FIRST, true);
    }

    private void savePlace() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_id", lockId);
        // Needs place to be non-null. It is set from the picker result just before this call.
        params.put("lou_id", place.lou_id);
        params.put("lou_name", place.lou_name);
        // lou_xuhao is an int, so it is converted to text for the string map.
        params.put("lou_xuhao", String.valueOf(place.lou_xuhao));
        params.put("ceng_id", place.ceng_id);
        params.put("ceng_name", place.ceng_name);
        params.put("fang_id", place.fang_id);
        params.put("fang_name", place.fang_name);
        requestWithMap(params, 146, ListMethod.FIRST, true);
    }

    private void renameLock() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_id", lockId);
        params.put("lock_name", lockName);
        requestWithMap(params, 147, ListMethod.FIRST, true);
    }


    /**
     * Picks 141 or 88 by venue (hotel or café). The reply fills the matching details object.
     */
    private void reloadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_id", lockId);
        requestWithMap(params, AppContext.getInstance().isHotel() ? 141 : 88, ListMethod.FIRST, true);
    }

    private void resetLock() {
        // Needs the details for the current mode to have loaded, because lock_data is what the SDK
        // uses to reach the lock.
        String lockData = AppContext.getInstance().isHotel() ? hotelLockDetails.lock_data : lockDetails.lock_data;
        // Both callbacks below hide the loading indicator before anything else, so it cannot stay
        // on screen after either outcome.
        showLoading("");
        TTLockClient.getDefault().resetLock(lockData, new ResetLockCallback() {
            @Override
            public void onResetLockSuccess() {
                hideLoading();
                if (AppContext.getInstance().isHotel()) {
                    unbindHotelLock();
                } else {
                    unbindLock();
                }
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                // An invalid-key failure goes on to the server unbind just as a successful reset
                // does. Any other error shows "code:message" and leaves the lock bound.
                if (error.getErrorCode() == LockError.KEY_INVALID.getErrorCode()) {
                    if (AppContext.getInstance().isHotel()) {
                        unbindHotelLock();
                    } else {
                        unbindLock();
                    }
                } else {
                    ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getLockErrorMessage(error.getIntErrorCode()));
                }
            }
        });
    }

    /**
     * The non-hotel rename is keyed by MAC rather than by site and lock id, and uses request 87
     * instead of 147.
     */
    private void renameLockByMac(String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("mac", mac);
        params.put("lock_name", lockName);
        requestWithMap(params, 87, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int result, ListMethod method) {
        JSONObject jsonObject;
        switch (result) {
            case 103:
                try {
                    jsonObject = new JSONObject(bean.data);
                    // can_delete defaults to 1, so a reply without the key lets the reset go
                    // ahead. Any other value shows the server's delete_msg in a one-button dialog.
                    int canResetLock = jsonObject.optInt("can_delete", 1);
                    if (canResetLock == 1) {
                        resetLock();
                    } else {
                        String msg = jsonObject.optString("delete_msg");
                        new MessageDialog(this, "", msg, "我知道了", null, false).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Both unbind replies are handled the same way: the server's msg is shown,
            // OpenLockActivity is finished through AppContext, and this screen closes.
            case 104:
            case 143:
                try {
                    jsonObject = new JSONObject(bean.data);
                    ToastUtil.showMessage(jsonObject.optString("msg"));
                    AppContext.getInstance().finishActivity(OpenLockActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 88:
                lockDetails = BaseBean.getData(bean, LockDetailsBean.class);
                // A null parse returns early and leaves the labels as they were.
                if (lockDetails == null) {
                    return;
                }
                tv_sn.setText(lockDetails.sn);
                tv_power.setText(lockDetails.electric + "%");
                tv_number.setText(lockDetails.lock_no);
                tv_mac.setText(lockDetails.mac);
                tv_lock_name.setText(lockDetails.lock_name);
                updateBattery(lockDetails.electric);
                break;
            // 87 and 147 update both the label and the cached name, so the next rename dialog
            // opens prefilled with the new name.
            case 87:
                try {
                    jsonObject = new JSONObject(bean.data);
                    ToastUtil.showMessage(jsonObject.optString("msg"));
                    tv_lock_name.setText(lockName);
                    if (AppContext.getInstance().isHotel()) {
                        hotelLockDetails.lock_name = lockName;
                    } else {
                        lockDetails.lock_name = lockName;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 141:
                hotelLockDetails = BaseBean.getData(bean, HotelLockDetailsBean.class);
                if (hotelLockDetails != null) {
                    String lou_id = hotelLockDetails.lou_id;
                    String lou_name = hotelLockDetails.lou_name;
                    int lou_xuhao = hotelLockDetails.lou_xuhao;
                    String ceng_id = hotelLockDetails.ceng_id;
                    String ceng_name = hotelLockDetails.ceng_name;
                    String fang_id = hotelLockDetails.fang_id;
                    String fang_name = hotelLockDetails.fang_name;
                    // The place is rebuilt from the details so the place picker opens with the
                    // current location preselected.
                    place = new PlaceBean(lou_id, lou_name, lou_xuhao, ceng_id, ceng_name, fang_id, fang_name);
                    tv_sn.setText(hotelLockDetails.sn);
                    tv_power.setText(hotelLockDetails.lock_electricity + "%");
                    tv_number.setText(hotelLockDetails.lock_code);
                    tv_mac.setText(hotelLockDetails.mac);
                    tv_lock_name.setText(hotelLockDetails.lock_name);
                    tv_fang_name.setText(hotelLockDetails.fang_name);

                    updateBattery(hotelLockDetails.lock_electricity);
                }
                break;
            case 147:
                try {
                    jsonObject = new JSONObject(bean.data);
                    ToastUtil.showMessage(jsonObject.optString("msg"));
                    tv_lock_name.setText(lockName);
                    if (AppContext.getInstance().isHotel()) {
                        hotelLockDetails.lock_name = lockName;
                    } else {
                        lockDetails.lock_name = lockName;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int result, ListMethod method) {
        super.onRequestError(success, bean, result, method);
        // Only a failed details load closes the screen. Without details, the power, rename and
        // delete actions would have no lock data to read.
        if (result == 88 || result == 141) {
            finish();
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        this.siteId = intent.getStringExtra("site_id");
        this.lockId = intent.getStringExtra("lock_id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1450 matches the request code of the place picker launched from the room row. A
        // cancelled pick leaves place unchanged and sends nothing.
        if (requestCode == 1450 && resultCode == Activity.RESULT_OK) {
            this.place = (PlaceBean) data.getSerializableExtra("PlaceBean");
            savePlace();
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_power, R.id.tv_lock_name, R.id.tv_fang_name})
    public void onClick(View v) {
        Intent target;
        switch (v.getId()) {
            case R.id.tv_delete:
                // The reset talks to the lock over Bluetooth, so if it is off this tap only asks
                // to enable it and ends. The user must tap delete again.
                if (!TTLockClient.getDefault().isBLEEnabled(this)) {
                    TTLockClient.getDefault().requestBleEnable(this);
                    return;
                }
                MessageDialog dialog = new MessageDialog(this, "", "确认删除此门锁吗？", "", new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        // A hotel resets directly. Otherwise request 103 first asks the
                        // server whether deletion is allowed.
                        if (AppContext.getInstance().isHotel()) {
                            resetLock();
                        } else {
                            requestDeleteCheck();
                        }
                        dialog.dismiss();
                    }
                }, false);
                dialog.show();
                break;
            case R.id.tv_power:
                target = new Intent(this, PowerActivity.class).putExtra("lock_id", lockId).putExtra("site_id", siteId);
                if (AppContext.getInstance().isHotel()) {
                    // The power screen gets the battery level and lock data from whichever details
                    // object matches the mode.
                    target.putExtra("electric", hotelLockDetails.lock_electricity).putExtra("LOCK_DATA", hotelLockDetails.lock_data);
                } else {
                    target.putExtra("electric", lockDetails.electric).putExtra("LOCK_DATA", lockDetails.lock_data);
                }
                startActivity(target);
                break;
            case R.id.tv_lock_name:
                // Prefills the dialog with the cached name, which the rename replies keep current.
                String lock_name = AppContext.getInstance().isHotel() ? hotelLockDetails.lock_name : lockDetails.lock_name;
                EditTextDialog editTextDialog = new EditTextDialog(this, "修改门锁名称", lock_name, "", new EditTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog, String info) {
                        // Empty input shows a toast and returns before the dismiss below, so the
                        // dialog stays open.
                        if (TextUtils.isEmpty(info)) {
                            ToastUtil.showMessage("请输入名称");
                            return;
                        }
                        lockName = info;
                        if (AppContext.getInstance().isHotel()) {
                            renameLock();
                        } else {
                            // The non-hotel rename needs lockDetails loaded, because it sends that
                            // lock's MAC.
                            renameLockByMac(lockDetails.mac);
                        }
                        dialog.dismiss();
                    }
                }, "", true, null, false);
                editTextDialog.show();
                break;
            case R.id.tv_fang_name:
                target = new Intent(this, ChoosePlaceActivity.class).putExtra("site_id", siteId).putExtra("PlaceBean", this.place);
                startActivityForResult(target, 1450);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reloadDetails();
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        // The place row is shown only for a hotel, matching the fact that only request 141
        // carries place data.
        g_fang.setVisibility(AppContext.getInstance().isHotel() ? View.VISIBLE : View.GONE);
        reloadDetails();
        tv_title.setText(AppContext.getInstance().isHotel() ? "S/N或ID编码" : "S/N编码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_details;
    }

    /**
     * Battery display by range: 0 or below shows the flag icon and hides the bar. 1 to 30 uses the
     * low drawable, for example 25 gives progress_horizontal2 filled to 25. Above 30 uses the
     * normal drawable, for example 80 gives progress_horizontal1.
     */
    private void updateBattery(int power) {
        if (power <= 0) {
            iv_flag.setVisibility(View.VISIBLE);
            progress1.setVisibility(View.GONE);
        } else {
            if (power <= 30) {
                iv_flag.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);
                progress1.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal2));
            } else {
                iv_flag.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);
                progress1.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal1));
            }
            progress1.setProgress(power);
        }
        // The label is always rewritten, including for 0 or negative values; for example, -1 shows
        // "-1%".
        tv_power.setText(power + "%");
    }
}
