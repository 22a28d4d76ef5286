/*
 * Keeps a live list of nearby Bluetooth locks for a scan screen, drawn with the lo_lock_default
 * row layout. Each scan result enters onDeviceScanned, which files it in settingDevices or
 * normalDevices by its setting-mode flag, then drops the same address and any entry unseen for 5
 * seconds from the other list. At most once per 800 ms it rebuilds displayDevices, with
 * setting-mode devices first, and passes it to setData. convert draws each row and asks isBound
 * whether the address is marked bound in the list given to setStatusList.
 */
package com.talvaro.boss8quan.same.adapter.doorlock;

import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.openDoor.BluetoothDeviceStatusBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BleScanAdapter extends BaseRecyclerAdapter<ExtendedBluetoothDevice, BaseViewHolder> {

    /**
     * Cleared and refilled in place on each refresh, so it matches the two lists as of the last
     * rebuild, not the last scan.
     */
    public LinkedList<ExtendedBluetoothDevice> displayDevices;
    /**
     * Bind state per device, read by isBound during convert; it starts empty, so every row offers
     * the add action until setStatusList is called.
     */
    List<BluetoothDeviceStatusBean> statusList = new ArrayList<>();

    private LinkedList<ExtendedBluetoothDevice> settingDevices;
    private LinkedList<ExtendedBluetoothDevice> normalDevices;
    /**
     * Starts at 0, so the first scan always rebuilds because the current time minus 0 exceeds 800
     * ms.
     */
    private long lastRefreshTime = 0L;


    public BleScanAdapter() {

        super(R.layout.lo_lock_default);

        displayDevices = new LinkedList<>();
        settingDevices = new LinkedList<>();
        normalDevices = new LinkedList<>();
    }

    /**
     * 更新扫描信号
     */
    private void updateScanList(ExtendedBluetoothDevice device, LinkedList<ExtendedBluetoothDevice> devices) {
        // Stamps the scan time first; the 5000 ms staleness checks in both list methods compare
        // against these stamps.
        int size = devices.size();
        device.setDate(System.currentTimeMillis());
        if (size > 0) {
            ExtendedBluetoothDevice firstDevice = devices.get(0);
            boolean hasExisted = false;
            for (int i = 0; i < size && i < size; i++) {
                ExtendedBluetoothDevice btDevice = devices.get(i); // 第 i 个设备
                if (device.getAddress().equals(btDevice.getAddress())) {
                    hasExisted = true; // devices 中已经存在扫描到的设备
                    // Example: front rssi -60 and the known entry at index 2; a new reading of -55
                    // is stronger, so the new object moves to index 0, while at -65 the old object
                    // stays at index 2 with a fresh timestamp.
                    if (i == 0 || device.getRssi() <= firstDevice.getRssi()) {
                        btDevice.setDate(System.currentTimeMillis());
                        devices.set(i, btDevice);
                    } else { // 如果扫描的设备信号更好，则更新到 devices[0] 首位
                        devices.remove(i);
                        devices.add(0, device);
                    }
                } else {
                    long date = System.currentTimeMillis() - btDevice.getDate();
                    if (date >= 5000) { // 如果 5 秒内扫描不到该设备，则从扫描列表移除
                        devices.remove(i);
                        size = devices.size();
                        // Re-read the front entry when it was the one removed, so later rssi
                        // comparisons use the device now at index 0.
                        if (i == 0 && size > 0) {
                            firstDevice = devices.get(0);
                        }
                        // Step back so the element that shifted into slot i is checked next.
                        i--;
                    }
                }
            }
            if (hasExisted) { // devices 中已经存在扫描到的设备则不作处理
                return;
            }
            // A new address goes to the front only if stronger than the front entry (-50 against
            // -60), otherwise to the end (-70); an empty list falls through to the append.
            if (device.getRssi() > firstDevice.getRssi()) {
                devices.add(0, device); // 如果扫描到的设备信号比 devices[0] 设备好则加入到首位
                return;
            }
        }
        devices.add(device);
    }

    /**
     * 判断设备是否已绑定
     */
    private boolean isBound(String mac) {
        // Returns the BingSiteID flag of the first entry whose address matches; no match or an
        // empty list means not bound.
        for (int i = 0; i < CollectionUtils.size(statusList); i++) {
            if (statusList.get(i).device.getAddress().equals(mac)) {
                return statusList.get(i).BingSiteID;
            }
        }
        return false;
    }


    /**
     * 移除列表中与该设备地址相同或超时（>=5s）的设备
     */
    private void removeStaleDevices(ExtendedBluetoothDevice device, LinkedList<ExtendedBluetoothDevice> devices) {
        if (devices.isEmpty()) {
            return;
        }
        int size = devices.size();
        // Dropping the scanned address here keeps a device that changes mode in only one list;
        // size and i are decremented together after each removal so no element is skipped.
        for (int i = 0; i < size; i++) {
            ExtendedBluetoothDevice btDevice = devices.get(i); // 第 i 个设备
            if (btDevice.getAddress().equals(device.getAddress())) {
                devices.remove(i);
                size = size - 1;
                i--;
            } else {
                long date = System.currentTimeMillis() - btDevice.getDate();
                if (date >= 5000) { // 如果 5 秒内扫描不到该设备，则从扫描列表移除
                    devices.remove(i);
                    size = size - 1;
                    i--;
                }
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, ExtendedBluetoothDevice item, int position) {

        holder.setText(R.id.tv_name, item.getName());
        TextView tvBinding = holder.getView(R.id.tv_status);
        // A bound device gets a disabled label so the add action can't be triggered again; the
        // tv_status click listener is attached in both cases.
        if (isBound(item.getAddress())) {
            //已添加
            tvBinding.setEnabled(false);
            tvBinding.setText("已添加");
            tvBinding.setTextColor(getContext().getResources().getColor(R.color.focus));
        } else {
            //添加
            tvBinding.setEnabled(true);
            tvBinding.setText("添加");
            tvBinding.setTextColor(getContext().getResources().getColor(R.color.c_2997FE));
        }
        bindChildClickListener(holder, R.id.tv_status);
    }


    /**
     * 处理扫描到的数据
     */
    public synchronized void onDeviceScanned(ExtendedBluetoothDevice device) {
        if (device == null) {
            return;
        }
        // Each call updates one list and strips the device from the other, so a lock leaving
        // setting mode changes lists on its next scan.
        if (device.isSettingMode()) {
            updateScanList(device, settingDevices);
            removeStaleDevices(device, normalDevices);
        } else {
            updateScanList(device, normalDevices);
            removeStaleDevices(device, settingDevices);
        }

        // 每 800ms 最多刷新一次列表
        long currentTime = System.currentTimeMillis();
        // Only the rebuild is throttled; the lists change on every call. After a refresh at
        // t=1000, a scan at 1500 is skipped (500 < 800) and one at 1800 rebuilds.
        if ((currentTime - lastRefreshTime) < 800)
            return;
        lastRefreshTime = currentTime;
        if (!displayDevices.isEmpty()) {
            displayDevices.clear();
        }
        if (!settingDevices.isEmpty()) {
            displayDevices.addAll(0, settingDevices);
        }
        if (!normalDevices.isEmpty()) {
            displayDevices.addAll(normalDevices);
        }

        setData(displayDevices);

    }


    /**
     * Only swaps the reference; rows show the new bind states when they are next bound.
     */
    public void setStatusList(List<BluetoothDeviceStatusBean> statusList) {
        this.statusList = statusList;
    }
}
