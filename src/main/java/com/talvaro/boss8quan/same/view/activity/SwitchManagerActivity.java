/*
 * Lists the online-payment switches of one site and lets the user flip each one. initData requests
 * the list (34) for the site id from the intent, a swipe refresh repeats it, and an empty reply
 * shows the empty view. Tapping a row's switch stores the row position and the opposite status in
 * shared fields, then sends request 48 with the switch's type. The reply handler applies that
 * stored status to the stored row. Loading, refresh and error states go through the
 * RefreshPageDelegate only for the list request.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.OnlinePaySwitchAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.OnlinePaySwitchBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchManagerActivity extends HttpActivity {

    private RefreshPageDelegate listDelegate;
    OnlinePaySwitchAdapter switchAdapter;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private String siteId;

    private void loadSwitches() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        request(34, params, ListMethod.FIRST, true);
    }

    /**
     * Shared between the tap and request 48's reply: the status asked for and the row it belongs
     * to. A second tap before the reply overwrites both.
     */
    String targetStatus;
    int selectedPosition = -1;

    private void updateSwitchStatus(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        // The switch's own type code tells the server which switch to set; the row position is not
        // sent.
        params.put("type", String.valueOf(type));
        params.put("status", targetStatus);
        request(48, params, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int requestID, ListMethod listMethod, boolean success, String message) {
        super.onRequestStart(requestID, listMethod, success, message);
        switch (requestID) {
            case 34:        // 开关列表
                // Request 48 never touches the loading or refresh state; only the list request
                // does.
                listDelegate.showLoadingMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestID, ListMethod listMethod) {
        switch (requestID) {
            case 34:        // 开关列表
                List<OnlinePaySwitchBean> beans = BaseBean.getData(bean, new TypeToken<List<OnlinePaySwitchBean>>() {});
                listDelegate.setData(switchAdapter, beans);
                // The empty view shows for a reply with no switches and hides otherwise.
                ll_empty.setVisibility(CollectionUtils.size(beans) == 0 ? View.VISIBLE : View.GONE);
                break;
            case 48:        // 切换开关状态
                try {
                    String data = bean.data;
                    // The data must parse as a JSON object before the row changes: a JSONException
                    // here skips the status update as well as the tip.
                    JSONObject jsonObject = new JSONObject(data);
                    // Applies the status sent with the request, not one read from the reply.
                    switchAdapter.getItem(selectedPosition).setStatus(targetStatus);
                    switchAdapter.notifyDataSetChanged();
                    if(!TextUtils.isEmpty(jsonObject.optString("tip"))) {
                        MessageDialog messageDialog = new MessageDialog(getActivity(), false, "",
                                jsonObject.optString("tip"), "我知道了", null);
                        messageDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean appear, int requestID, ListMethod listMethod) {
        super.onRequestFinish(appear, requestID, listMethod);
        switch (requestID) {
            case 34:        // 开关列表
                listDelegate.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRequestError(boolean appear, BaseBean bean, int requestID, ListMethod listMethod) {
        super.onRequestError(appear, bean, requestID, listMethod);
        switch (requestID) {
            case 34:        // 开关列表
                // Only the list request shows its error in the list; a failed switch update leaves
                // the row unchanged and gets just the base class handling.
                listDelegate.showData(bean);
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // Every request on this screen sends this id as site_id.
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        // The delegate created here is used by initView, initListener and the list callbacks.
        listDelegate = new RefreshPageDelegate();
        return R.layout.act_switch_manager;
    }

    @Override
    public void initData() {
        super.initData();
        loadSwitches();
    }

    @Override
    protected void initListener() {
        super.initListener();
        switchAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_switch:
                        selectedPosition = position;
                        OnlinePaySwitchBean switchBean = switchAdapter.getItem(position);
                        // Status "1" flips to "0"; any other value, "0" included, flips to "1".
                        targetStatus = switchBean.getStatus().equals("1") ? "0" : "1";
                        updateSwitchStatus(switchBean.getType());
                        break;
                }
            }
        });
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSwitches();
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("在线支付开关");
        listDelegate.initView(this);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        // The cast holds only while the RecyclerView sits in a FrameLayout; the top margin is then
        // set to 20 dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.topMargin = (int) DensityUtil.dp(20.0F);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        switchAdapter = new OnlinePaySwitchAdapter();
        recyclerView.setAdapter(switchAdapter);
    }
}
