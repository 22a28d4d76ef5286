/*
 * Shows expense details for the site and timestamp passed in the launching intent. A summary
 * request (198) fills the date and cost, and on success it chains to the list request (199), whose
 * rows go through RefreshPageDelegate into ConsumeListAdapter. Both requests send the same
 * grouping and sort state. The buttons and the sort toggle change that state and reload only the
 * list. A pull-to-refresh starts again from the summary. The delegate is created in getLayoutId
 * because initView and initListener both dereference it.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.ConsumeListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.ExpendDetailsBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpendDetailsActivity extends HttpActivity {
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_rate)
    TextView tv_rate;

    /**
     * Set from the intent in onIntentReceived and sent unchanged as site_id with both requests.
     */
    private String siteId;
    /**
     * If the intent has no timestamp this stays 0, and both requests then send an empty timestamp
     * string.
     */
    private long timestamp;
    /**
     * Sent as group_type: true sends "1" (area), false sends "2" (machine).
     */
    private boolean groupByArea = true;
    /**
     * Alternates between "desc" and "asc" each time the sort area is tapped, starting from "desc".
     */
    private String sortOrder = "desc";
    private RefreshPageDelegate listDelegate;
    /**
     * Assigned in initView. onRequestSuccess updates its grouping mode before giving it each new
     * list.
     */
    ConsumeListAdapter adapter;

    /**
     * Each branch changes only one request parameter. The shared requestList call then reloads the
     * list, and the summary fields keep their values.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.fl_time_on_board_flag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                tv_info_title.setText("区域名称");
                // Disabling the button for the current mode blocks a repeat tap on that mode, so
                // it cannot trigger an identical reload.
                btn1.setEnabled(false);
                btn2.setEnabled(true);
                groupByArea = true;
                break;
            case R.id.btn2:
                tv_info_title.setText("机器名称");
                btn1.setEnabled(true);
                btn2.setEnabled(false);
                groupByArea = false;
                break;

            // toggles the sort order of the rate column
            case R.id.fl_time_on_board_flag:
                // For example, the first tap turns "desc" into "asc" and sets the ascending icon.
                // A second tap goes back to "desc" and sets the other drawable.
                if (sortOrder.equals("desc")) {
                    sortOrder = "asc";
                    tv_rate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sort_asc, 0);
                } else {
                    sortOrder = "desc";
                    tv_rate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.hotel2_hint_no_pay, 0);
                }
                break;
        }
        // This runs for all three buttons, and it always uses FIRST, so the list loads as a first
        // load and not as a refresh.
        requestList(ListMethod.FIRST);
    }

    @Override
    protected int getLayoutId() {
        // initView and initListener both call into listDelegate, so it must exist before either of
        // them runs.
        listDelegate = new RefreshPageDelegate();
        return R.layout.activity_expend_details;
    }

    @Override
    protected void initView() {
        setTitleText("消费详情");
        listDelegate.initView(this);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is assigned in the same expression so that onRequestSuccess can reach
        // it later.
        recyclerView.setAdapter(adapter = new ConsumeListAdapter(true));
        // Only the summary is requested here. The list follows from the summary's success handler,
        // so if the summary fails, no list is loaded.
        requestSummary(ListMethod.FIRST);
    }

    /*********************************************
     * 网络操作
     ************************************************/
    private void requestSummary(ListMethod listMethod) {
        // For example, after tapping btn2 and the sort toggle once with no timestamp, the map
        // holds sort=asc, group_type=2, timestamp="" and the intent's site_id.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sort", sortOrder);
        hashMap.put("site_id", siteId);
        hashMap.put("timestamp", timestamp > 0 ? String.valueOf(timestamp) : "");
        hashMap.put("group_type", groupByArea ? "1" : "2");
        // The last argument is true only for a first load and false for a refresh.
        request(198, hashMap, listMethod, listMethod == ListMethod.FIRST ? true : false);
    }

    /**
     * This builds the same parameter map as requestSummary, and only the request code 199 differs,
     * so any change to the parameters must be made in both methods.
     */
    private void requestConsumeList(ListMethod listMethod) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sort", sortOrder);
        hashMap.put("site_id", siteId);
        hashMap.put("timestamp", timestamp > 0 ? String.valueOf(timestamp) : "");
        hashMap.put("group_type", groupByArea ? "1" : "2");
        request(199, hashMap, listMethod, listMethod == ListMethod.FIRST ? true : false);
    }

    /**
     * Single entry point for list reloads, used by the click handler and by the summary's success
     * handler.
     */
    private void requestList(ListMethod listMethod) {
        requestConsumeList(listMethod);
    }

    @Override
    public void onRequestStart(int i, ListMethod listMethod, boolean z, String str) {
        super.onRequestStart(i, listMethod, z, str);
        // Both requests feed one screen, so either one shows the delegate's loading state when it
        // starts.
        if (i == 198 || i == 199) {
            listDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestFinish(boolean z, int i, ListMethod listMethod) {
        super.onRequestFinish(z, i, listMethod);
        // Either request stops the spinner, so a failed summary request does not leave it
        // running.
        if (i == 198 || i == 199) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean z, BaseBean baseBean, int i, ListMethod listMethod) {
        super.onRequestError(z, baseBean, i, listMethod);
        // Only a failed list request hands the error to the delegate. A failed summary only ends
        // the spinner through onRequestFinish and never requests the list.
        if (i == 199) {
            listDelegate.showData(baseBean);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int i, ListMethod listMethod) {
        if (i == 198) {
            try {
                // optString returns an empty string for a missing key. Malformed data is only
                // logged, and the code still continues to the list request below.
                JSONObject jsonObject = new JSONObject(baseBean.data);
                tv_date.setText(jsonObject.optString("date"));
                tv_cost.setText(jsonObject.optString("cost_amount"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The incoming listMethod is passed on, so a refresh of the summary leads to a refresh
            // of the list as well.
            requestList(listMethod);
        } else if (i == 199) {
            ExpendDetailsBean data = BaseBean.getData(baseBean, ExpendDetailsBean.class);
            // The grouping mode is set before the rows arrive, so the adapter has the mode that
            // was sent with this request.
            adapter.setGroupByArea(groupByArea);
            if (data != null) {
                listDelegate.setData(adapter, data.getConsume_list());
            } else {
                // A response that decodes to null still reaches the delegate, with a null list in
                // place of rows.
                listDelegate.setData(adapter, null);
            }
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        // A missing extra yields 0, which the request builders turn into an empty timestamp.
        timestamp = intent.getLongExtra("timestamp", 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the summary so that the date and cost update too;
                // the list then follows with REFURBISH.
                requestSummary(ListMethod.REFURBISH);
            }
        });
    }
}
