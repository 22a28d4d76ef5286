/*
 * Loads the bed-status summary and the bed list for the current site with request type 149, then
 * shows the statuses in a four-column grid and the beds in a divided vertical list. A
 * RefreshViewDelegate drives the loading, empty and error states, and it also handles
 * pull-to-refresh. The delegate is created in initArgs and used by initView, so initArgs has to
 * run first. initListener builds both adapters and starts the first load. loadData then wires the
 * retry click, the bed item clicks and the refresh listener, and each of these calls back into
 * loadBeds.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.BedAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.BedStatusAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.JdBedStatusBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.hotel.BedDetailsActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration;

import java.util.HashMap;
import java.util.Map;

public  class BedFragment extends HttpFragment {

    @BindView(R.id.rv_states)
    RecyclerView rv_states;
    @BindView(R.id.rv_info)
    RecyclerView rv_info;
    @BindView(R.id.show_vg)
    FrameLayout show_vg;

    /**
     * Read from AppContext in initListener and sent as the site_id parameter of every bed request.
     */
    String siteId;
    BedStatusAdapter statusAdapter;
    BedAdapter bedAdapter;
    private RefreshViewDelegate stateDelegate;


    /**
     * Every bed load goes through here; the boolean passed to request is true only for a FIRST
     * load and false for a REFURBISH pull-to-refresh.
     */
    private void loadBeds(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        request(149, params, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int type, ListMethod listMethod, boolean success, String message) {
        // Runs for any request type, since this fragment issues only type 149.
        stateDelegate.showLoadingMore();

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binds the delegate to the refresh layout and to show_vg, which is the container for the
        // empty or error page.
        stateDelegate.bindViewsFromView(view, getContext(), R.id.refresh_layout, R.id.show_vg, 0);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int type, ListMethod listMethod) {
        // Only the bed request is handled; the status grid and the bed list are both replaced from
        // the same response.
        if (type == 149) {
            JdBedStatusBean data = BaseBean.getData(bean, JdBedStatusBean.class);
            statusAdapter.setData(data.getBed_status_list());
            bedAdapter.setData(data.getBed_list());
            stateDelegate.updateState();
            // Sets the text and drawable used for the empty page; the message asks the user to
            // create beds in the admin backend.
            stateDelegate.getPage().showState("当前未创建床位，请前往管理后台创建床位！",R.drawable.im_empty_beds);
        }

    }

    @Override
    public void onRequestFinish(boolean success, int type, ListMethod listMethod) {
        // Stops the pull-to-refresh spinner whether the request succeeded or failed.
        stateDelegate.getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int type, ListMethod listMethod) {
        // Hands the failed response to the delegate, which decides what the state page shows.
        stateDelegate.showData(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bed;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Emptiness is judged only by the bed list; the status grid is ignored, so statuses alone
        // still count as empty.
        stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                boolean emp = CollectionUtils.isEmpty(bedAdapter.getData());
                // Calling isEmpty has a side effect: it also shows show_vg when there are no beds
                // and hides it otherwise.
                show_vg.setVisibility(emp?View.VISIBLE:View.GONE);

                return emp;
            }
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        siteId = AppContext.getInstance().getSiteId();
        // Adds the divider only when none is attached yet, so a repeated initListener on the same
        // RecyclerView does not stack dividers; each line is 0.5dp tall.
        if(rv_info.getItemDecorationCount()==0) {
            int height = DensityUtil.dpToPx(0.5f);
            LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(getContext(), RecyclerView.VERTICAL, height, getResources().getColor(R.color.table_line_color));
            rv_info.addItemDecoration(dividerDecoration);
        }
        bedAdapter = new BedAdapter();
        rv_info.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_info.setAdapter(bedAdapter);


        // The grid gets 10dp white gaps both horizontally and vertically, again added only once.
        if(rv_states.getItemDecorationCount()==0) {
            int height = DensityUtil.dpToPx(10f);
            GridDividerDecoration dividerDecoration = new GridDividerDecoration(height, height, getResources().getColor(R.color.white));
            rv_states.addItemDecoration(dividerDecoration);
        }
        statusAdapter = new BedStatusAdapter();
        // Status tiles are laid out four per row.
        rv_states.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rv_states.setAdapter(statusAdapter);

        loadBeds(ListMethod.FIRST);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Tapping the state page (empty or error) retries with a FIRST load.
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBeds(ListMethod.FIRST);
            }
        });
        bedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder itemHolder, View view, int position) {
                // Only beds whose has_detail is 1 open BedDetailsActivity with their id; any other
                // value shows the bed's tips text as a toast.
                if (bedAdapter.getItem(position).getHas_detail() == 1) {
                    startActivity(new Intent(getHostActivity(),BedDetailsActivity.class).putExtra("id",bedAdapter.getItem(position).get_id()));
                } else {
                    ToastUtil.showMessage(bedAdapter.getItem(position).getTips());
                }
            }
        });

        stateDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with REFURBISH, so request receives false for its last
                // argument.
                loadBeds(ListMethod.REFURBISH);

            }
        });

    }

    /**
     * Public entry point that lets a host force a fresh FIRST load of the beds.
     */
    public void reload() {
        loadBeds(ListMethod.FIRST);
    }
}
