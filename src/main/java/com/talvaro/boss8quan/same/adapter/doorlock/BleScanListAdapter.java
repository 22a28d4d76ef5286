/*
 * Keeps a live list of nearby Bluetooth locks for a list screen, drawn with the lo_lock_list row
 * layout. onDeviceScanned files each scan in settingDevices or normalDevices by its setting-mode
 * flag, removes the same address and entries unseen for 5 seconds from the other list, and at most
 * every 800 ms rebuilds displayDevices, setting-mode devices first, for setData. convert labels
 * each row as added or addable by looking up its address in the list given to setStatusList.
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

public class BleScanListAdapter extends BaseRecyclerAdapter<ExtendedBluetoothDevice, BaseViewHolder> {

    /**
     * Refilled in place on every rebuild and passed to setData.
     */
    public LinkedList<ExtendedBluetoothDevice> displayDevices;
    /**
     * Empty until setStatusList is called, so every row starts unbound.
     */
    List<BluetoothDeviceStatusBean> statusList = new ArrayList<>();

    private LinkedList<ExtendedBluetoothDevice> settingDevices;
    private LinkedList<ExtendedBluetoothDevice> normalDevices;
    /**
     * Zero means the first scan always triggers a rebuild.
     */
    private long lastRefreshTime = 0L;


    public BleScanListAdapter() {

        super(R.layout.lo_lock_list);

        displayDevices = new LinkedList<>();
        settingDevices = new LinkedList<>();
        normalDevices = new LinkedList<>();
    }

    /**
     * 更新扫描信号
     */
    private void updateScanList(ExtendedBluetoothDevice device, LinkedList<ExtendedBluetoothDevice> devices) {
        int size = devices.size();
        // The timestamp set here is what the 5000 ms checks measure against.
        device.setDate(System.currentTimeMillis());
        if (size > 0) {
            ExtendedBluetoothDevice firstDevice = devices.get(0);
            boolean hasExisted = false;
            for (int i = 0; i < size && i < size; i++) {
                ExtendedBluetoothDevice btDevice = devices.get(i); // 第 i 个设备
                if (device.getAddress().equals(btDevice.getAddress())) {
                    hasExisted = true; // devices 中已经存在扫描到的设备
                    // An entry already at the front, or a reading no stronger than the front (-65
                    // against -60), keeps the old object and refreshes its time; a stronger one
                    // (-55) replaces it at index 0.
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
                        // When the front entry expires, the next element becomes the reference for
                        // rssi comparisons.
                        if (i == 0 && size > 0) {
                            firstDevice = devices.get(0);
                        }
                        // Recheck slot i, which now holds the element that followed the removed
                        // one.
                        i--;
                    }
                }
            }
            if (hasExisted) { // devices 中已经存在扫描到的设备则不作处理
                return;
            }
            // New addresses: ahead of the front entry if stronger (-50 over -60), else appended;
            // an empty list goes straight to the append.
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
        // The first address match decides; absent or empty means not bound.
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
    private void removeStaleDevices( ExtendedBluetoothDevice device, LinkedList<ExtendedBluetoothDevice> devices) {
        if (devices.isEmpty()) {
            return;
        }
        int size = devices.size();
        // Removing the scanned address keeps each device in only one mode list; after each removal
        // size and i both drop by one so the next element isn't skipped.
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
        // Bound rows disable the status label to block re-adding; the tv_status click listener is
        // bound either way.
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
        // The device updates one list and is stripped from the other, so switching mode moves it
        // on the next scan.
        if (device.isSettingMode()) {
            updateScanList(device, settingDevices);
            removeStaleDevices(device, normalDevices);
        } else {
            updateScanList(device, normalDevices);
            removeStaleDevices(device, settingDevices);
        }

        // 每 800ms 最多刷新一次列表
        long currentTime = System.currentTimeMillis();
        // Scans inside the 800 ms window still update the lists; they only skip the rebuild. After
        // t=1000, t=1500 is skipped and t=1800 rebuilds.
        if ((currentTime - lastRefreshTime) < 800)
            return;
        lastRefreshTime = currentTime;
        if (!displayDevices.isEmpty()) {
            displayDevices.clear();
        }
        // Setting-mode devices go first, normal devices after them.
        if (!settingDevices.isEmpty()) {
            displayDevices.addAll(0, settingDevices);
        }
        if (!normalDevices.isEmpty()) {
            displayDevices.addAll(normalDevices);
        }

        setData(displayDevices);

    }


    /**
     * Replaces the reference only; no rebind is triggered here.
     */
    public void setStatusList(List<BluetoothDeviceStatusBean> statusList) {
        this.statusList = statusList;
    }
}
