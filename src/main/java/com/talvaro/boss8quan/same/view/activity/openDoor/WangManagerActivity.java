/*
 * Lists a site's gateways and leads to adding one or opening one's details. The list loads in
 * initView and again in onRestart, so it refreshes whenever the user returns from the add flow or
 * the details screen, including after a rename or delete there. Tapping an item passes that
 * gateway object and the site id to WangDetailsActivity.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.doorlock.GatewayAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.GetWangBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * [描述]:网关管理
 */
public class WangManagerActivity extends HttpActivity {
    private String siteId;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created in initView; initListener uses it, so it relies on initView running first.
     */
    GatewayAdapter gatewayAdapter;//网关列表

    /**
     * Requests the gateway list: code 185 for a hotel, else 91.
     */
    private void loadGateways() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        requestWithMap(map,
                AppContext.getInstance().isHotel() ? 185 : 91,
                ListMethod.FIRST,
                true
        );
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int request, ListMethod method) {
        switch (request) {
            case 91:// 网关列表
            case 185:
                // A null parse leaves the list and the count unchanged.
                GetWangBean data = BaseBean.getData(baseBean, GetWangBean.class);
                if (data == null) {
                    break;
                }
                gatewayAdapter.setData(data.gateway_list);
                // The count comes from gateway_count in the reply, not from the list size; 2 gives
                // "当前网关（2）".
                tv_num.setText("当前网关（" + data.gateway_count + "）");
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent data) {
        super.onIntentReceived(data);
        siteId = data.getStringExtra("site_id");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_manager;
    }

    @OnClick({R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // The add flow's last screen finishes the earlier add screens and itself, which
                // brings the user back here.
                startActivity(new Intent(this, AddWangFirstActivity.class).putExtra("site_id", siteId));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on every return, because screens started from here can add, rename or delete
        // gateways.
        loadGateways();
    }

    @Override
    protected void initListener() {
        super.initListener();

        gatewayAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                // The item goes in the "data" extra, which WangDetailsActivity reads with
                // getSerializableExtra; site_id goes along for its requests.
                Intent intent = new Intent(WangManagerActivity.this, WangDetailsActivity.class)
                        .putExtra("data", gatewayAdapter.getItem(position))
                        .putExtra("site_id", siteId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("网关管理");
        gatewayAdapter = new GatewayAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(gatewayAdapter);
        // The first load, after the adapter is attached.
        loadGateways();
    }
}
