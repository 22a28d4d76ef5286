/*
 * Shows the current site's computers grouped by floor, with counts of powered-off, powered-on and
 * faulty machines above the list, and opens a details dialog when a computer is tapped.
 * initSwipeBack builds the adapter and the RefreshPageDelegate that the later setup methods rely
 * on. initData sends the list request (code 132), and a pull-to-refresh sends it again. Tapping a
 * computer sends request 133, and its result fills one reused PcDetailsDialog. The request
 * callbacks are routed by request code, so list loading state and errors react only to 132.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.hotel.FloorGroupAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.RoomGroupAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.ComputerDTO;
import com.talvaro.boss8quan.same.bean.hotel.GetAllComputerBean;
import com.talvaro.boss8quan.same.bean.hotel.PcDetailsBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.PcDetailsDialog;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class PcManagerActivity extends HttpActivity {//电脑管理页面
    /**
     * The site whose computers are listed; it is read once from AppContext in initSwipeBack and
     * sent as site_id with both requests.
     */
    String siteId;
    @BindView(R.id.tv_pc_close)
    TextView tv_pc_close;
    @BindView(R.id.tv_pc_open)
    TextView tv_pc_open;
    @BindView(R.id.tv_pc_error)
    TextView tv_pc_error;
    @BindView(R.id.g_top)
    Group g_top;
    /**
     * Created on the first detail response and reused for every later one.
     */
    PcDetailsDialog detailDialog;
    FloorGroupAdapter adapter;
    private RefreshPageDelegate listDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_monitor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The warning menu item opens the alarm record screen; super is still called for every
        // item.
        if (item.getItemId() == R.id.action_waring) {
            hideLoading();
            Intent intent = new Intent(PcManagerActivity.this, PcWarnActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // initListener and initView both dereference adapter and listDelegate, so this setup must
        // run before them.
        siteId = AppContext.getInstance().getSiteId();
        adapter = new FloorGroupAdapter();
        listDelegate = new RefreshPageDelegate() {
            // The delegate's emptiness check is answered from whatever data the adapter currently
            // holds.
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(adapter.getData());
            }
        };
        listDelegate.initView(this);
        // The empty-state hint is set here and set again after each successful list load.
        listDelegate.getHintView().showState("当前没有电脑信息！", R.mipmap.icon_hint_no_data);
    }

    @Override
    public void initData() {
        super.initData();
        loadComputers(ListMethod.FIRST);
    }

    private void loadComputers(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        // The last argument is true only for the initial load, so a pull-to-refresh passes false.
        request(132, params, method, method == ListMethod.FIRST);
    }

    private void loadComputerDetail(ListMethod method, String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("id",cid);
        // The click listener always passes FIRST, so the last argument is true for every detail
        // request.
        request(133, params, method, method == ListMethod.FIRST);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadComputers(ListMethod.REFURBISH);
            }
        });
        adapter.setListener(new RoomGroupAdapter.OnComputerClickListener() {
            @Override
            public void onComputerClick(ComputerDTO item) {
                // The computer's cid becomes the id parameter of detail request 133.
                loadComputerDetail(ListMethod.FIRST,item.getCid());
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("电脑管理");
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        hideLoading();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean isEnd, String message) {
        super.onRequestStart(requestCode, listMethod, isEnd, message);
        // Only list requests update the delegate's loading state; detail requests leave the list
        // alone.
        if (requestCode == 132) {
            listDelegate.showLoadingMore();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRequestSuccess(final BaseBean bean, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 132:
                GetAllComputerBean getAllComputerBean = BaseBean.getData(bean, GetAllComputerBean.class);
                // The counters are updated only when the response carries totals; otherwise the
                // previous text stays.
                if (getAllComputerBean.getTotal() != null) {
                    tv_pc_close.setText("关机 " + getAllComputerBean.getTotal().getGuanji());
                    tv_pc_open.setText("开机 " + getAllComputerBean.getTotal().getKaiji());
                    tv_pc_error.setText("异常 " + getAllComputerBean.getTotal().getYichang());
                }
                // The counter header is hidden when the returned list is empty, so a site with no
                // computers shows only the hint.
                g_top.setVisibility(CollectionUtils.isEmpty(getAllComputerBean.getList())?View.GONE:View.VISIBLE);
                listDelegate.setData(adapter, getAllComputerBean.getList());
                listDelegate.getHintView().showState("当前没有电脑信息！", R.mipmap.icon_hint_no_data);
                break;
            case 133:
                PcDetailsBean pcDetailsBean = BaseBean.getData(bean, PcDetailsBean.class);
                // hideLoading runs only when the dialog is first built; later responses reuse the
                // same instance and just replace its details before showing it.
                if(detailDialog==null){
                    hideLoading();
                    detailDialog = new PcDetailsDialog(PcManagerActivity.this);
                }
                detailDialog.setDetails(pcDetailsBean);
                detailDialog.show();
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean isLoading, int requestCode, ListMethod method) {
        super.onRequestFinish(isLoading, requestCode, method);
        if (requestCode == 132) {
            // A LOAD finish leaves the refresh indicator as it is; FIRST and REFURBISH finishes
            // stop it.
            if (ListMethod.LOAD != method) {
                listDelegate.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRequestError(boolean isLoading, BaseBean bean, int requestCode, ListMethod method) {
        super.onRequestError(isLoading, bean, requestCode, method);
        if (requestCode == 132) {
            // Only list errors go to the delegate; a failed detail request opens no dialog.
            listDelegate.showData(bean);
        }
    }
}
