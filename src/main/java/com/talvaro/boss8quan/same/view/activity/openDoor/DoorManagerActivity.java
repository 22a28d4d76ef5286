/*
 * Shows one site's door-access hub, with counts of locks, gateways and cards plus four entries
 * that open sub-screens. The site_id from the launching intent is kept in siteId, sent with
 * request 107 by loadCounts, and forwarded as an extra to every sub-screen. Counts load in
 * initView and again in onRestart, so numbers changed in a sub-screen show up on return.
 * onRequestSuccess writes the three counts into their labels with unit suffixes.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.DoorInfoBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class DoorManagerActivity extends HttpActivity {

    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.tv_lock_num)
    TextView tv_lock_num;
    @BindView(R.id.tv_wang)
    TextView tv_wang;
    @BindView(R.id.tv_wang_num)
    TextView tv_wang_num;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_record_num)
    TextView tv_record_num;
    /**
     * Set from the intent. The same value goes into the count request and into each sub-screen
     * launch.
     */
    String siteId;

    @Override
    public void onRequestSuccess(BaseBean bean, int result, ListMethod method) {
        // The result code is not checked, so any successful reply is parsed as door info. Request
        // 107 is the only one this screen sends.
        DoorInfoBean beans = BaseBean.getData(bean, DoorInfoBean.class);
        // A null parse leaves the labels showing their previous text.
        if (beans != null) {
            // Each count is shown with its unit suffix; for example, lock_nums 3 becomes "3把".
            tv_lock_num.setText(beans.lock_nums + "把");
            tv_wang_num.setText(beans.gateway_nums + "个");
            tv_card_num.setText(beans.card_nums + "张");
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @OnClick({R.id.tv_lock, R.id.tv_wang, R.id.tv_card, R.id.tv_record})
    public void onClick(View view) {
        Intent target;
        switch (view.getId()) {
            case R.id.tv_lock:
                target = new Intent(this, LockManagerActivity.class);
                break;
            case R.id.tv_wang:
                target = new Intent(this, WangManagerActivity.class);
                break;
            case R.id.tv_card:
                target = new Intent(this, CardManagerActivity.class);
                break;
            case R.id.tv_record:
                target = new Intent(this, RecordActivity.class);
                break;
            // An unknown view id starts nothing.
            default:
                return;
        }
        // Every sub-screen receives the same site_id this screen was opened with.
        startActivity(target.putExtra("site_id", siteId));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after coming back from a sub-screen, where locks, gateways or cards may have
        // been added or removed.
        loadCounts();
    }

    @Override
    protected void initView() {
        setTitleText("门禁管理");
        loadCounts();
    }

    /**
     * Sends request 107 with site_id. The reply is handled in onRequestSuccess, which fills the
     * counts.
     */
    private void loadCounts() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        requestWithMap(params, 107, ListMethod.FIRST, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_manager;
    }
}
