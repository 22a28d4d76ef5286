/*
 * Shows the home screen: a header with three summary figures, a notice line and an advert banner,
 * above a sortable list of sites split into a bar tab and a hotel tab. Loading runs as a chain:
 * loadHomeData sends request 115, and its success fills homeBean and the header, then calls
 * loadListInfo, whose request 116 fills siteList and jdList, adds a divider row and an optional
 * bottom advert row, and sorts the shown list. sortMode and sortDesc are shared by the column
 * buttons, applySort and its comparator, while listAdapter's occupancy mode picks which list is
 * displayed. The QR button goes through PermissionHelper before opening the scanner.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.HomeBannerAdapter;
import com.talvaro.boss8quan.same.adapter.HomeListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.hotel.MainListInfoBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.zxing.MipcaActivityCapture;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own PermissionHelper callback for the camera request with code 102; the HttpFragment
 * request callbacks below react to codes 62, 115 and 116.
 */
public class MainFrament extends HttpFragment implements PermissionHelper.PermissionCallback {

    /**
     * Column key read by applySort and its comparator; 3 (income) is the starting column, and it
     * survives a 116 reload, so the last chosen column is applied again.
     */
    int sortMode = 3;//排序字段标识  0=>场所 1=>入住率 2=>入住人数 3=>营业额
    /**
     * True sorts smallest first in the comparator. False, the starting value and the value every
     * newly chosen column and every 116 reload begins with, sorts largest first.
     */
    boolean sortDesc;//true=>升序


    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    //主信息区
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mainTitleGroup)
    ConstraintLayout mainTitleGroup;


    @BindView(R.id.fl_body)
    FrameLayout fl_body;

    @BindView(R.id.fl_income_flag)
    FrameLayout fl_income_flag;
    @BindView(R.id.tv_income_flag)
    TextView tv_income_flag;

    @BindView(R.id.fl_bar_flag)
    FrameLayout fl_bar_flag;

    @BindView(R.id.tv_bar_flag)
    TextView tv_bar_flag;

    @BindView(R.id.iv_bar_flag)
    ImageView iv_bar_flag;
    @BindView(R.id.iv_hotel_flag)
    ImageView iv_hotel_flag;

    @BindView(R.id.fl_attendance_flag)
    FrameLayout fl_attendance_flag;
    @BindView(R.id.tv_attendance_flag)
    TextView tv_attendance_flag;

    @BindView(R.id.fl_time_on_board_flag)
    FrameLayout fl_time_on_board_flag;

    @BindView(R.id.tv_time_on_board_flag)
    TextView tv_time_on_board_flag;

    @BindView(R.id.ll_body)
    LinearLayout ll_body;

    @BindView(R.id.cl_top_bar)
    ConstraintLayout cl_top_bar;

    /**
     * Looked up in the header layout by initHeader rather than by view binding, so these stay null
     * until initHeader has run.
     */
    ConstraintLayout topHeader;
    LinearLayout headerContainer;
    TextView headName1;
    TextView headValue1;
    TextView headName2;
    TextView headValue2;
    TextView headName3;
    TextView headValue3;
    TextView noticeText;
    TextView noticeDot;
    Banner banner;

    @BindView(R.id.tflag4)
    TextView tflag4;

    @BindView(R.id.tv_bar)
    TextView tv_bar;
    @BindView(R.id.tv_hotel)
    TextView tv_hotel;

    private HomeListAdapter listAdapter;

    /**
     * Rows for the bar tab (occupancy mode) and the hotel tab; both are replaced from listInfo on
     * each 116 result.
     */
    private List<HomeListBean> siteList = new ArrayList<>();
    private List<HomeListBean> jdList = new ArrayList<>();
    /**
     * Points at siteList or jdList itself, so sorting it reorders that list in place; it is null
     * until a 116 result or a tab switch sets it.
     */
    private List<HomeListBean> displayList;


    MainListInfoBean listInfo;
    private HomeBean homeBean;

    private HomeBannerAdapter bannerAdapter;
    private RefreshPageDelegate listDelegate;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }



    @Override
    protected void initView(View view) {
        super.initView(view);

        // The delegate's empty check reads listAdapter's current data; listAdapter is assigned in
        // initListener.
        listDelegate = new RefreshPageDelegate() {

            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(listAdapter.getData());
            }
        };
        listDelegate.initViewFromView(view);

        tvUpdateTime.setText("更新时间：");



    }



    @Override
    protected void initListener() {
        super.initListener();

        mTitle.setText("掌上8圈");
        initTitleBar();
        // listAdapter has to exist before initHeader, which hands the header view to it.
        listAdapter = new HomeListAdapter(this);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);

        // initHeader has to run before the first load, because loadHomeData writes to the header
        // value fields that it looks up.
        initHeader();


        loadHomeData(ListMethod.FIRST);


    }

    private void initHeader() {
        // Inflated with no parent and handed to the adapter as its header view; the sticky bar
        // logic measures against topHeader inside it.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_home_head, null);

        headerContainer = ViewUtil.findView(headerView, R.id.headerContainer);
        headName1 = ViewUtil.findView(headerView, R.id.headName1);
        headValue1 = ViewUtil.findView(headerView, R.id.headValue1);
        headName2 = ViewUtil.findView(headerView, R.id.headName2);
        headValue2 = ViewUtil.findView(headerView, R.id.headValue2);
        headName3 = ViewUtil.findView(headerView, R.id.headName3);
        headValue3 = ViewUtil.findView(headerView, R.id.headValue3);
        noticeText = ViewUtil.findView(headerView, R.id.noticeText);
        noticeDot = ViewUtil.findView(headerView, R.id.noticeDot);
        banner = ViewUtil.findView(headerView, R.id.banner);
        topHeader = ViewUtil.findView(headerView, R.id.topHeader);

        listAdapter.addHeaderView(headerView);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the notice text uses this listener. Opening the notice also hides the
                // unread dot locally, without sending any request.
                switch (v.getId()) {
                    case R.id.noticeText:
                        startIntentSafely(WebActivity.IntentFactory.newWebIntent(homeBean.getNotice().getUrl(), null));
                        noticeDot.setVisibility(View.GONE);
                        break;
                }
            }
        };
        noticeText.setOnClickListener(listener);

        // The banner adapter starts with no adverts; bindHomeData supplies them through
        // updateAdverts and then starts the banner.
        banner.setStartPosition(0);
        bannerAdapter = new HomeBannerAdapter(null);
        banner.setAdapter(bannerAdapter);

        banner.isAutoLoop(true);
        // With auto loop on, the banner moves to the next advert every 2500 ms.
        banner.setLoopTime(2500);
        banner.setIndicator(new CircleIndicator(getHostActivity()));

    }


    private void loadHomeData(ListMethod method) {
        // On the first load the three header values show -- until bindHomeData replaces them; a
        // refresh keeps the old figures on screen while it runs.
        if (method == ListMethod.FIRST) {
            headValue1.setText("--");
            headValue2.setText("--");
            headValue3.setText("--");
        }
        Map<String, String> data = new HashMap<>();
        data.put("phone", UserDelegate.Companion.getInstance().getPhone());
        data.put("sys", "android");
        data.put("source", "8quan");
        // The list method is passed through to onRequestSuccess, which reuses it for request 116;
        // the last argument is true only for the first load.
        request(115, data, method, method == ListMethod.FIRST);
    }

    private void loadListInfo(ListMethod method) {
        Map<String, String> data = new HashMap<>();
        data.put("phone", UserDelegate.Companion.getInstance().getPhone());
        // Called only from the 115 success branch, so homeBean is already set when this 116 result
        // arrives.
        request(116, data, method, method == ListMethod.FIRST);
    }

    private void bindHomeData() {
        // Each of the three slots is filled only if head_data has that many items. With two items,
        // slot three keeps its previous text, which is -- after a first load.
        List<HomeBean.HeadDataBean> head_data = homeBean.getHead_data();
        if (CollectionUtils.size(head_data) > 0) {
            headName1.setText(head_data.get(0).getItem_name());
            headValue1.setText(TextUtil.format(head_data.get(0).getItem_consume()));
        }
        if (CollectionUtils.size(head_data) > 1) {
            headName2.setText(head_data.get(1).getItem_name());
            headValue2.setText(TextUtil.format(head_data.get(1).getItem_consume()));
        }
        if (CollectionUtils.size(head_data) > 2) {
            headName3.setText(head_data.get(2).getItem_name());
            headValue3.setText(TextUtil.format(head_data.get(2).getItem_consume()));
        }

        HomeBean.NoticeBean notice = homeBean.getNotice();
        if (notice != null) {
            noticeText.setVisibility(View.VISIBLE);

            noticeDot.setVisibility(notice.getIs_read() == 1 ? View.GONE : View.VISIBLE);//1=>已读

            noticeText.setText(notice.getContext());//公告标题
        } else {
            noticeDot.setVisibility(View.GONE);
            noticeText.setVisibility(View.GONE);
        }

        // Adverts go to the banner only when there is at least one; otherwise the banner is hidden
        // and never started.
        if (CollectionUtils.size(homeBean.getAdvert()) > 0) {
            banner.setVisibility(View.VISIBLE);
            bannerAdapter.updateAdverts(homeBean.getAdvert());
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * Running sum of every dy seen by the scroll listener, so it tracks how far the list has
     * scrolled; showSelectedList resets it to topHeader's bottom edge.
     */
    private int scrollY = 0;

    @Override
    protected void loadData() {
        super.loadData();

        // position indexes homeBean's advert list, the same list bindHomeData gave to the banner
        // adapter; taps on adverts with an empty URL are ignored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                String url = homeBean.getAdvert().get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    startIntentSafely(WebActivity.IntentFactory.newWebIntent(url, ""));
                }
            }
        });


        // Pull to refresh restarts the 115 then 116 chain with REFURBISH, so the header figures
        // are not reset to --.
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData(ListMethod.REFURBISH);
            }
        });

        listDelegate.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;

                // The sticky bar shows once the scrolled distance reaches the header's bottom
                // edge. Example: with topHeader's bottom at 600 px, scrolling down 650 px shows
                // it, and scrolling back up 100 px (scrollY 550) hides it again.
                cl_top_bar.setVisibility(scrollY>=topHeader.getBottom()?View.VISIBLE:View.GONE);
            }
        });

        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder holder, View view, int position) {
                HomeListBean listBean = listAdapter.getItem(position);
                // View type 0 rows are sites and open tab 1 of MainActivity with the site id and
                // the current mode. Type 1 is the bottom advert, and the type 2 divider does
                // nothing on click.
                if (listBean.getViewType() == 0) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).switchTabWithMessage(1, listBean.getSite_id(), listAdapter.isOccupancyMode());
                    }
                } else if (listBean.getViewType() == 1) {
                    if (!TextUtils.isEmpty(listBean.bottom_advert.getUrl())) {
                        startIntentSafely(WebActivity.IntentFactory.newWebIntent(listBean.bottom_advert.getUrl(), ""));
                    }
                }
            }
        });


        listAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View view, int position) {
                // Sort buttons inside list rows map to the same columns as the @OnClick handler,
                // but they do not scroll the list afterwards.
                switch (view.getId()){
                    case R.id.fl_bar_flag:
                        applySort(0, false);
                        break;
                    case R.id.fl_attendance_flag:
                        applySort(1, false);
                        break;
                    case R.id.fl_time_on_board_flag:
                        applySort(2, false);
                        break;
                    case R.id.fl_income_flag:
                        applySort(3, false);
                        break;
                }
            }
        });




    }

    /**
     * Updates the sort state, sorts displayList in place, rebinds it and restyles the four column
     * headers. With notReverseSort false, tapping the current column flips sortDesc and tapping
     * another column switches to it largest first: from mode 3 largest first, a tap on income
     * gives smallest first, then a tap on rate gives mode 1 largest first. With true, as after a
     * 116 reload, the stored state is applied unchanged.
     */
    private void applySort(int type, boolean notReverseSort) {
        if (!notReverseSort) {
            if (type == sortMode) {
                sortDesc = !sortDesc;
            } else {
                sortMode = type;
                sortDesc = false;
            }
        }

        listAdapter.setSort(sortMode, sortDesc);
        Collections.sort(displayList, new Comparator<HomeListBean>() {
            @Override
            public int compare(HomeListBean lhs, HomeListBean rhs) {
                // Two site rows are compared by the chosen column; any other pair is ordered by
                // view type in the branches below.
                if (lhs.getViewType() ==0 &&rhs.getViewType() ==0){


                    // The cases have no breaks, so a tie falls through to the next field. Mode 1
                    // compares rate, then up_num, then income. Mode 2 starts at up_num. Mode 3
                    // uses only income. Mode 0 has no case and goes straight to the site id.
                    switch (sortMode) {
                        case 1://入住率
                            if (sortDesc) {//升序  从小到大
                                // Values are compared as Double objects, and the else branch swaps
                                // lhs and rhs to reverse the order.
                                int a = Double.valueOf(lhs.getRate()).compareTo(Double.valueOf(rhs.getRate()));
                                if (a != 0) return a;
                            } else {//降序  从大到小
                                int a = Double.valueOf(rhs.getRate()).compareTo(Double.valueOf(lhs.getRate()));
                                if (a != 0) return a;
                            }

                        case 2://入住人数

                            if (sortDesc) {//升序  从小到大
                                int a = Double.valueOf(lhs.getUp_num()).compareTo(Double.valueOf(rhs.getUp_num()));
                                if (a != 0) return a;
                            } else {//降序  从大到小
                                int a = Double.valueOf(rhs.getUp_num()).compareTo(Double.valueOf(lhs.getUp_num()));
                                if (a != 0) return a;
                            }
                        case 3://营业额
                            if (sortDesc) {//升序  从小到大
                                int a = Double.valueOf(lhs.getIncome()).compareTo(Double.valueOf(rhs.getIncome()));
                                if (a != 0) return a;
                            } else {//降序  从大到小
                                int a = Double.valueOf(rhs.getIncome()).compareTo(Double.valueOf(lhs.getIncome()));
                                if (a != 0) return a;
                            }

                    }

                    // Final tie break, and the whole comparison in mode 0: site ids compared in
                    // the same direction as the column.
                    if (sortDesc) {//升序  从小到大
                        return lhs.getSite_id().compareTo(rhs.getSite_id());
                    } else {//降序  从大到小
                        return rhs.getSite_id().compareTo(lhs.getSite_id());
                    }

                }else if (lhs.getViewType() == 1){
                    // A view type 1 row always sorts after the other row. onRequestSuccess adds the
                    // bottom advert with type 1.
                    return 1;
                }else if (rhs.getViewType()==1){
                    return -1;
                }else if (lhs.getViewType() == 2){
                    // A view type 2 row sorts before the other row. onRequestSuccess adds the divider
                    // with type 2, so it stays at the top.
                    return -1;
                }else {
                    return 1;
                }

            }
        });

        // Rebinds the sorted list so the adapter shows the new order.
        listDelegate.setData(listAdapter, displayList);

        // The active column's label is disabled and gets the red direction icon; the other labels
        // are enabled, and those set here get the neutral icon.
        switch (sortMode) {
            case 0:
                tv_bar_flag.setEnabled(false);
                tv_attendance_flag.setEnabled(true);
                tv_time_on_board_flag.setEnabled(true);
                tv_income_flag.setEnabled(true);
                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDesc ? R.drawable.ic_sort_desc_red : R.drawable.ic_sort_asc_red, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);

                break;
            case 1:

                tv_bar_flag.setEnabled(true);
                tv_attendance_flag.setEnabled(false);
                tv_time_on_board_flag.setEnabled(true);
                tv_income_flag.setEnabled(true);
                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDesc ? R.drawable.ic_sort_desc_red : R.drawable.ic_sort_asc_red, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);

                break;
            case 2:

                tv_bar_flag.setEnabled(true);
                tv_attendance_flag.setEnabled(true);
                tv_time_on_board_flag.setEnabled(false);
                tv_income_flag.setEnabled(true);
                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDesc ? R.drawable.ic_sort_desc_red : R.drawable.ic_sort_asc_red, 0);

                break;
            case 3:

                tv_bar_flag.setEnabled(true);
                tv_attendance_flag.setEnabled(true);
                tv_time_on_board_flag.setEnabled(true);
                tv_income_flag.setEnabled(false);
                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_income_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDesc ? R.drawable.ic_sort_desc_red : R.drawable.ic_sort_asc_red, 0);

                // Mode 3 returns here so the income icon just set is kept; modes 0 to 2 reach the
                // line after the switch, which resets the income icon to neutral.
                return;
            default:
                return;
        }
        tv_income_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
    }

    /**
     * Runs on a tab switch: it retitles the tabs, points displayList at the chosen list and
     * rebinds that list in its current order.
     */
    public void showSelectedList() {
        refreshTabTitles();

        // When isOccupancyMode() is true, siteList is shown along with the bar labels set in
        // refreshTabTitles. Otherwise jdList is shown. Switching does not re-sort the list.
        displayList = listAdapter.isOccupancyMode() ? siteList : jdList;
        listDelegate.setData(listAdapter, displayList);

        listDelegate.updateState();


        // Posted so that it runs after the current message, once the rebind has been handled.
        // scrollY then equals the header's bottom edge, so the next scroll with a dy of zero or
        // more keeps the sticky bar visible.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollY = topHeader.getBottom();
            }
        });

    }

    /**
     * Tab counts come straight from listInfo's two lists, and the first count is their sum: 12
     * bars and 5 hotels give 17. Without listInfo the titles are left unchanged.
     */
    private void refreshTabTitles() {
        if (listInfo != null) {
            tflag4.setText("场所数（" + (CollectionUtils.size(listInfo.site_data) + CollectionUtils.size(listInfo.jd_data)) + "）");
            tv_bar.setText("网吧（" + CollectionUtils.size(listInfo.site_data) + "）");
            tv_hotel.setText("酒店（" + CollectionUtils.size(listInfo.jd_data) + "）");
        }

        // Occupancy mode relabels the two middle columns for bars and highlights the bar tab with
        // bold red text and its marker; the else branch does the same for hotels.
        if (listAdapter.isOccupancyMode()) {
            tv_attendance_flag.setText("上座率");
            tv_time_on_board_flag.setText("上机人次");

            tv_bar.setTypeface(Typeface.create("System", Typeface.BOLD));
            tv_hotel.setTypeface(Typeface.create("System", Typeface.NORMAL));

            tv_bar.setTextColor(getContext().getResources().getColor(R.color.color_EF483F));
            tv_hotel.setTextColor(getContext().getResources().getColor(R.color.color_858D9C));

            iv_bar_flag.setVisibility(View.VISIBLE);
            iv_hotel_flag.setVisibility(View.GONE);
        } else {
            tv_attendance_flag.setText("入住率");
            tv_time_on_board_flag.setText("入住人数");

            tv_bar.setTypeface(Typeface.create("System", Typeface.NORMAL));
            tv_hotel.setTypeface(Typeface.create("System", Typeface.BOLD));

            tv_bar.setTextColor(getContext().getResources().getColor(R.color.color_858D9C));
            tv_hotel.setTextColor(getContext().getResources().getColor(R.color.color_EF483F));

            iv_bar_flag.setVisibility(View.GONE);
            iv_hotel_flag.setVisibility(View.VISIBLE);
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {
        // Code 62 is handled exactly like 115.
        switch (requestCode) {
            case 62:
            case 115:
                homeBean = BaseBean.getData(bean, HomeBean.class);

                // The screen image URL and its click URL are saved in SpUtil together, or both set
                // to empty strings when the result has no image, so the stored pair matches the
                // latest result.
                if (homeBean.getScreen() != null && !TextUtils.isEmpty(homeBean.getScreen().getImg_url())) {
                    GlideUtil.loadImageUrlDefault(getHostActivity(), homeBean.getScreen().getImg_url(), iv_loading);

                    SpUtil.putString("screen", homeBean.getScreen().getImg_url());
                    SpUtil.putString("screen_click_url", homeBean.getScreen().getUrl());
                } else {
                    SpUtil.putString("screen", "");
                    SpUtil.putString("screen_click_url", "");
                }
                // The host's message flag is shown only when is_new_message is above zero.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setMessageFlagVisibility(homeBean.getIs_new_message() > 0 ? View.VISIBLE : View.GONE);
                }
                bindHomeData();

                //首页刷新成功
                listDelegate.setRefreshing(true);

                // Timestamp of this successful load, written as yyyy-MM-dd HH:mm.
                tvUpdateTime.setText("更新时间：" + DateUtils.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                // Chains the list request with the same list method, so the list rows load only
                // after homeBean is set.
                loadListInfo(listMethod);

                break;
            case 116:
                listInfo = BaseBean.getData(bean, MainListInfoBean.class);
                // The tab lists are assigned listInfo's own lists, so the rows added below go into
                // those lists.
                siteList = listInfo.site_data;
                jdList = listInfo.jd_data;
                // The direction resets to largest first on every reload, while sortMode keeps the
                // last chosen column.
                sortDesc = false;

                // Tab titles and adapter counts are taken before the divider and advert rows are
                // added.
                refreshTabTitles();
                listAdapter.setCounts(CollectionUtils.size(listInfo.site_data), CollectionUtils.size(listInfo.jd_data));

                // One divider object is inserted at index 0 of both lists, and when homeBean has a
                // bottom advert, one advert row is appended to both. The comparator keeps the
                // divider first and the advert last.
                HomeListBean divider = new HomeListBean();
                divider.type = 2;

                // An empty list from the result is swapped for a new ArrayList before the extra
                // rows are added.
                if (CollectionUtils.isEmpty(siteList)) {
                    siteList = new ArrayList<>();
                }
                if (CollectionUtils.isEmpty(jdList)) {
                    jdList = new ArrayList<>();
                }

                siteList.add(0, divider);
                jdList.add(0, divider);


                // homeBean here comes from the 115 result that triggered this 116 request.
                if (homeBean.getBottom_advert() != null) {
                    HomeListBean ad = new HomeListBean();
                    ad.type = 1;
                    ad.bottom_advert = homeBean.getBottom_advert();
                    siteList.add(ad);
                    jdList.add(ad);
                }

                // Picks the list for the current tab and sorts it with the stored column and
                // direction; the other tab's list is not sorted here.
                displayList = listAdapter.isOccupancyMode() ? siteList : jdList;
                applySort(sortMode, true);
                listDelegate.setData(listAdapter, displayList);
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean loading, int requestCode, ListMethod listMethod) {
        super.onRequestFinish(loading, requestCode, listMethod);

        // onRequestSuccess turns the indicator on after a 115 result. Any state change for these three
        // codes turns it off.
        switch (requestCode) {
            case 62:
            case 115:
            case 116:
                listDelegate.setRefreshing(false);
                break;

        }

    }


    @Override
    public void onRequestError(boolean fault, BaseBean bean, int requestCode, ListMethod listMethod) {
        super.onRequestError(fault, bean, requestCode, listMethod);


        switch (requestCode) {
            case 62:
            case 115:
            case 116:
                // A failed 62, 115 or 116 request hands its error bean to the delegate to display.
                listDelegate.showData(bean);
                break;

        }


    }

    @Override
    public void onRequestStart(int requestCode, ListMethod listMethod, boolean beanOK, String beanError) {
        super.onRequestStart(requestCode, listMethod, beanOK, beanError);
        switch (requestCode) {
            case 62:
            case 115:
            case 116:
                // The start of any of the three requests puts the delegate in its loading-more
                // state.
                listDelegate.showLoadingMore();
                break;

        }
    }

    /**
     * Applies the shared title bar setup from the base fragment to mainTitleGroup for the host
     * activity.
     */
    public void initTitleBar() {
        applyTitleBar(getActivity(), mainTitleGroup);
    }


    /**
     * The four sort buttons work like the in-row ones and also scroll the list to position 1. The
     * two tab buttons set the occupancy mode before showSelectedList reads it.
     */
    @OnClick({R.id.ll_qrcode, R.id.ll_right_location, R.id.cl_top_bar, R.id.fl_bar_flag, R.id.fl_attendance_flag, R.id.fl_time_on_board_flag, R.id.fl_income_flag, R.id.tv_bar, R.id.tv_hotel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bar:
                listAdapter.setOccupancyMode(true);
                showSelectedList();
                break;
            case R.id.tv_hotel:
                listAdapter.setOccupancyMode(false);
                showSelectedList();
                break;
            case R.id.fl_bar_flag:
                applySort(0, false);
                break;
            case R.id.fl_attendance_flag:
                applySort(1, false);
                break;
            case R.id.fl_time_on_board_flag:
                applySort(2, false);
                break;
            case R.id.fl_income_flag:
                applySort(3, false);
                break;

            // Scanning needs the camera permission first; the scanner opens from
            // onPermissionsGranted.
            case R.id.ll_qrcode:
                requestCameraPermission();
                break;
        }
        if (view.getId()==R.id.fl_bar_flag ||view.getId()==R.id.fl_attendance_flag
                ||view.getId()==R.id.fl_time_on_board_flag ||view.getId()==R.id.fl_income_flag){
            listDelegate.getRecyclerView().smoothScrollToPosition(1);
        }
    }

    /**
     * Request code 102 links this request to the denied dialog and to onActivityResult.
     */
    private void requestCameraPermission() {
        PermissionHelper helper = PermissionHelper.getInstance();
        helper.setCallback(this);
        helper.request(getActivity(), this,
                "开启相机权限",
                "需申请相机权限以便扫描管理后台二维码进行登录。拒绝授权将不影响使用其他功能",
                102,
                Manifest.permission.CAMERA);
    }


    @Override
    public void onPermissionsMissing(int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        PermissionCallbackStub.noOp(this, requestCode, grantedPermissions, deniedPermissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // In this fragment the callback is set only in requestCameraPermission, so the request
        // code is not checked before the scanner opens.
        openActivity(MipcaActivityCapture.class);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        Logger.log("deniedPermissions = " + deniedPermissions);
        // The dialog pointing to the app's permission settings appears only when the helper
        // reported at least one permission; its button listener does nothing.
        if (CollectionUtils.size(grantedPermissions) > 0 || CollectionUtils.size(deniedPermissions) > 0) {
            PermissionHelper.getInstance()
                    .showDeniedDialog(getHostActivity(),
                            this,
                            "请在手机的设置＞应用＞掌上8圈＞权限中，开启摄像头权限。",
                            102,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the code given to the denied dialog, so returning with it asks for the camera
        // permission again.
        if (requestCode == 102) {
            requestCameraPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
