/*
 * Configures a gateway's Wi-Fi over Bluetooth and registers it with the server, using two server
 * requests around one gateway call. The Bluetooth device and site id come from the intent. Tapping
 * the Wi-Fi row scans networks through the gateway into a picker dialog. The confirm button
 * snapshots the three inputs and sends the add request with isAdd 0. That first reply supplies the
 * AddWangInfoBean whose password, uid and server address initGateway writes to the gateway; on
 * success isAdd becomes 1, the same request is sent again, and its reply closes the earlier add
 * screens and this one.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.gateway.api.GatewayClient;
import com.ttlock.bl.sdk.gateway.callback.InitGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanWiFiByGatewayCallback;
import com.ttlock.bl.sdk.gateway.model.ConfigureGatewayInfo;
import com.ttlock.bl.sdk.gateway.model.DeviceInfo;
import com.ttlock.bl.sdk.gateway.model.GatewayError;
import com.ttlock.bl.sdk.gateway.model.WiFi;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.AddWangInfoBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * [描述]:配置wifi
 */
public class SetWifiActivity extends HttpActivity {
    /**
     * Sent as site_id with every add request.
     */
    private String siteId;
    /**
     * Its address is both the server "mac" field and the target of the Wi-Fi scan, so the "device"
     * extra must be present before either button is tapped.
     */
    private ExtendedBluetoothDevice bluetoothDevice;

    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;
    @BindView(R.id.et_wifi_pass)
    EditText et_wifi_pass;
    @BindView(R.id.et_wang_name)
    EditText et_wang_name;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;

    /**
     * wifiName, wifiPassword and gatewayName are a snapshot taken on the confirm tap; initGateway
     * and the second add request read these, not the live views, so edits made while a request is
     * in flight are ignored.
     */
    private String wifiName;
    private String wifiPassword;
    private String gatewayName;
    /**
     * Reset to 0 on each confirm tap, so the reply handler can tell the two requests apart: the
     * first sends is_add "0", the second "1".
     */
    private int isAdd = 0;//网关初始化成功后置为1
    /**
     * Replaced by each add reply; only the first reply's values feed initGateway.
     */
    private AddWangInfoBean addWangInfo;//添加时的网关信息
    /**
     * Created on the first scan and reused, so the select listener is attached only once.
     */
    private WifiListDialog wifiListDialog;

    @Override
    protected void onIntentReceived(Intent data) {
        super.onIntentReceived(data);
        siteId = data.getStringExtra("site_id");
        bluetoothDevice = data.getParcelableExtra("device");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_wifi;
    }

    /**
     * Sends the add-gateway request: code 187 for a hotel, else 93. bluetoothDevice must be
     * non-null because its address is sent as "mac".
     */
    private void requestAddGateway() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("mac", bluetoothDevice.getAddress());
        map.put("gateway_name", gatewayName);
        map.put("wifi_name", wifiName);
        map.put("type", "1");
        // wifiPassword is not in this map; it goes only to the gateway in initGateway.
        map.put("is_add", isAdd + "");
        requestWithMap(map,
                AppContext.getInstance().isHotel() ? 187 : 93,
                ListMethod.FIRST,
                true
        );
    }

    /**
     * Enables confirm only when both the gateway name and the chosen Wi-Fi name are non-blank
     * after trimming; the password is not checked. For example, the name "Lobby" with no Wi-Fi
     * picked leaves the button gray and disabled.
     */
    private void updateSureButton() {
        boolean canClick = !TextUtils.isEmpty(et_wang_name.getText().toString().trim()) && !TextUtils.isEmpty(tv_wifi_name.getText().toString().trim());

        if (canClick) {
            tv_sure.setEnabled(true);
            fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
        } else {
            tv_sure.setEnabled(false);
            fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);
        }
    }

    /**
     * Shows the picker first and then starts the scan, so results can reach an already visible
     * dialog. Calling this again reuses the dialog and starts a new scan.
     */
    private void scanWifi() {
        //显示wifi 列表
        if (wifiListDialog == null) {
            wifiListDialog = new WifiListDialog(this);
            wifiListDialog.setWifiSelectListener(new WifiListDialog.WifiSelectListener() {
                @Override
                public void onWifiSelected(WiFi wifi) {
                    tv_wifi_name.setText(wifi.ssid);
                    updateSureButton();
                }
            });
        }
        wifiListDialog.show();
        GatewayClient.getDefault().scanWiFiByGateway(bluetoothDevice.getAddress(),//网关mac
                new ScanWiFiByGatewayCallback() {
                    @Override
                    public void onScanWiFiByGateway(List<WiFi> wiFiList) {
                        // Each reported batch is handed to the dialog through setWifiList.
                        wifiListDialog.setWifiList(wiFiList);
                    }

                    @Override
                    public void onScanWiFiByGatewaySuccess() {

                    }

                    @Override
                    public void onFail(GatewayError error) {
                        // Scan errors are shown as the code plus its mapped message, and the
                        // dialog stays open.
                        ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getWifiErrorMessage(error.getErrorCode()));
                    }
                }

        );
    }

    private void initGateway() {
        // Mixes server-issued values from addWangInfo with the user's snapshot; addWangInfo must
        // already hold the first reply, and onRequestSuccess calls this only after a non-null
        // parse.
        ConfigureGatewayInfo configureGatewayInfo = new ConfigureGatewayInfo();
        configureGatewayInfo.userPwd = addWangInfo.bar_user_pwd;

        configureGatewayInfo.ssid = wifiName;
        configureGatewayInfo.wifiPwd = wifiPassword;

        configureGatewayInfo.plugName = gatewayName;
        configureGatewayInfo.uid = addWangInfo.site_uid;

        configureGatewayInfo.server = addWangInfo.server_ip;

        configureGatewayInfo.port = addWangInfo.server_port;

        showLoading("");
        GatewayClient.getDefault().initGateway(configureGatewayInfo, new InitGatewayCallback() {
            @Override
            public void onInitGatewaySuccess(DeviceInfo deviceInfo) {
                // Both callbacks call hideLoading() first, after the showLoading above.
                hideLoading();
                // Must be set before requestAddGateway so that its reply takes the finish branch
                // instead of starting another init.
                isAdd = 1;
                requestAddGateway();
            }

            @Override
            public void onFail(GatewayError error) {
                hideLoading();
                // On failure isAdd stays 0, so tapping confirm again repeats the whole sequence
                // from the first request.
                ToastUtil.showMessage(error.getErrorCode() + ":" + ErrorMessages.getWifiErrorMessage(error.getErrorCode()));
            }
        });
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int request, ListMethod method) {
        // Codes 93 and 187 are the two variants of the add request; any other code is ignored.
        if (request == 93 || request == 187) {
            addWangInfo = BaseBean.getData(baseBean, AddWangInfoBean.class);
            // A reply that cannot be parsed stops the flow silently at either step.
            if (addWangInfo == null) return;
            if (isAdd == 0) { //打开网关配置界面
                initGateway();
            } else {//添加网关成功
                ToastUtil.showMessage(addWangInfo.msg);
                // Closes the earlier screens of the add flow so the user does not land back on
                // them.
                AppContext.getInstance().finishActivity(ScanWangActivity.class);
                AppContext.getInstance().finishActivity(AddWangSecondActivity.class);
                AppContext.getInstance().finishActivity(AddWangFirstActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSureButton();
            }
        };

        // Only warns when a password is typed before a Wi-Fi is chosen; it does not change the
        // confirm button.
        et_wifi_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(tv_wifi_name.getText().toString().trim())) {
                    ToastUtil.showMessage("请先选择wifi");
                }
            }
        });

        // Only the gateway name field uses the shared watcher; the Wi-Fi name refreshes the button
        // through the dialog's select callback.
        et_wang_name.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initView() {
        setTitleText("配置网络");
    }

    @OnClick({R.id.tv_wifi_name, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wifi_name:
                // If Bluetooth is off, only the enable request is made, and the user must tap
                // again afterwards.
                if (GatewayClient.getDefault().isBLEEnabled(this)) {//蓝牙是否可用
                    //显示扫描wifi列表
                    scanWifi();
                } else {
                    //申请蓝牙开启权限
                    GatewayClient.getDefault().requestBleEnable(this);
                }
                break;
            case R.id.tv_sure:
                if (GatewayClient.getDefault().isBLEEnabled(this)) {//蓝牙是否可用
                    // Trimming here means a password with leading or trailing spaces reaches the
                    // gateway without them.
                    wifiName = tv_wifi_name.getText().toString().trim();
                    wifiPassword = et_wifi_pass.getText().toString().trim();
                    gatewayName = et_wang_name.getText().toString().trim();
                    isAdd = 0;
                    requestAddGateway();
                } else {
                    //申请蓝牙开启权限
                    GatewayClient.getDefault().requestBleEnable(this);
                }
                break;
        }
    }
}
