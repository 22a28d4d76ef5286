/*
 * Shows a paged menu in a banner, where each page is a list of site-auth entries laid out in a
 * four-column grid by a SiteAuthAdapter. A tap on a grid entry does three things. It records the
 * venue in AppContext, logs an analytics event and picks an activity from the entry's m_id and the
 * onlineMode flag. The activity is started with homeInfo's site_id, or with the whole homeInfo.
 * refresh() replaces the pages and homeInfo together. The context used for grids and intents is
 * taken in onCreateHolder, so it exists only after a page view has been created.
 */
package com.talvaro.boss8quan.same.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.BusinessIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.DutyDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineManagerActivity;
import com.talvaro.boss8quan.same.view.activity.ShiftBillActivity;
import com.talvaro.boss8quan.same.view.activity.SwitchManagerActivity;
import com.talvaro.boss8quan.same.view.activity.ThresholdManagerActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ChangeListActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeLongAgoActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HomeStateActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelDoorManagerActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.PcManagerActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ReqWithdrawHotelActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ShiftBillHotelActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.DoorManagerActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BarMenuAdapter extends BannerAdapter<List<BarManagerBean.SiteAuthBean>, BaseViewHolder> {
    /**
     * Taken from the parent in onCreateHolder and null before that. It is used both for the grid
     * layout manager and for starting activities from taps.
     */
    private Context context;
    /**
     * Passed to each new SiteAuthAdapter at bind time. The tap handler reads the field itself when
     * the tap happens, so setOnlineMode changes the branch at once but not the grids already
     * bound.
     */
    boolean onlineMode;
    /**
     * Supplies the site_id extra, and in one case the whole "barInfo" extra. It stays null until
     * refresh() is called.
     */
    private HomeListBean homeInfo;

    /**
     * Each element of datas is one banner page, holding that page's entries in display order.
     */
    public BarMenuAdapter(List<List<BarManagerBean.SiteAuthBean>> datas, boolean online) {
        super(datas);
        onlineMode = online;
    }

    @Override
    public void onBindView(BaseViewHolder holder, List<BarManagerBean.SiteAuthBean> data, int position, int size) {
        // A new SiteAuthAdapter, layout manager and click listener are made on every bind, so a
        // recycled page view never keeps the previous page's entries or handler.
        RecyclerView recyclerView = holder.getView(R.id.rv);
        SiteAuthAdapter adapter = new SiteAuthAdapter(onlineMode);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        // Keeps the inner grid out of nested scrolling with the views that contain it.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setData(data);
        // The position given to this listener is the tapped cell's index inside this page's grid,
        // not the banner page index.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                Intent intent;
                if (onlineMode) {
                    // homeInfo is set only by refresh(), so taps require refresh() to have run
                    // first. setVenue is called even when the id below matches no case.
                    AppContext.getInstance().setVenue(false, homeInfo.getSite_id());
                    // m_id is matched as a string. Any value without a case, such as "9", goes to
                    // default and returns, so nothing is started.
                    switch (adapter.getItem(position).m_id) {
                        case "1":
                            AnalyticsTool.INSTANCE.trackEvent("dbmx");
                            intent = new Intent(context, DutyDetailsActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        case "2":
                            AnalyticsTool.INSTANCE.trackEvent("jbjl");
                            intent = new Intent(context, ShiftBillActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        case "3":
                            AnalyticsTool.INSTANCE.trackEvent("zxsr");
                            intent = new Intent(context, OnlineIncomeActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        case "4":
                            AnalyticsTool.INSTANCE.trackEvent("yysr");
                            intent = new Intent(context, BusinessIncomeActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        case "5":
                            AnalyticsTool.INSTANCE.trackEvent("zfgl");
                            // A target_type of 1 opens OnlineManagerActivity, and any other value
                            // opens SwitchManagerActivity.
                            if (adapter.getItem(position).target_type == 1)
                                intent = new Intent(context, OnlineManagerActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            else
                                intent = new Intent(context, SwitchManagerActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        case "6":
                            AnalyticsTool.INSTANCE.trackEvent("txgl");
                            // Passes the whole HomeListBean rather than just the site_id. putExtra
                            // therefore needs it to be Serializable or Parcelable.
                            intent = new Intent(context, WithdrawActivity.class).putExtra("barInfo", homeInfo);
                            break;
                        case "7":
                            AnalyticsTool.INSTANCE.trackEvent("yzgl");
                            intent = new Intent(context, ThresholdManagerActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        case "8":
                            AnalyticsTool.INSTANCE.trackEvent("czjl");
                            // Opens the same screen as "2" but adds a "type" extra of 3.
                            intent = new Intent(context, ShiftBillActivity.class).putExtra("site_id", homeInfo.getSite_id()).putExtra("type", 3);
                            break;
                        case "14":
                            AnalyticsTool.INSTANCE.trackEvent("mjgl");
                            // Id "14" has a case only in this branch; in the other mode it reaches
                            // default.
                            intent = new Intent(context, DoorManagerActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        default:
                            return;
                    }
                } else {
                    // The other mode passes true to setVenue. Of its screens, only "8" gets a
                    // site_id extra.
                    AppContext.getInstance().setVenue(true, homeInfo.getSite_id());
                    switch (adapter.getItem(position).m_id) {
                        case "1":
                            AnalyticsTool.INSTANCE.trackEvent("dbmx");
                            intent = new Intent(context, HomeStateActivity.class);
                            break;
                        case "2":
                            AnalyticsTool.INSTANCE.trackEvent("jbjl");
                            intent = new Intent(context, HomeLongAgoActivity.class);
                            break;
                        case "3":
                            AnalyticsTool.INSTANCE.trackEvent("zxsr");
                            intent = new Intent(context, ShiftBillHotelActivity.class);
                            break;
                        case "4":
                            // Logs the event and shows a toast, then returns without starting any
                            // screen.
                            ToastUtil.showMessage("正在完善中");
                            AnalyticsTool.INSTANCE.trackEvent("yysr");
                            return;

                        case "5":
                            AnalyticsTool.INSTANCE.trackEvent("zfgl");
                            intent = new Intent(context, ChangeListActivity.class);
                            break;
                        case "6":
                            AnalyticsTool.INSTANCE.trackEvent("txgl");
                            intent = new Intent(context, PcManagerActivity.class);
                            break;
                        case "7":
                            AnalyticsTool.INSTANCE.trackEvent("yzgl");
                            intent = new Intent(context, ReqWithdrawHotelActivity.class);
                            break;
                        case "8":
                            AnalyticsTool.INSTANCE.trackEvent("czjl");
                            intent = new Intent(context, HotelDoorManagerActivity.class).putExtra("site_id", homeInfo.getSite_id());
                            break;
                        default:
                            return;
                    }
                }

                // Only a case that assigned intent gets here, because every default, and case "4"
                // in the second branch, returns earlier.
                context.startActivity(intent);
            }
        });
    }

    /**
     * homeInfo is set before the pages are redrawn, so taps on the new pages use the new site.
     * mDatas is emptied and refilled in place, so data must not be the same list object as mDatas.
     * Otherwise clear() would empty it before addAll reads from it.
     */
    public void refresh(List<List<BarManagerBean.SiteAuthBean>> data, HomeListBean homeListBean) {
        homeInfo = homeListBean;
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Calls no notify. Grids already bound keep the mode they were built with until they are bound
     * again, while taps read the new value immediately.
     */
    public void setOnlineMode(boolean online) {
        this.onlineMode = online;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // This is the only place context is assigned, and every grid and intent depends on it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_list, parent, false);
        return new BaseViewHolder(view);
    }

}
