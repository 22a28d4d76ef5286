/*
 * Finds nearby door locks over Bluetooth, asks the server whether each may be added, and walks a
 * chosen lock through initialisation, remote-unlock setup and binding. After location permission
 * is granted a scan runs beside a 15-second countdown; each lock found in setting mode is sent to
 * request 85, or 157 for a hotel, and a reply shows the list and cancels the countdown, while
 * expiry shows the empty state. Tapping a row's status view runs initLock, then checkRemoteUnlock
 * and, if the switch is off, enableRemoteUnlock, each passing the newest lock data on. Binding
 * goes through request 86 or 140, whose success closes the setup screens and opens
 * BindSuccessActivity.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetRemoteUnlockStateCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.callback.SetRemoteUnlockSwitchCallback;
import com.ttlock.bl.sdk.entity.HotelData;
import com.ttlock.bl.sdk.entity.LockError;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.doorlock.BleScanAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.PlaceBean;
import com.talvaro.boss8quan.same.bean.openDoor.BluetoothDeviceStatusBean;
import com.talvaro.boss8quan.same.bean.openDoor.CheckWangOrLockBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanLockActivity extends HttpActivity {

    /**
     * Read from the "site_id" extra; sent with every bind request and passed on to
     * BindSuccessActivity.
     */
    private String siteId;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    private AnimationDrawable loadingAnimation;
    @BindView(R.id.group_san)
    Group group_san;//扫描中
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.group_empty)
    Group group_empty;//空

    /**
     * Receives a device through onDeviceScanned only after the server has answered the status
     * check for its MAC.
     */
    BleScanAdapter deviceAdapter;
    /**
     * Holds every setting-mode lock seen in this screen with its binding flag, one entry per MAC;
     * the adapter is handed this list in initView.
     */
    List<BluetoothDeviceStatusBean> deviceList = new ArrayList<>();
    /**
     * Set only by the reply to request 156; optString gives an empty string when that reply has no
     * "hotelInfo" key.
     */
    private String hotelInfo;
    /**
     * Read from the "PlaceBean" extra; only hotel flows use it, for the floor and building numbers
     * in initLock and the place fields in bindHotelLock.
     */
    private PlaceBean placeBean;
    /**
     * The countdown of the latest scan attempt; a new one is built on each checkLocationPermission
     * call, and a server reply or onDestroy cancels it.
     */
    private ScanCountdownTimer scanTimer;
    private String sn;

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_lock;
    }


    /**
     * Sends an empty map as request 156; the reply fills hotelInfo for hotel lock initialisation.
     */
    private void loadHotelInfo(){
        Map<String, String> map = new HashMap<>();
        requestWithMap(map,156, ListMethod.FIRST,true);
    }

    private void startScan(){

        // With Bluetooth off it only asks the user to enable it and returns; the countdown already
        // running still expires and shows the empty state, from which the retry button starts
        // over.
        if (!TTLockClient.getDefault().isBLEEnabled(ScanLockActivity.this)) {
            TTLockClient.getDefault().requestBleEnable(ScanLockActivity.this);
            return;
        }

        TTLockClient.getDefault().startScanLock(new ScanLockCallback() {
            @Override
            public void onScanLockSuccess(ExtendedBluetoothDevice extendedBluetoothDevice) {
                // Locks not in setting mode are ignored, so only locks that can be initialised are
                // checked and listed.
                if (!extendedBluetoothDevice.isSettingMode()) {
                    return;
                }
                // isDeviceAdded looks at the adapter's items, which are filled only from the
                // server reply in onRequestSuccess.
                if (!isDeviceAdded(extendedBluetoothDevice.getAddress())) {
                    Log.e("getScanLockCallback",extendedBluetoothDevice.toString());
                    // Asks the server whether this MAC may be added; the reply finds the device
                    // again in deviceList by MAC.
                    checkLockStatus(extendedBluetoothDevice.getAddress());
                    addDevice(extendedBluetoothDevice);
                }

            }

            // Scan failures are not reported; the countdown still ends the wait.
            @Override
            public void onFail(LockError error) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 matches the code given to permissionHelper.request; a result with it runs
        // checkLocationPermission again, which restarts the countdown and, once permission is
        // granted, the scan.
        if (requestCode == 103) {
            checkLocationPermission();
        }
    }

    @Override
    protected void onIntentReceived(Intent getData) {
        super.onIntentReceived(getData);
        siteId = getData.getStringExtra("site_id");
        placeBean = (PlaceBean) getData.getSerializableExtra("PlaceBean");
        sn = getData.getStringExtra("sn");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only a tap on a row's status view starts initialisation; getItem returns the device the
        // adapter received through onDeviceScanned.
        deviceAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View view, int position) {
                if (view.getId()==R.id.tv_status) {
                    ExtendedBluetoothDevice device = deviceAdapter.getItem(position);
                    initLock(device);
                }
            }

        });


    }
    private void startCountdown() {
        // Each call builds a fresh timer of 15000 ms ticking every 1000 ms, so about 15 ticks, and
        // restarts the loading animation.
        loadingAnimation.start();
        scanTimer = new ScanCountdownTimer(15000, 1000);
        scanTimer.start(); // 立即开始倒计时
    }

    /**
     * Ends a scan that got no server reply in time; onTick does nothing, only expiry matters.
     */
    class ScanCountdownTimer extends CountDownTimer {

        public ScanCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Skips the view changes when the activity is already finishing.
            if (!ScanLockActivity.this.isFinishing()) {
                setScanState(false); // timeout
            }
        }
    }


    @Override
    protected void initView() {
        setTitleText("附近的锁");
        // Prepares the SDK's Bluetooth service; onDestroy stops it again.
        TTLockClient.getDefault().prepareBTService(getApplicationContext());
        iv_loading.setBackgroundResource(R.drawable.loading);
        // The cast needs the loading drawable to be an AnimationDrawable; setOneShot(false) makes
        // it loop until setScanState stops it.
        loadingAnimation = (AnimationDrawable) iv_loading.getBackground();
        loadingAnimation.setOneShot(false);
        group_san.setVisibility(View.VISIBLE);
        deviceAdapter = new BleScanAdapter();
        // The adapter is handed deviceList, whose entries carry the binding flags set by
        // updateDeviceBinding.
        deviceAdapter.setStatusList(deviceList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(deviceAdapter);
        // Starts the countdown and the permission request, which leads to the scan.
        checkLocationPermission();
        // hotelInfo arrives only through request 156. Until then, hotel lock setup goes on
        // with hotelInfo still null.
        if (AppContext.getInstance().isHotel()) {
            loadHotelInfo();
        }
    }

    @OnClick({R.id.tv_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                // Retry shows the scanning views again and reruns the whole permission, countdown
                // and scan path.
                group_san.setVisibility(View.VISIBLE);
                group_empty.setVisibility(View.GONE);
                checkLocationPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from touching views after destroy; the scan and the Bluetooth
        // service are stopped after it.
        if (scanTimer != null) {
            scanTimer.cancel();
        }

        TTLockClient.getDefault().stopScanLock();
        TTLockClient.getDefault().stopBTService();
    }

    private void checkLocationPermission() {
        // The countdown starts before permission is resolved, so a denied or ignored request still
        // ends in the empty state after 15 seconds.
        startCountdown();
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                startScan();
            }

            @Override
            public void onPermissionsMissing(int i, List<String> list, List<String> list1) {
                PermissionCallbackStub.noOp(this,i, list, list1);
            }
            @Override
            public void onPermissionsDenied(int requestCode, List<String> denyList, List<String> neverList) {
                int neverSize = CollectionUtils.size(neverList);
                int denySize = CollectionUtils.size(denyList);
                // The explanation dialog shows if either list has entries; its button listener
                // does nothing.
                if (denySize > 0 || neverSize > 0) {
                    PermissionHelper.getInstance().showDeniedDialog(ScanLockActivity.this, this, "请在手机的设置＞应用＞掌上8圈＞权限中，开启定位权限。",
                            102, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                }
                            });
                }
            }
        });
        // Asks for fine location before any scan; a grant calls startScan.
        permissionHelper.request(this, "开启定位权限", "需申请定位权限以便查找附近位置的门锁。拒绝授权将不影响使用其他功能", 103, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});


    }


    /**
     * Sets the flag on the first entry whose MAC matches and returns its device; with no match it
     * returns null and changes nothing.
     */
    private ExtendedBluetoothDevice updateDeviceBinding(String mac, boolean isBound) {
        for (int i = 0; i < CollectionUtils.size(deviceList); i++) {
            if (deviceList.get(i).device.getAddress().equals(mac)) {
                deviceList.get(i).BingSiteID = isBound;
                return deviceList.get(i).device;
            }
        }
        return null;
    }

    // 添加新设备
    private void addDevice(ExtendedBluetoothDevice device) {
        // A MAC already in deviceList is dropped, so each lock appears once; new entries start
        // with the flag false.
        for (int i = 0; i < CollectionUtils.size(deviceList); i++) {
            if (deviceList.get(i).device.getAddress().equals(device.getAddress())) return;
        }
        deviceList.add(new BluetoothDeviceStatusBean(false, device));
    }


    /**
     * Reads the remote unlock switch using the lock data from initialisation; if it is off,
     * enableRemoteUnlock turns it on before binding, otherwise binding starts at once with the
     * same lock data.
     */
    private void checkRemoteUnlock(final ExtendedBluetoothDevice device, final String lockData) {
        showLoading("");
        TTLockClient.getDefault().getRemoteUnlockSwitchState(lockData, new GetRemoteUnlockStateCallback() {
            @Override
            public void onGetRemoteUnlockSwitchStateSuccess(boolean isEnabled) {
                hideLoading();
                if (!isEnabled) {
                    enableRemoteUnlock(device, lockData);
                } else {
                    if (AppContext.getInstance().isHotel()) {
                        // A hotel binds through request 140 with place data. Others use
                        // request 86.
                        bindHotelLock(device.getAddress(), device.getName(), lockData);
                    } else {
                        bindLock(device.getAddress(), device.getName(), lockData);
                    }
                }
            }


            @Override
            public void onFail(LockError error) {
                hideLoading();
                // Shows the SDK's error code followed by a message looked up from its int code.
                ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getLockErrorMessage(error.getIntErrorCode()));
            }
        });
    }


    /**
     * Binds a lock to the site for non-hotel accounts; mac and lock_name come from the device, sn
     * and site_id from the intent extras.
     */
    private void bindLock(String device, String name, String lockData) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("mac", device);
        map.put("sn", sn);
        map.put("lock_name", name);
        map.put("lock_data", lockData);
        // Its result is handled as flag 86 in onRequestSuccess.
        requestWithMap(map,86, ListMethod.FIRST,true);
    }

    private void initLock(final ExtendedBluetoothDevice device) {
        // Same Bluetooth check as startScan: with Bluetooth off, nothing is initialised and no
        // loading is shown.
        if (!TTLockClient.getDefault().isBLEEnabled(ScanLockActivity.this)) {
            TTLockClient.getDefault().requestBleEnable(ScanLockActivity.this);
            return;
        }
        showLoading("");


        // 如果是酒店，添加酒店信息
        if (AppContext.getInstance().isHotel()) {
            // The hotel data travels on the device so initLock writes it into the lock; for
            // example ceng_name "3" gives floor 3.
            HotelData hotelData = new HotelData();
            hotelData.setHotelInfo(hotelInfo);
            // For a hotel, placeBean must be non-null and ceng_name must be a decimal integer.
            // Otherwise parseInt throws NumberFormatException before initLock runs.
            hotelData.setFloorNumber(Integer.parseInt(placeBean.ceng_name));
            hotelData.setBuildingNumber(placeBean.lou_xuhao);
            device.setHotelData(hotelData);
        }

        // initLock returns fresh lock data, and that value is what the switch and bind calls use
        // next.
        TTLockClient.getDefault().initLock(device, new InitLockCallback() {
            @Override
            public void onInitLockSuccess(String newLockData) {
                hideLoading();
                checkRemoteUnlock(device, newLockData);
            }

            @Override
            public void onFail(LockError lockError) {
                hideLoading();
                ToastUtil.showMessage(lockError.getErrorCode() + ":" + ErrorMessages.getLockErrorMessage(lockError.getIntErrorCode()));
            }
        });
    }

    private void enableRemoteUnlock(final ExtendedBluetoothDevice device, final String lockData) {
        showLoading("");
        // Turning the switch on yields newer lock data; binding sends that value rather than the
        // one from initialisation.
        TTLockClient.getDefault().setRemoteUnlockSwitchState(true, lockData, new SetRemoteUnlockSwitchCallback() {
            @Override
            public void onSetRemoteUnlockSwitchSuccess(String newLockData) {
                hideLoading();
                if (AppContext.getInstance().isHotel()) {
                    bindHotelLock(device.getAddress(), device.getName(), newLockData);
                } else {
                    bindLock(device.getAddress(), device.getName(), newLockData);
                }
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getLockErrorMessage(error.getIntErrorCode()));
            }
        });
    }

    private void bindHotelLock(String device, String name, String lockData) {
        Map<String, String> map = new HashMap<>();
        // Adds the user's phone and the place fields from placeBean to the usual bind fields;
        // lou_xuhao is sent as a string.
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        map.put("site_id", siteId);
        map.put("mac", device);
        map.put("sn", sn);
        map.put("lock_name", name);
        map.put("lock_data", lockData);
        map.put("lou_id", placeBean.lou_id);
        map.put("lou_name", placeBean.lou_name);
        map.put("lou_xuhao", String.valueOf(placeBean.lou_xuhao));
        map.put("ceng_id", placeBean.ceng_id);
        map.put("ceng_name", placeBean.ceng_name);
        map.put("fang_id", placeBean.fang_id);
        map.put("fang_name", placeBean.fang_name);

        // Its result is handled as flag 140 in onRequestSuccess.
        requestWithMap(map,140, ListMethod.FIRST,true);
    }

    /**
     * 校验是否是可以被添加的锁  1可以  0不可以
     */
    private void checkLockStatus(String mac) {
        Map<String, String> map = new HashMap<>();
        map.put("mac", mac);

        // 根据是否酒店选择不同的URL
        int requestId = AppContext.getInstance().isHotel() ? 157 : 85;
        requestWithMap(map,requestId, ListMethod.FIRST,false);
    }

    /**
     * true shows the list and hides the empty view; false also stops the scan and shows the empty
     * view. Both stop the loading animation and hide the scanning group.
     */
    private void setScanState(boolean state) {
        loadingAnimation.stop();
        group_san.setVisibility(View.GONE);
        if (state) {
            recycler.setVisibility(View.VISIBLE);
            group_empty.setVisibility(View.GONE);
        } else {
            TTLockClient.getDefault().stopScanLock();
            recycler.setVisibility(View.GONE);
            group_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares against the adapter's items, not deviceList.
     */
    private boolean isDeviceAdded(String address) {
        for (int i = 0; i < deviceAdapter.getDataCount(); i++) {
            if (address.equals(deviceAdapter.getItem(i).getAddress())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onRequestSuccess(BaseBean bean, int flag, ListMethod method) {
        switch (flag) {
            case 85:
            case 157:
                // is_add 1 leaves the flag false and any other value sets it true, e.g. is_add 0
                // gives true. A reply with data cancels the countdown and shows the list, so this
                // timer can no longer show the empty state.
                CheckWangOrLockBean data = BaseBean.getData(bean, CheckWangOrLockBean.class);
                if (data != null) {
                    ExtendedBluetoothDevice device = updateDeviceBinding(data.mac, data.is_add != 1);
                    deviceAdapter.onDeviceScanned(device);
                    if (scanTimer != null) {
                        scanTimer.cancel();
                    }
                    setScanState(true);
                }
                break;
            case 86:
                try {
                    // Reads the bound lock's MAC for BindSuccessActivity after closing the earlier
                    // add-lock screens and this one; a malformed reply only prints the exception
                    // and the screen stays open.
                    JSONObject jsonObject = new JSONObject(bean.data);
                    String deviceMac = jsonObject.optString("mac");
                    AppContext.getInstance().finishActivity(AddLockFirstActivity.class);
                    AppContext.getInstance().finishActivity(AddLockSecondActivity.class);
                    finish();
                    startActivity(new Intent(ScanLockActivity.this, BindSuccessActivity.class)
                            .putExtra("mac", deviceMac)
                            .putExtra("site_id", siteId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 140:
                try {
                    // Hotel binding passes the reply's lock_id to BindSuccessActivity instead of
                    // the MAC.
                    JSONObject jsonObject = new JSONObject(bean.data);
                    String lockID = jsonObject.optString("lock_id");
                    AppContext.getInstance().finishActivity(HotelAddLockFirstActivity.class);
                    AppContext.getInstance().finishActivity(AddLockSecondActivity.class);
                    finish();
                    startActivity(new Intent(ScanLockActivity.this, BindSuccessActivity.class)
                            .putExtra("lock_id", lockID)
                            .putExtra("site_id", siteId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 156:
                try {
                    JSONObject jsonObject = new JSONObject(bean.data);
                    // A malformed reply leaves hotelInfo as it was.
                    hotelInfo = jsonObject.optString("hotelInfo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
