/*
 * Lists the locks linked to one gateway, with a first load and pull-to-refresh. refreshDelegate is
 * created in initSwipeBack and holds the swipe layout, the recycler and the empty-state page;
 * initListener and initView dereference it, so they depend on initSwipeBack having run first. For
 * both request codes, success feeds the adapter, errors hand the BaseBean to the delegate, and
 * finish stops the refresh spinner.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.doorlock.WangLockAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.WangLockBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [描述]:网关关联的锁列表
 */
public class WangLockActivity extends HttpActivity {
    private RefreshPageDelegate refreshDelegate;
    private WangLockAdapter lockAdapter;
    private String siteId;
    /**
     * Sent unchanged as the gateway_id field.
     */
    private String gatewayId;//当前网关id


    /**
     * Shows the loading indicator only for FIRST: initView passes FIRST and gets true, while
     * pull-to-refresh passes REFURBISH and relies on the swipe spinner. Code 190 for a hotel, else
     * 96.
     */
    private void loadLocks(ListMethod direction) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("gateway_id", gatewayId);
        requestWithMap(map,
                AppContext.getInstance().isHotel() ? 190 : 96,
                direction,
                direction == ListMethod.FIRST ? true : false
        );
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int request, ListMethod method) {
        switch (request) {
            case 96:
            case 190:
                // A TypeToken is used so the list's element type survives parsing.
                List<WangLockBean> wangLockBeans = BaseBean.getData(baseBean, new TypeToken<List<WangLockBean>>() {});
                refreshDelegate.setData(lockAdapter, wangLockBeans);
                // Re-applies the same empty-lock text and image set in initSwipeBack after each
                // load.
                refreshDelegate.getPage().showState("暂未连接任何锁", R.drawable.door_ic_empty_lock);
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean loading, int requestCode, ListMethod method) {
        super.onRequestFinish(loading, requestCode, method);

        switch (requestCode) {
            case 96:
            case 190:
                // Clears the swipe spinner that pull-to-refresh started; other request codes leave
                // it alone.
                refreshDelegate.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean baseBean, int requestCode, ListMethod method) {
        super.onRequestError(success, baseBean, requestCode, method);
        switch (requestCode) {
            case 96:
            case 190:
                // On failure the delegate gets the raw BaseBean instead of a parsed list.
                refreshDelegate.showData(baseBean);
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent data) {
        super.onIntentReceived(data);
        siteId = data.getStringExtra("site_id");
        gatewayId = data.getStringExtra("gateway_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_lock;
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // Created here rather than in initView because initListener also uses it.
        refreshDelegate = new RefreshPageDelegate();
        refreshDelegate.initView(this);
        refreshDelegate.getPage().showState("暂未连接任何锁", R.drawable.door_ic_empty_lock);

    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole list with REFURBISH.
                loadLocks(ListMethod.REFURBISH);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("关联的锁");
        RecyclerView rv = refreshDelegate.getRecyclerView();
        lockAdapter = new WangLockAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(lockAdapter);
        // The first load happens after the adapter is attached, so the reply has a target.
        loadLocks(ListMethod.FIRST);

    }

}
