/*
 * Base fragment for a duty-income screen with pull-to-refresh. Its factory stores the bar info, a
 * type string and a request code in the arguments. onAttach reads them back. initArgs creates the
 * page delegate, which initView, initListener and lazyLoad all use, so it must exist before they
 * run. lazyLoad and onRefresh build the request for the bar's site. Callbacks tagged with netCode
 * drive the refresh indicator and error display. Subclasses turn a successful response into list
 * rows and a total through bindIncome.
 */
package com.talvaro.boss8quan.same.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.adapter.base.SectionAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.DutyIncomeAdapter;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.DutyIncomeBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;

import java.util.HashMap;
import java.util.Map;

public abstract class DutyFragment extends HttpFragment  implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.income_totlal)
    protected TextView mTotal;

    @BindView(R.id.icon_tv)
    TextView iconTv;


    private DutyIncomeAdapter adapter;


    private RefreshPageDelegate delegate;


    private BarInfoBean barInfo;
    private String type;
    protected int netCode;


    protected static DutyFragment newInstance(final DutyFragment fragment, BarInfoBean barInfo, String type) {
        // Every fragment built here uses request code 123, which matches the default read back in
        // onAttach.
        return withArguments(fragment, barInfo, type, 123);
    }

    /**
     * The bundle keys must match the ones read in onAttach, or the fields stay null or take their
     * defaults.
     */
    protected static DutyFragment withArguments(final DutyFragment fragment, BarInfoBean barInfo, String type, int netcode) {
        Bundle args = new Bundle();
        args.putSerializable("barInfo", barInfo);
        args.putString("type", type);
        args.putInt("netcode", netcode);
        fragment.setArguments(args);
        return fragment;
    }



    private void loadDutyData() {
        // Without bar info no request is made, and the spinner that lazyLoad started is turned off
        // again.
        if(barInfo == null) {
            delegate.setRefreshing(false);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("site_id", barInfo.code);
        params.put("type", type);
        // The date is sent in whole seconds. For example, 12345678 ms becomes "12345".
        params.put("date", String.valueOf(System.currentTimeMillis() / 1000));
        // The request is tagged with netCode so that the callbacks below can pick out their own
        // responses.
        request(netCode, params, ListMethod.FIRST, false);
    }

    /**
     * This needs initView to have created the adapter. It flattens the sectioned content into one
     * list and shows the content view. It also writes all_money as the total and returns the bean,
     * so subclasses can read extra fields.
     */
    protected final DutyIncomeBean bindIncome(BaseBean result) {
        DutyIncomeBean response = BaseBean.getData(result, DutyIncomeBean.class);
        adapter.setItems(SectionAdapter.flattenItems(response.content));
        delegate.showContentView();
        mTotal.setText(response.all_money);

        return response;
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean loading, String msg) {
        super.onRequestStart(requestCode, method, loading, msg);
        // Only this fragment's own request code changes the swipe indicator.
        if(requestCode == netCode) {
            delegate.setRefreshing(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be created through newInstance or withArguments. Otherwise args is
        // null and the reads below throw.
        Bundle args = getArguments();
        barInfo = (BarInfoBean) args.getSerializable("barInfo");
        type = args.getString("type");
        netCode = args.getInt("netcode", 123);
    }

    @Override
    public void onRequestFinish(boolean loading, int requestCode, ListMethod method) {
        super.onRequestFinish(loading, requestCode, method);
        if(requestCode == netCode) {
            delegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean loading, BaseBean data, int requestCode, ListMethod method) {
        super.onRequestError(loading, data, requestCode, method);
        if(requestCode == netCode) {
            // On an error for its own request, the delegate gets the error bean to display.
            delegate.showData(data);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        delegate.setOnRefreshListener(this);
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // A new delegate replaces any earlier one each time initArgs runs.
        delegate = new RefreshPageDelegate();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The spinner is shown before loading. loadDutyData hides it again if there is no bar
        // info.
        delegate.setRefreshing(true);
        loadDutyData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_duty_income;
    }


    /**
     * The icon is placed as the top compound drawable. The zeros leave the other sides without a
     * drawable.
     */
    protected final void setHeader(int string, int icon) {
        iconTv.setText(string);
        iconTv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The delegate must take its views from the layout before getRecyclerView can return the
        // list.
        delegate.initViewFromView(view);

        // 使用RecyclerView
        RecyclerView recyclerView = delegate.getRecyclerView();
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new DutyIncomeAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // A refresh sends the same site and type with a fresh timestamp.
        loadDutyData();
    }
}
