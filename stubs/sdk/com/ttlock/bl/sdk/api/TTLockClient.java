// Stand-in for the TTLock SDK's lock client, backed by an in-memory set of locks (LOCKS: one unbound
// lock by default; tests may add, change or clear them, and set bleEnabled). A scan reports every lock
// each second until it is stopped; initLock binds an unbound one and returns its lock data, a string the
// other calls take back (a reset makes it stale: KEY_INVALID). One request at a time; answers come on the
// main thread.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.GetBatteryLevelCallback;
import com.ttlock.bl.sdk.callback.GetRemoteUnlockStateCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.callback.SetRemoteUnlockSwitchCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.HotelData;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TTLockClient {
    public static final int UNLOCK = 3, LOCK = 6;

    /** A simulated lock. keyId 0 means unbound (setting mode). */
    public static class SimLock {
        public final String mac;
        public String name;
        public int rssi = -60, battery = 80, keyId;
        public boolean locked = true, remoteUnlock;
        public HotelData hotelData;
        public final List<Long> cards = new ArrayList<>();
        public long nextCardNo = 3_000_000_001L;

        public SimLock(String mac, String name) {
            this.mac = mac;
            this.name = name;
        }

        public ExtendedBluetoothDevice device() {
            return new ExtendedBluetoothDevice(mac, name, rssi, keyId == 0);
        }
    }

    public static final List<SimLock> LOCKS = new ArrayList<>();
    public static boolean bleEnabled = true;
    private static final TTLockClient DEFAULT = new TTLockClient();
    private static int nextKey = 1;

    static {
        LOCKS.add(new SimLock("C1:7E:0A:11:22:33", "S202_112233"));
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean busy;
    private Runnable scan;

    public static TTLockClient getDefault() { return DEFAULT; }

    /**
     * The context is ignored and the bleEnabled flag is returned, where the real client asks the
     * device's Bluetooth adapter.
     */
    public boolean isBLEEnabled(Context context) { return bleEnabled; }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    /**
     * This body is empty, where the real client starts its Bluetooth service here; nothing needs
     * preparing before the calls below.
     */
    public void prepareBTService(Context context) {}

    public void stopBTService() {
        stopScanLock();
    }

    public void startScanLock(ScanLockCallback cb) {
        if (!bleEnabled) { main.post(() -> cb.onFail(LockError.BLE_SERVER_NOT_INIT)); return; }
        stopScanLock();
        // No Bluetooth scan runs: each second every entry of LOCKS is reported, whatever its
        // state.
        scan = everySecond(main, () -> { for (SimLock l : new ArrayList<>(LOCKS)) cb.onScanLockSuccess(l.device()); });
    }

    public void stopScanLock() {
        main.removeCallbacks(scan);
    }

    /** The stand-ins' scans: runs report on main now and each second after, until main.removeCallbacks(the runnable returned). */
    public static Runnable everySecond(Handler main, Runnable report) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                main.postDelayed(this, 1000);
                report.run();
            }
        };
        main.post(r);
        return r;
    }

    public void initLock(ExtendedBluetoothDevice device, InitLockCallback cb) {
        run(null, device.getAddress(), cb::onFail, l -> {
            if (l.keyId != 0) return LockError.LOCK_IS_IN_NO_SETTING_MODE;
            l.keyId = nextKey++;
            l.hotelData = device.getHotelData();
            String data = lockData(l);
            return (Runnable) () -> cb.onInitLockSuccess(data);
        });
    }

    public void getRemoteUnlockSwitchState(String lockData, GetRemoteUnlockStateCallback cb) {
        run(lockData, null, cb::onFail, l -> {
            boolean on = l.remoteUnlock;
            return (Runnable) () -> cb.onGetRemoteUnlockSwitchStateSuccess(on);
        });
    }

    public void setRemoteUnlockSwitchState(boolean enabled, String lockData, SetRemoteUnlockSwitchCallback cb) {
        run(lockData, null, cb::onFail, l -> {
            l.remoteUnlock = enabled;
            String data = lockData(l);
            return (Runnable) () -> cb.onSetRemoteUnlockSwitchSuccess(data);
        });
    }

    /** action: 3 unlock, 6 lock. */
    public void controlLock(int action, String lockData, ControlLockCallback cb) {
        run(lockData, null, cb::onFail, l -> {
            if (action != UNLOCK && action != LOCK) return LockError.DATA_FORMAT_ERROR;
            l.locked = action == LOCK;
            ControlLockResult r = new ControlLockResult(action, l.battery, System.currentTimeMillis());
            return (Runnable) () -> cb.onControlLockSuccess(r);
        });
    }

    public void resetLock(String lockData, ResetLockCallback cb) {
        run(lockData, null, cb::onFail, l -> {
            l.keyId = 0;
            l.remoteUnlock = false;
            l.hotelData = null;
            l.cards.clear();
            return (Runnable) cb::onResetLockSuccess;
        });
    }

    public void getBatteryLevel(String lockData, GetBatteryLevelCallback cb) {
        run(lockData, null, cb::onFail, l -> {
            int level = l.battery;
            return (Runnable) () -> cb.onGetBatteryLevelSuccess(level);
        });
    }

    /** Adds the next card held to the lock; 0/0 is permanent, otherwise end must follow start (ms). */
    public void addICCard(long startDate, long endDate, String lockData, AddICCardCallback cb) {
        run(lockData, null, cb::onFail, l -> {
            if ((startDate != 0 || endDate != 0) && endDate <= startDate) return LockError.DATA_FORMAT_ERROR;
            long card = l.nextCardNo++;
            l.cards.add(card);
            main.post(cb::onEnterAddMode);
            return (Runnable) () -> cb.onAddICCardSuccess(card);
        });
    }

    /**
     * Lock data here is plain text (ttlock|mac|keyId|remote flag), where the real SDK returns an
     * opaque encrypted string; run() parses this exact layout back, so both must change together.
     */
    private static String lockData(SimLock l) {
        return "ttlock|" + l.mac + "|" + l.keyId + "|" + (l.remoteUnlock ? 1 : 0);
    }

    /** Finds the lock (by lock data, or by mac), applies op (a LockError or the success Runnable) and answers. */
    private void run(String lockData, String mac, Consumer<LockError> fail, java.util.function.Function<SimLock, Object> op) {
        if (busy) { main.post(() -> fail.accept(LockError.LOCK_IS_BUSY)); return; }
        Object out;
        String[] p = lockData == null ? null : lockData.split("\\|");
        int key = -1;
        if (p != null && p.length == 4 && p[0].equals("ttlock") && p[2].matches("\\d+")) key = Integer.parseInt(p[2]);
        if (!bleEnabled) out = LockError.BLE_SERVER_NOT_INIT;
        else if (mac == null && key < 0) out = LockError.DATA_FORMAT_ERROR;
        else {
            String m = mac != null ? mac : p[1];
            SimLock lock = null;
            for (SimLock l : LOCKS) if (l.mac.equals(m)) lock = l;
            if (lock == null) out = LockError.LOCK_CONNECT_FAIL;
            else if (mac == null && (lock.keyId == 0 || key != lock.keyId)) out = LockError.KEY_INVALID;
            else out = op.apply(lock);
        }
        busy = true;
        main.post(() -> {
            busy = false;
            if (out instanceof LockError) fail.accept((LockError) out); else ((Runnable) out).run();
        });
    }
}
