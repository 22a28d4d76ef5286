/*
 * Starts a location permission request, a 15-second timer and a loading animation together; once
 * permission is granted and Bluetooth is on, the gateway scan runs. Every gateway address seen for
 * the first time is added to deviceList and sent for a check by MAC. The first usable check reply
 * stops the timer and shows the list. If none comes before the timer ends, the scan stops and the
 * empty view with its retry button appears. Scanning also stops when a connection succeeds or the
 * activity is destroyed.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.gateway.api.GatewayClient;
import com.ttlock.bl.sdk.gateway.callback.ConnectCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanGatewayCallback;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.doorlock.BleScanListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.BluetoothDeviceStatusBean;
import com.talvaro.boss8quan.same.bean.openDoor.CheckWangOrLockBean;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds gateways nearby over Bluetooth (the counterpart of ScanLockActivity for gateways). Each new one
 * is checked with request 92 (hotel 186); tapping "添加" connects to it and opens SetWifiActivity with
 * site_id and the device, which configures the connected gateway.
 */
public class ScanWangActivity extends HttpActivity {
    ImageView iv_loading;
    Group group_san, group_empty;
    RecyclerView recycler;
    private String siteId;
    private AnimationDrawable loadingAnimation;
    /**
     * Replaced on each permission check; its onFinish shows the empty state, and a usable check
     * reply cancels it.
     */
    private CountDownTimer scanTimer;
    BleScanListAdapter deviceAdapter;
    /**
     * Scan results in the order found, matched by MAC address; handed to the adapter in initView.
     */
    List<BluetoothDeviceStatusBean> deviceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_scan_lock;
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // Read here and only passed on to SetWifiActivity.
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected void initView() {
        setTitleText("附近的网关");
        iv_loading = findViewById(R.id.iv_loading);
        group_san = findViewById(R.id.group_san);
        group_empty = findViewById(R.id.group_empty);
        recycler = findViewById(R.id.recycler);
        // Prepares the gateway client's Bluetooth service before any scan or connection is made.
        GatewayClient.getDefault().prepareBTService(getApplicationContext());
        iv_loading.setBackgroundResource(R.drawable.loading);
        // The cast needs R.drawable.loading to be an animation drawable.
        loadingAnimation = (AnimationDrawable) iv_loading.getBackground();
        deviceAdapter = new BleScanListAdapter();
        deviceAdapter.setStatusList(deviceList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(deviceAdapter);
        checkLocationPermission();
    }

    @Override
    protected void initListener() {
        super.initListener();
        deviceAdapter.setOnItemChildClickListener((holder, view, position) -> {
            // Only a tap on the row's tv_status child connects.
            if (view.getId() == R.id.tv_status) connect(deviceAdapter.getItem(position));
        });
        findViewById(R.id.tv_again).setOnClickListener(v -> {
            // Restores the scanning view before a fresh timer and permission check.
            group_san.setVisibility(View.VISIBLE);
            group_empty.setVisibility(View.GONE);
            checkLocationPermission();
        });
    }

    private void checkLocationPermission() {
        loadingAnimation.start();
        // 15000 ms with 1000 ms ticks; the ticks do nothing and only the end counts. The timer
        // starts before the permission answer, so a denial still reaches the empty state after 15
        // s.
        scanTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skips the view change when the activity is already closing.
                if (!isFinishing()) setScanState(false);
            }
        }.start();
        PermissionHelper.getInstance().setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                startScan();
            }

            @Override
            public void onPermissionsMissing(int i, List<String> list, List<String> list1) {
                PermissionCallbackStub.noOp(this, i, list, list1);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> denyList, List<String> neverList) {
                // The settings dialog appears only if some permission was denied or blocked from
                // asking again.
                if (CollectionUtils.size(denyList) > 0 || CollectionUtils.size(neverList) > 0) {
                    PermissionHelper.getInstance().showDeniedDialog(ScanWangActivity.this, this, "请在手机的设置＞应用＞掌上8圈＞权限中，开启定位权限。", 102, (dialog, i) -> {
                    });
                }
            }
        }).request(this, "开启定位权限", "需申请定位权限以便查找附近的网关。拒绝授权将不影响使用其他功能", 103, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    private void startScan() {
        // With Bluetooth off, this asks to enable it and returns without scanning; the running
        // timer then still ends in the empty state.
        if (!GatewayClient.getDefault().isBLEEnabled(this)) {
            GatewayClient.getDefault().requestBleEnable(this);
            return;
        }
        GatewayClient.getDefault().startScanGateway(new ScanGatewayCallback() {
            @Override
            public void onScanGatewaySuccess(ExtendedBluetoothDevice device) {
                // A gateway seen again goes back to the list, which redraws at most every 800 ms.
                for (BluetoothDeviceStatusBean b : deviceList) if (b.device.getAddress().equals(device.getAddress())) { deviceAdapter.onDeviceScanned(b.device); return; }
                // A new gateway enters the list before its check reply arrives.
                deviceList.add(new BluetoothDeviceStatusBean(false, device));
                Map<String, String> map = new HashMap<>();
                map.put("mac", device.getAddress());
                // Hotel venues use request 186, others 92; onRequestSuccess handles both replies
                // the same way.
                requestWithMap(map, AppContext.getInstance().isHotel() ? 186 : 92, ListMethod.FIRST, false);
            }

            @Override
            public void onScanFailed(int errorCode) {
                ToastUtil.showMessage(errorCode + ":" + ErrorMessages.getWifiErrorMessage(errorCode));
            }
        });
    }

    /** Connects to the gateway; SetWifiActivity then works on the open connection. */
    private void connect(ExtendedBluetoothDevice device) {
        showLoading("");
        GatewayClient.getDefault().connectGateway(device, new ConnectCallback() {
            @Override
            public void onConnectSuccess(ExtendedBluetoothDevice connected) {
                hideLoading();
                // The scan stops only once a connection is made, so the list keeps filling while
                // connecting.
                GatewayClient.getDefault().stopScanGateway();
                startActivity(new Intent(ScanWangActivity.this, SetWifiActivity.class).putExtra("site_id", siteId).putExtra("device", connected));
            }

            @Override
            public void onDisconnected() {
                // A disconnect hides the loading dialog and shows the move-closer message.
                hideLoading();
                ToastUtil.showMessage("网关连接失败，请靠近网关重试");
            }
        });
    }

    private void setScanState(boolean found) {
        // found true shows the list and keeps scanning; false shows the empty view and stops the
        // scan.
        loadingAnimation.stop();
        group_san.setVisibility(View.GONE);
        recycler.setVisibility(found ? View.VISIBLE : View.GONE);
        group_empty.setVisibility(found ? View.GONE : View.VISIBLE);
        if (!found) GatewayClient.getDefault().stopScanGateway();
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int flag, ListMethod method) {
        // Ignores replies other than the two gateway checks.
        if (flag != 92 && flag != 186) return;
        CheckWangOrLockBean data = BaseBean.getData(bean, CheckWangOrLockBean.class);
        if (data == null) return;
        for (BluetoothDeviceStatusBean b : deviceList) {
            // Matches by MAC, so a reply updates the list entry with that address.
            if (b.device.getAddress().equals(data.mac)) {
                // is_add 1: the gateway can be added, so it is not shown as added
                b.BingSiteID = data.is_add != 1;
                deviceAdapter.onDeviceScanned(b.device);
            }
        }
        // Any usable reply ends the waiting: the timer is cancelled and the list shown, even while
        // other checks are still pending.
        scanTimer.cancel();
        setScanState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // scanTimer is null until checkLocationPermission has run.
        if (scanTimer != null) scanTimer.cancel();
        GatewayClient.getDefault().stopScanGateway();
    }
}
