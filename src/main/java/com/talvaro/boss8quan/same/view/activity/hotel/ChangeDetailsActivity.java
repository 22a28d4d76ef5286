/*
 * Shows one modification record. Key/value header rows (room number, room type, guest, operator,
 * note) sit above a pull-to-refresh list of price entries. initSwipeBack creates the adapter and
 * the refresh delegate, initView attaches them to the delegate's RecyclerView and adds the header,
 * and initData sends request 131 with the site id and record id. Each reply rebuilds the header
 * rows and hands its list to the delegate. The start, finish and error callbacks for request 131
 * drive the delegate's loading, refreshing and error states, and pulling down repeats the request
 * as a refresh.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.PriceAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.KeyValueBean;
import com.talvaro.boss8quan.same.bean.hotel.ModifyDetailsBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeDetailsActivity extends HttpActivity {
    /**
     * A layout inside the adapter's header view, set by addPriceHeader; header rows are added
     * here, not to the activity's own layout.
     */
    LinearLayout container;
    PriceAdapter adapter;
    private String itemId;
    private RefreshPageDelegate listDelegate;
    /**
     * The app-wide site id, replaced when the intent carries a non-empty "site_id".
     */
    String siteId= AppContext.getInstance().getSiteId();
    /**
     * Header rows; onRequestSuccess rebuilds them from each reply.
     */
    private List<KeyValueBean> items = new ArrayList<>();
    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        itemId=intent.getStringExtra("id");
        String tempSiteId=intent.getStringExtra("site_id");
        // A missing or empty extra keeps the app-wide site id.
        if (!TextUtils.isEmpty(tempSiteId)){
            siteId=tempSiteId;
        }
    }

    /**
     * Rebuilds the header rows from items; container must already be set by addPriceHeader.
     */
    private void renderHeaderRows() {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i=0;i<CollectionUtils.size(items);i++){
            // Each bean's own type decides which view, if any, it gets.
            addRow(inflater,items.get(i),items.get(i).type);
        }
    }
    private void addPriceHeader() {
        View itemViews = getLayoutInflater().inflate(R.layout.header_view_price, null);
        container=ViewUtil.findView(itemViews,R.id.item_container);
        // Added as an adapter header, so its rows scroll together with the price list.
        adapter.addHeaderView(itemViews);

    }

    private void addRow(LayoutInflater inflater, KeyValueBean bean, int type) {
        View itemView;
        switch (type){
            // Type 1 adds no view.
            case 1:
                break;
            default:
                itemView = inflater.inflate(R.layout.item_modify_price_top_view, null, false);
                TextView titleView = ViewUtil.findView(itemView, R.id.tv_title);
                TextView valueView= ViewUtil.findView(itemView,R.id.tv_value);
                titleView.setText(bean.key);
                valueView.setText(bean.value);
                // Every type other than 1 is shown as a title/value row in the header container.
                container.addView(itemView);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.moify_price_details_layout;
    }

    @Override
    public void initData() {
        super.initData();
        requestData(ListMethod.FIRST);
    }

    private void requestData(ListMethod method){
        Map<String,String> map=new HashMap<>();
        map.put("site_id",siteId);
        map.put("id",itemId);
        request(131,map,method,method==ListMethod.FIRST);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int methodCode, ListMethod listMethod) {
        switch (methodCode){
            case 131:
                ModifyDetailsBean data= BaseBean.getData(bean,ModifyDetailsBean.class);
                // Cleared so that a refresh replaces the rows instead of adding to them.
                items.clear();
                items.add(new KeyValueBean("房号：",data.getInfo().getFnum()));
                items.add(new KeyValueBean("房型：",data.getInfo().getFxing()));
                items.add(new KeyValueBean("入住人：",data.getInfo().getRuzhu()));
                items.add(new KeyValueBean("操作者：",data.getInfo().getOperator()));
                items.add(new KeyValueBean("备注：",data.getInfo().getNote()));
                // This last row has an empty value and serves as a caption for the list below it.
                items.add(new KeyValueBean("修改详情：",""));
                renderHeaderRows();
                // The final argument is true when the reply's list has no entries.
                listDelegate.loadData(adapter,data.getList(),listMethod,CollectionUtils.size(data.getList())<=0);
                break;
        }

    }

    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean errorNetwork, String msg) {
        super.onRequestStart(requestCode, method, errorNetwork, msg);
        switch (requestCode){
            case 131:
                // The delegate shows its loading state for every request 131, whether it is the
                // first load or a refresh.
                listDelegate.showLoadingMore();
                break;
        }
    }


    @Override
    public void onRequestFinish(boolean enable, int methodCode, ListMethod method) {
        super.onRequestFinish(enable, methodCode, method);
        switch (methodCode){
            case 131:
                // The refresh indicator is stopped for every method except LOAD.
                if (ListMethod.LOAD!=method) {
                    listDelegate.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onRequestError(boolean enable, BaseBean bean, int methodCode, ListMethod method) {
        super.onRequestError(enable, bean, methodCode, method);
        switch (methodCode){
            case 131:
                // The failed response goes to the delegate so that it can show its own state for
                // the error.
                listDelegate.showData(bean);
                break;
        }
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        adapter=new PriceAdapter();
        // Here, empty means the adapter's data list is empty; the delegate is built with this
        // activity as its host.
        listDelegate=new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(adapter.getData());
            }
        };
        listDelegate.initView(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats request 131 with REFURBISH, which rebuilds both the
                // header rows and the list.
                requestData(ListMethod.REFURBISH);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("修改详情");
        // Uses listDelegate and adapter, so initSwipeBack must have run before initView.
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The header must exist before renderHeaderRows, which fills its container; items is still
        // empty here, so this only clears it.
        addPriceHeader();
        renderHeaderRows();
    }

}
