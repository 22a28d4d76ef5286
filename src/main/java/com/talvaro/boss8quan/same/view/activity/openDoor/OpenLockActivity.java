/*
 * Drives a single lock screen. site_id and lock_id from the intent select the lock, and its
 * details load when the view is built and on every restart. The reply sets the name, battery bar,
 * binding text and, for a café, the fee mode. Taps and long presses on the open button unlock or
 * lock the door over Bluetooth with the loaded lock_data, while the online button sends server
 * requests whose replies appear in a dialog. The battery and card icons open PowerActivity and
 * AutoAddCardFirstActivity with that data, and the menu opens LockDetailsActivity.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.HotelLockDetailsBean;
import com.talvaro.boss8quan.same.bean.openDoor.LockDetailsBean;
import com.talvaro.boss8quan.same.bean.openDoor.OnLineResultBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one lock and controls it over Bluetooth through TTLockClient or through server requests 89
 * and 90. The venue decides which details request runs (141 or 88) and which bean supplies
 * lock_data.
 */
public class OpenLockActivity extends HttpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.app_open_lock;
    }

    @Override
    protected void initView() {
        setTitleText("门锁");
        // The online-open and add-card icons are shown only for a café.
        iv_open_online.setVisibility(AppContext.getInstance().isHotel() ? View.GONE : View.VISIBLE);
        iv_add_ic_card.setVisibility(AppContext.getInstance().isHotel() ? View.GONE : View.VISIBLE);

        //初始化蓝牙服务
        TTLockClient.getDefault().prepareBTService(getApplicationContext());
        // loadLockDetails reads siteId and lockId, so onIntentReceived must already have filled
        // them. The Bluetooth service prepared just above is released in onDestroy.
        loadLockDetails();
    }

    /**
     * Both come from the intent, go into every request and are forwarded to each activity started
     * here; either is null if its extra was missing.
     */
    private String lockId;
    private String siteId;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart shows fresh battery and binding values after returning from a
        // screen started here.
        loadLockDetails();
    }

    /**
     * Only the bean matching the venue at load time gets filled; the other stays null.
     */
    private HotelLockDetailsBean hotelLockDetails;
    private LockDetailsBean lockDetails;

    @Override
    public void onRequestSuccess(BaseBean bean, int num, ListMethod method) {
        switch (num) {
            case 141: {
                // A reply without data stores null here and clears any bean from an earlier load,
                // so the taps that need details do nothing until a later load succeeds.
                hotelLockDetails = BaseBean.getData(bean, HotelLockDetailsBean.class);
                if (hotelLockDetails == null) {
                    return;
                }
                tv_name.setText(hotelLockDetails.lock_name);
                tv_progress.setText(hotelLockDetails.lock_electricity + "%");
                // For example, fang_name 101, lou_name A and ceng_name 3 give 绑定房间：101【A-3层】.
                tv_info.setText("绑定房间：" + hotelLockDetails.fang_name + "【" + hotelLockDetails.lou_name + "-" + hotelLockDetails.ceng_name + "层】");
                // tv_fee is hidden here and shown again in the café case, so the fee line appears
                // only for a café.
                tv_fee.setVisibility(View.GONE);
                // showElectric uses this value to choose between the empty flag and the coloured
                // bar.
                showElectric(hotelLockDetails.lock_electricity);
            }
            break;
            case 88: {
                lockDetails = BaseBean.getData(bean, LockDetailsBean.class);
                if (lockDetails == null) {
                    return;
                }
                tv_name.setText(lockDetails.lock_name);
                tv_progress.setText(lockDetails.electric + "%");
                tv_info.setText("绑定包间：" + lockDetails.box_name);
                tv_fee.setText("收费模式：" + lockDetails.mode_name);
                tv_fee.setVisibility(View.VISIBLE);
                showElectric(lockDetails.electric);
            }
            break;
            case 89:
            // The open and close requests share one handler: the server's title and content are
            // shown in a dialog, and nothing is shown if the reply has no data.
            case 90: {
                OnLineResultBean resultBean = BaseBean.getData(bean, OnLineResultBean.class);
                if (resultBean != null) {
                    new MessageDialog(getHostActivity(), resultBean.title, resultBean.content, "我知道了", null, "", false, null, false).show();
                }

            }
            break;
        }
    }

    @Override
    public void onRequestError(boolean hasResult, BaseBean bean, int num, ListMethod method) {
        // This override closes the screen only when the details load fails, since without details
        // none of the lock actions can run.
        super.onRequestError(hasResult, bean, num, method);
        switch (num) {
            case 141:
            case 88:
                finish();
                break;
        }
    }

    /**
     * The request code follows the venue: 141 for a hotel, 88 for a café. onRequestSuccess
     * handles each case.
     */
    private void loadLockDetails() {
        // The two branches build the same map and differ only in request code.
        if (AppContext.getInstance().isHotel()) {
            Map<String, String> map = new HashMap<>();
            map.put("site_id", siteId);
            map.put("lock_id", lockId);
            requestWithMap(map, 141, ListMethod.FIRST, true);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("site_id", siteId);
            map.put("lock_id", lockId);
            requestWithMap(map, 88, ListMethod.FIRST, true);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        lockId = intent.getStringExtra("lock_id");
    }


    @BindView(R.id.iv_add_ic_card)
    ImageView iv_add_ic_card;
    @BindView(R.id.iv_open_online)
    ImageView iv_open_online;

    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_fee)
    TextView tv_fee;


    @OnClick({R.id.iv_open, R.id.iv_open_online, R.id.fl_progress, R.id.tv_progress, R.id.iv_add_ic_card})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_open://点击开锁
                // Both checks read the venue, so at most one branch runs. A tap before the
                // matching details have loaded does nothing.
                if (AppContext.getInstance().isHotel() && hotelLockDetails != null) {
                    unlockDoor(hotelLockDetails.lock_data);
                }
                if (!AppContext.getInstance().isHotel() && lockDetails != null) {
                    unlockDoor(lockDetails.lock_data);
                }
                break;
            case R.id.iv_open_online://远程开锁
                requestOpenOnline();
                break;
            case R.id.tv_progress:
            case R.id.fl_progress:
                // The ternary checks the bean for the current venue, and the extras below read
                // that same bean, so no null is dereferenced; with nothing loaded, the tap does
                // nothing.
                if (AppContext.getInstance().isHotel() ? hotelLockDetails == null : lockDetails == null) {
                    break;
                }
                // PowerActivity gets the battery value and lock_data of the loaded bean together
                // with the two ids.
                startActivity(new Intent(getHostActivity(), PowerActivity.class).putExtra("lock_id", lockId).putExtra("site_id", siteId)
                        .putExtra("electric", AppContext.getInstance().isHotel() ? hotelLockDetails.lock_electricity : lockDetails.electric)
                        .putExtra("LOCK_DATA", (AppContext.getInstance().isHotel() ? hotelLockDetails.lock_data : lockDetails.lock_data)));
                break;
            case R.id.iv_add_ic_card:
                if (AppContext.getInstance().isHotel() ? hotelLockDetails == null : lockDetails == null) {
                    break;
                }
                // Besides the ids, this forwards lock_data and the lock's mac. initView hides the
                // icon for a hotel, yet the hotel branch is still handled here.
                startActivity(new Intent(getHostActivity(), AutoAddCardFirstActivity.class).putExtra("site_id", siteId)
                        .putExtra("lock_id", lockId)
                        .putExtra("LOCK_DATA", AppContext.getInstance().isHotel() ? hotelLockDetails.lock_data : lockDetails.lock_data)
                        .putExtra("LOCK_MAC", AppContext.getInstance().isHotel() ? hotelLockDetails.mac : lockDetails.mac)
                );
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jia, menu);
        return super.onCreateOptionsMenu(menu);
    }


    //远程开锁
    private void requestOpenOnline() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("lock_id", lockId);
        requestWithMap(map, 89, ListMethod.FIRST, true);
    }

    //长按远程开锁按钮时发出的请求
    private void requestCloseOnline() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("lock_id", lockId);
        requestWithMap(map, 90, ListMethod.FIRST, true);
    }

    @OnLongClick({R.id.iv_open, R.id.iv_open_online})
    public boolean onLongClick(View view) {
        // Always true, so a long press is consumed and the same press does not also fire onClick.
        boolean consumed = true;
        switch (view.getId()) {
            case R.id.iv_open://长按关锁
                // The long press uses the same venue gating as the tap: it locks with the loaded
                // lock_data, and it does nothing before the details load.
                if (AppContext.getInstance().isHotel() && hotelLockDetails != null) {
                    lockDoor(hotelLockDetails.lock_data);
                }
                if (!AppContext.getInstance().isHotel() && lockDetails != null) {
                    lockDoor(lockDetails.lock_data);
                }
                break;
            case R.id.iv_open_online:
                requestCloseOnline();
                break;
        }
        return consumed;
    }

    //开锁
    private void unlockDoor(String data) {
        // With Bluetooth off, the method only asks to turn it on and returns, so the user has to
        // tap again once it is enabled.
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            TTLockClient.getDefault().requestBleEnable(this);
            return;
        }
        // The loading indicator stays until one of the two callbacks hides it.
        showLoading("");
        // The first argument selects the lock action; it is 3 here and 6 in lockDoor, which
        // otherwise makes the same call.
        TTLockClient.getDefault().controlLock(3, data, new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(ControlLockResult controlLockRes) {
                // hideLoading runs on success and on failure, before the dialog is shown.
                hideLoading();
                ToastUtil.showMessage("已开锁");
                // The dialog text stamps the current time as month/day hour:minute.
                new MessageDialog(getHostActivity(), false, "已开锁", "开锁:" + DateUtils.getInstance().formatNow("MM/dd HH:mm"), "确定", new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, false).show();
                // The unlock log (request 109) is reported only for a café.
                if (!AppContext.getInstance().isHotel()) {
                    reportUnlockLog();
                }
            }

            @Override
            public void onFail(LockError error) {
                // Failure shows a fixed hint dialog; the LockError is not read.
                hideLoading();
                new MessageDialog(getHostActivity(), false, "开锁失败", "请确认门锁是否在附近，或检查门锁电亮是否充足、或重启手机蓝牙再试！", "确定", new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, false).show();
            }
        });
    }

    /**
     * The reply to 109 has no case in onRequestSuccess, so it has no effect on the screen.
     */
    private void reportUnlockLog() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("lock_id", lockId);
        requestWithMap(map, 109, ListMethod.FIRST, true);
    }

    // 上锁
    private void lockDoor(String data) {
        // Mirrors unlockDoor with the other action code, but on success it shows no toast and
        // reports no log.
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            TTLockClient.getDefault().requestBleEnable(this);
            return;
        }
        showLoading("");
        TTLockClient.getDefault().controlLock(6, data, new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(ControlLockResult controlLockRes) {
                hideLoading();
                new MessageDialog(getHostActivity(), false, "已闭锁", "闭锁:" + DateUtils.getInstance().formatNow("MM/dd HH:mm"), "确定", new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, false).show();
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                new MessageDialog(getHostActivity(), false, "闭锁失败", "请确认门锁是否在附近，或检查门锁电亮是否充足、或重启手机蓝牙再试！", "确定", new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, false).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the manager item starts a screen; every item still goes on to the superclass.
        if (id == R.id.menu_item_manager) {
            startActivity(new Intent(getHostActivity(), LockDetailsActivity.class).putExtra("lock_id", lockId).putExtra("site_id", siteId));
        }

        return super.onOptionsItemSelected(item);
    }

    private void showElectric(int lockElectricity) {
        // A reading of zero or below shows the flag and hides the bar; 1 to 30 uses
        // progress_horizontal2, and anything above 30 uses progress_horizontal1. For example, 25
        // sets the bar to 25 with progress_horizontal2, while 0 shows only the flag and the text
        // 0%.
        if (lockElectricity <= 0) {
            iv_flag.setVisibility(View.VISIBLE);
            progress1.setVisibility(View.GONE);
        } else {
            if (lockElectricity <= 30) {
                iv_flag.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);
                progress1.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal2));
            } else {
                iv_flag.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);
                progress1.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal1));
            }
            // The bar value is set only while the bar is visible, so after a zero reading it keeps
            // its previous progress while hidden.
            progress1.setProgress(lockElectricity);
        }
        // Sets the same percentage text onRequestSuccess already wrote, so this method alone keeps the
        // label in step with the bar.
        tv_progress.setText(lockElectricity + "%");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with prepareBTService in initView, so each created screen releases the service
        // when it is destroyed.
        TTLockClient.getDefault().stopBTService();
    }
}
