/*
 * Shows operation records in a pull-to-refresh RecyclerView, with two tab buttons that choose
 * which kind of detail screen a row opens. The constructor seeds `records` with five empty beans,
 * and the same in-memory list goes to `listDelegate.loadData` on first display and on every
 * refresh. The `onRequest*` callbacks act only on request code 51: they switch the delegate
 * between loading-more, refreshing and error states and move `page` back after a failed load.
 * `initSwipeBack` creates `listDelegate` and `initView` creates `adapter`, and `initListener`
 * dereferences both, so both must run before it. `typeFlag`, set by the buttons, picks the "type"
 * extra passed to `ActionDetailsActivity`.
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
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.RebateRecordAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.RebateRecordBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.List;

public class ActionActivity extends HttpActivity {

    /**
     * True selects type "1" and false selects "2". It starts true, the same state that pressing
     * btn1 sets.
     */
    private boolean typeFlag = true;

    /**
     * Because these five placeholder records stay below 10, the last-page argument given to
     * `loadData` is true: size 5 < 10.
     */
    private List<RebateRecordBean> records = new ArrayList<>();

    public ActionActivity() {
        records.add(new RebateRecordBean());
        records.add(new RebateRecordBean());
        records.add(new RebateRecordBean());
        records.add(new RebateRecordBean());
        records.add(new RebateRecordBean());
    }

    private RefreshPageDelegate listDelegate;

    /**
     * Set to 1 on refresh and decremented when a LOAD request fails. No code here increments it.
     */
    private int page;
    private RebateRecordAdapter adapter;

    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean success, String message) {
        super.onRequestStart(requestCode, method, success, message);
        // 51 is the list request code. Any other code only gets the base class handling.
        if (requestCode == 51) {
            listDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {

    }

    @Override
    public void onRequestFinish(boolean isLoading, int requestCode, ListMethod method) {
        super.onRequestFinish(isLoading, requestCode, method);
        // Load-more requests leave the swipe spinner alone. Only first-load and refresh requests
        // stop it.
        if (requestCode == 51 && ListMethod.LOAD != method) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean isLoading, BaseBean bean, int requestCode, ListMethod method) {
        super.onRequestError(isLoading, bean, requestCode, method);
        if (requestCode == 51) {
            // For a LOAD, page steps back by one and the adapter's footer shows failed. Other
            // methods hand the bean to the delegate.
            if (ListMethod.LOAD == method) {
                page--;
                adapter.failLoadMore();
            } else {
                listDelegate.showData(bean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action;
    }

    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;

    /**
     * The chosen button is disabled so it cannot be pressed again, and the other button is
     * re-enabled. Only `typeFlag` changes; the list is not reloaded.
     */
    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                btn1.setEnabled(false);
                btn2.setEnabled(true);
                typeFlag = true;
                break;
            case R.id.btn2:
                btn1.setEnabled(true);
                btn2.setEnabled(false);
                typeFlag = false;
                break;
            default:
                break;
        }
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // Created here because `initView` and `initListener` both call into the delegate.
        listDelegate = new RefreshPageDelegate();
        listDelegate.initView(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, then reloads the same local `records`. The last argument is true
                // while there are fewer than 10 records.
                page = 1;
                listDelegate.loadData(adapter, records, ListMethod.FIRST,
                        CollectionUtils.size(records) < 10);
            }
        });
        // `adapter` is assigned in `initView`, so this line needs `initView` to have run before
        // `initListener`.
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View childView, int position) {
                if (childView.getId() == R.id.tv_action_details) {
                    // typeFlag goes out under the key "type" as the String "1" (修正) or "2" (派钱) that ActionDetailsActivity reads.
                    startActivity(new Intent(getActivity(), ActionDetailsActivity.class).putExtra("type", typeFlag ? "1" : "2"));
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("操作记录");
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Assigns the field inline so the listener set up in `initListener` can reach the adapter.
        recyclerView.setAdapter(adapter = new RebateRecordAdapter());
        listDelegate.loadData(adapter, records, ListMethod.FIRST,
                CollectionUtils.size(records) < 10);
    }
}
