/*
 * Shows a site's room status summary: a four-column grid of status counts above a vertical list of
 * room areas, both filled from one request (code 170) keyed by the site id. initArgs builds the
 * refresh delegate, initView binds it to the layout, initListener creates both adapters and starts
 * the first load, and loadData wires tap-to-retry and pull-to-refresh. Each successful response
 * replaces both adapters' data and lets the delegate choose between the content and the empty
 * panel.
 */
package com.talvaro.boss8quan.same.view.fragment.hotel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.BedStatusAdapter2;
import com.talvaro.boss8quan.same.adapter.hotel.RoomAreaAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.JdHomeStatusBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends HttpFragment {
    /**
     * Read only in the constructor, so an existing instance keeps the site id it was created with.
     */
    String siteId;
    @BindView(R.id.rv_states)
    RecyclerView rv_states;
    @BindView(R.id.rv_info)
    RecyclerView rv_info;

    @BindView(R.id.show_vg)
    FrameLayout show_vg;
    RoomAreaAdapter roomAdapter;
    BedStatusAdapter2 statusAdapter;

    private RefreshViewDelegate homeDelegate;

    public HomeFragment() {
        this.siteId = AppContext.getInstance().getSiteId();
    }

    /**
     * FIRST is used for the initial load, page taps and reload(), REFURBISH for swipe refresh; the
     * last argument to request is true only for FIRST.
     */
    private void loadData(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        request(170, params, listMethod, listMethod == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int what, ListMethod listMethod, boolean isLoaded, String message) {
        homeDelegate.getPage().showError();
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // Relies on homeDelegate already existing from initArgs, since it is dereferenced here.
        homeDelegate.bindViewsFromView(root, getContext(),R.id.grid_empty,R.id.show_vg,0);
    }

    @Override
    public void onRequestSuccess(BaseBean response, int what, ListMethod listMethod) {
        // Both adapters receive whole new lists, so a refresh replaces the shown data rather than
        // appending to it.
        JdHomeStatusBean homeStatusBean = BaseBean.getData(response, JdHomeStatusBean.class);
        statusAdapter.setData(homeStatusBean.getRoom_status_list());
        roomAdapter.setData(homeStatusBean.getRoom_list());
        // updateState consults the isEmpty override below, which also toggles show_vg; the page's
        // state text and image for a site with no rooms are then set.
        homeDelegate.updateState();
        homeDelegate.getPage().showState("当前未创建房间，请前往管理后台创建房间！", R.drawable.im_empty_rooms);
    }

    @Override
    public void onRequestFinish(boolean executing, int what, ListMethod listMethod) {
        // Stops the pull-to-refresh spinner once a request ends.
        homeDelegate.getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void onRequestError(boolean isLoaded, BaseBean response, int what, ListMethod listMethod) {
        homeDelegate.showData(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_state;
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        homeDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                // Emptiness depends only on the room list; for example zero rooms with several
                // status entries still counts as empty and shows show_vg.
                boolean hasNoData = CollectionUtils.isEmpty(roomAdapter.getData());
                show_vg.setVisibility(hasNoData ? View.VISIBLE : View.GONE);
                return hasNoData;
            }
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        roomAdapter = new RoomAreaAdapter();
        rv_info.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv_info.setAdapter(roomAdapter);
        // The guard keeps a second 10dp divider from being added if this runs again on the same
        // RecyclerView, which would stack the spacing.
        if (rv_states.getItemDecorationCount() == 0) {
            int size = DensityUtil.dp2px(10.0F);
            GridDividerDecoration decoration = new GridDividerDecoration(size, size, getResources().getColor(R.color.withdraw_menu_text));
            rv_states.addItemDecoration(decoration);
        }
        statusAdapter = new BedStatusAdapter2();
        rv_states.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rv_states.setAdapter(statusAdapter);
        loadData(ListMethod.FIRST);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Tapping the delegate's page view starts the first-page load again.
        homeDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(ListMethod.FIRST);
            }
        });
        homeDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(ListMethod.REFURBISH);
            }
        });
    }

    public void reload() {
        loadData(ListMethod.FIRST);
    }

}
