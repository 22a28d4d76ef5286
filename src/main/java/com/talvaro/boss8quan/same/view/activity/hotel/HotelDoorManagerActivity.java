/*
 * Shows the number of locks and gateways for the site taken from the "site_id" extra, and opens
 * the lock or gateway management screen for that site. The counts are requested with type 192 in
 * initView and again in onRestart, so returning from a child screen refreshes them. Both child
 * screens receive the same site_id.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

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
import com.talvaro.boss8quan.same.view.activity.openDoor.WangManagerActivity;

import java.util.HashMap;
import java.util.Map;

public class HotelDoorManagerActivity extends HttpActivity {

    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.tv_lock_num)
    TextView tv_lock_num;
    @BindView(R.id.tv_wang)
    TextView tv_wang;
    @BindView(R.id.tv_wang_num)
    TextView tv_wang_num;


    /**
     * Has no default. It stays null unless the "site_id" extra is set.
     */
    String siteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_door_manager;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        loadCounts();
    }

    private void loadCounts() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        requestWithMap(params, 192, ListMethod.FIRST, true);
    }


    @Override
    protected void initView() {
        setTitleText("门禁管理");
        loadCounts();
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestType, ListMethod listMethod) {
        DoorInfoBean bean = BaseBean.getData(baseBean, DoorInfoBean.class);
        // If the bean is null, the previously shown counts are kept.
        if (bean != null) {
            tv_lock_num.setText(bean.lock_nums + "把");
            tv_wang_num.setText(bean.gateway_nums + "个");
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @OnClick({R.id.tv_lock, R.id.tv_wang,R.id.tv_count, R.id.tv_day})
    public void onClick(View view) {
        Intent intent;
        // tv_count and tv_day are wired to this handler but have no action.
        switch (view.getId()) {
            case R.id.tv_count:
                break;
            case R.id.tv_day:
                break;
            case R.id.tv_lock:
                intent = new Intent(getHostActivity(), HotelLockManagerActivity.class);
                startActivity(intent.putExtra("site_id", siteId));
                break;
            case R.id.tv_wang:
                intent = new Intent(getHostActivity(), WangManagerActivity.class);
                startActivity(intent.putExtra("site_id", siteId));
                break;
            default:
                return;
        }

    }
}
