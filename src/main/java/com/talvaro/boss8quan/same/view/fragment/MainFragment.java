/*
 * Shows a home dashboard with three headline figures, a notice line, an ad banner and a sortable
 * list of venues split into two tabs, internet cafés (site_data) and hotels (jd_data). Loading is
 * chained: loadList sends request 115, and its success handler binds the header data and then
 * sends request 116, whose handler rebuilds both lists and sorts them. siteList, jdList,
 * currentList, sortType and ascending are shared by the tab handlers, sortBy and the response
 * handler, and currentList always aliases one of the two lists. The camera permission flow uses
 * request code 102 in both the request and onActivityResult, so coming back with that code asks
 * again.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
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

import com.google.android.material.appbar.AppBarLayout;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.HomeBannerAdapter;
import com.talvaro.boss8quan.same.adapter.HomeListAdapter2;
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
 * The permission callbacks are routed here because requestCameraPermission registers this fragment
 * on the PermissionHelper instance before each request.
 */
public class MainFragment extends HttpFragment implements PermissionHelper.PermissionCallback {

    @BindView(R.id.cl_top_bar)
    ConstraintLayout cl_top_bar;

    @BindView(R.id.abl_top)
    AppBarLayout abl_top;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.ll_body)
    LinearLayout ll_body;

    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_goods)
    TextView tv_goods;

    @BindView(R.id.flag1)
    TextView flag1;
    @BindView(R.id.flag2)
    TextView flag2;
    @BindView(R.id.flag3)
    TextView flag3;
    @BindView(R.id.flag4)
    TextView tflag4;

    @BindView(R.id.tv_bar)
    TextView tv_bar;

    @BindView(R.id.tv_hotel)
    TextView tv_hotel;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_message_flag)
    TextView tv_message_flag;

    @BindView(R.id.tv_income_flag)
    TextView tv_income_flag;

    @BindView(R.id.fl_bar_flag)
    FrameLayout fl_bar_flag;

    @BindView(R.id.tv_bar_flag)
    TextView tv_bar_flag;

    @BindView(R.id.fl_attendance_flag)
    FrameLayout fl_attendance_flag;

    @BindView(R.id.tv_attendance_flag)
    TextView tv_attendance_flag;

    @BindView(R.id.fl_time_on_board_flag)
    FrameLayout fl_time_on_board_flag;

    @BindView(R.id.tv_time_on_board_flag)
    TextView tv_time_on_board_flag;

    @BindView(R.id.fl_income_flag)
    FrameLayout fl_income_flag;

    @BindView(R.id.iv_bar_flag)
    ImageView iv_bar_flag;

    @BindView(R.id.iv_hotel_flag)
    ImageView iv_hotel_flag;

    @BindView(R.id.home_banner)
    Banner home_banner;
    /**
     * Created once in initBanner with no data; bindHomeData later feeds it the advert list from
     * the 115 response.
     */
    private HomeBannerAdapter bannerAdapter;

    /**
     * Set by each 115 response. The notice click, the banner click and the 116 handler's bottom-ad
     * step all read it, so they depend on a 115 response having arrived first.
     */
    private HomeBean homeData;

    /**
     * Created in initView before listAdapter exists; its isEmpty override reads listAdapter only
     * when it is called later.
     */
    private RefreshPageDelegate listDelegate;
    private HomeListAdapter2 listAdapter;

    /**
     * Keeps its value across reloads, so a refresh re-sorts by the column last picked; the default
     * 3 sorts by income.
     */
    int sortType = 3;//排序列：0 场所 1 上座率 2 上机人次 3 收入
    /**
     * false means descending. Every 116 response sets it back to false.
     */
    boolean ascending;
    /**
     * Points at siteList or jdList itself, not a copy, so Collections.sort in sortBy reorders that
     * list in place.
     */
    private List<HomeListBean> currentList;

    /**
     * Kept after each 116 response so that updateTabLabels can recount site_data and jd_data when
     * the tab changes.
     */
    MainListInfoBean listInfo;

    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mainTitleGroup)
    ConstraintLayout mainTitleGroup;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;


    /**
     * Each 116 response clears and refills both lists; the bottom-ad row, when present, is the
     * same bean object added to both.
     */
    private List<HomeListBean> siteList = new ArrayList<>();
    private List<HomeListBean> jdList = new ArrayList<>();

    /**
     * Sorts currentList by column type (0 venue, 1 rate, 2 up_num, 3 income), pushes the result to
     * the list and updates the four header arrows. The arrows and the adapter's selected state
     * always follow sortType and ascending.
     */
    private void sortBy(int type, boolean locForce) {
        // With locForce false a tap on the same column flips direction and a new column starts
        // descending. For example, with income descending, tapping income gives income ascending,
        // and then tapping rate gives rate descending. With locForce true the current column and
        // direction are reused as they are.
        if (!locForce) {
            if (type == sortType) {
                ascending = !ascending;
            } else {
                sortType = type;
                this.ascending = false;
            }
        }

        // The adapter gets the column and direction before sorting, so any header it draws matches
        // the order that follows.
        listAdapter.setSelectedState(sortType, ascending);

        // Sorts in place with Collections.sort, which is stable, so rows the comparator calls
        // equal keep their previous relative order.
        Collections.sort(currentList, new Comparator<HomeListBean>() {
            @Override
            public int compare(HomeListBean o1, HomeListBean o2) {
                // Only two data rows (viewType 0) are compared by value; any pair involving
                // another row type goes to the fixed-placement branches below.
                if (o1.getViewType() == 0 && o2.getViewType() == 0) {
                    int compare;

                    // The cases have no break until case 3, so a tie falls through to the next
                    // metric. A rate tie is settled by up_num, then income, then site_id. A tie
                    // under type 2 goes to income and then site_id, and type 0 goes straight to
                    // site_id. Values pass through Double.valueOf, so they are compared as
                    // numbers, not as text.
                    switch (sortType) {
                        case 1:
                            if (ascending) {
                                compare = Double.valueOf(o1.getRate()).compareTo(Double.valueOf(o2.getRate()));
                                if (compare != 0) {
                                    return compare;
                                }

                            } else {
                                compare = Double.valueOf(o2.getRate()).compareTo(Double.valueOf(o1.getRate()));
                                if (compare != 0) {
                                    return compare;
                                }
                            }

                        case 2:
                            if (ascending) {
                                compare = Double.valueOf(o1.getUp_num()).compareTo(Double.valueOf(o2.getUp_num()));
                                if (compare != 0) {
                                    return compare;
                                }

                            } else {
                                compare = Double.valueOf(o2.getUp_num()).compareTo(Double.valueOf(o1.getUp_num()));
                                if (compare != 0) {
                                    return compare;
                                }
                            }

                        case 3:
                            if (ascending) {
                                compare = Double.valueOf(o1.getIncome()).compareTo(Double.valueOf(o2.getIncome()));
                                if (compare != 0) {
                                    return compare;
                                }

                            } else {
                                compare = Double.valueOf(o2.getIncome()).compareTo(Double.valueOf(o1.getIncome()));
                                if (compare != 0) {
                                    return compare;
                                }

                            }
                            break;
                    }
                    //按照id排序

                    if (ascending) {
                        // The site_id tie-break follows the same direction as the chosen column,
                        // and it compares with the compareTo of the site_id type.
                        return o1.getSite_id().compareTo(o2.getSite_id());
                    } else {
                        return o2.getSite_id().compareTo(o1.getSite_id());
                    }

                } else if (o1.getViewType() == 1) {
                    // A viewType 1 row, the bottom advert built in the 116 handler, is placed
                    // after the other row.
                    return 1;
                } else if (o2.getViewType() == 1) {
                    return -1;

                } else if (o1.getViewType() == 2) {
                    // A viewType 2 row is placed before the other row; the final else puts o1
                    // after o2.
                    return -1;

                } else {
                    return 1;
                }
            }
        });


        // Re-sending the same list object makes the adapter show the new order.
        listDelegate.setData(listAdapter, currentList);

        // The active column's header is disabled and shows a red up or down arrow depending on
        // ascending; the other three are enabled with the neutral icon. Disabling the active one
        // only changes its enabled state; tapping it again still goes through its FrameLayout
        // parent to sortBy.
        switch (sortType) {
            case 3:
                tv_bar_flag.setEnabled(true);
                tv_attendance_flag.setEnabled(true);
                tv_time_on_board_flag.setEnabled(true);
                tv_income_flag.setEnabled(false);


                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_income_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? R.drawable.ic_sort_asc_red : R.drawable.ic_sort_desc_red, 0);
                break;
            case 2:
                tv_bar_flag.setEnabled(true);
                tv_attendance_flag.setEnabled(true);
                tv_time_on_board_flag.setEnabled(false);
                tv_income_flag.setEnabled(true);


                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? R.drawable.ic_sort_asc_red : R.drawable.ic_sort_desc_red, 0);
                tv_income_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                break;
            case 1:
                tv_bar_flag.setEnabled(true);
                tv_attendance_flag.setEnabled(false);
                tv_time_on_board_flag.setEnabled(true);
                tv_income_flag.setEnabled(true);

                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? R.drawable.ic_sort_asc_red : R.drawable.ic_sort_desc_red, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_income_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                break;

            case 0:
                tv_bar_flag.setEnabled(false);
                tv_attendance_flag.setEnabled(true);
                tv_time_on_board_flag.setEnabled(true);
                tv_income_flag.setEnabled(true);

                tv_bar_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? R.drawable.ic_sort_asc_red : R.drawable.ic_sort_desc_red, 0);
                tv_attendance_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_time_on_board_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                tv_income_flag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
                break;

        }


    }

    /**
     * One handler for the title bar, the tab labels, the notice line and the four sort headers,
     * routed by view id.
     */
    @OnClick({R.id.cl_top_bar,
            R.id.fl_bar_flag,
            R.id.fl_attendance_flag,
            R.id.fl_time_on_board_flag,
            R.id.fl_income_flag,
            R.id.tv_bar,
            R.id.tv_hotel,
            R.id.tv_message,
            R.id.main_title_code_scan,
            R.id.main_title_left
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_title_code_scan:
                requestCameraPermission();
                break;
            case R.id.fl_bar_flag:
                sortBy(0, false);
                // After re-sorting, the list scrolls to adapter position 1.
                listDelegate.getRecyclerView().smoothScrollToPosition(1);
                break;
            case R.id.fl_attendance_flag:
                sortBy(1, false);
                listDelegate.getRecyclerView().smoothScrollToPosition(1);
                break;
            case R.id.fl_time_on_board_flag:
                sortBy(2, false);
                listDelegate.getRecyclerView().smoothScrollToPosition(1);
                break;
            case R.id.fl_income_flag:
                sortBy(3, false);
                listDelegate.getRecyclerView().smoothScrollToPosition(1);
                break;
            case R.id.tv_bar:
                // The chain flag picks which list and which column labels showSelectedList uses:
                // true means cafés, false means hotels.
                listAdapter.setChainEnabled(true);
                showSelectedList();
                break;
            case R.id.tv_hotel:
                listAdapter.setChainEnabled(false);
                showSelectedList();
                break;
            case R.id.tv_message:
                // tv_message is visible only when bindHomeData found a notice, so getNotice() is
                // non-null whenever this can be tapped. The unread dot is hidden right away on the
                // client.
                startIntentSafely(WebActivity.IntentFactory.newWebIntent(homeData.getNotice().getUrl(), null));
                tv_message_flag.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Re-registers this fragment as the callback on each call, then asks for CAMERA with a
     * rationale dialog and request code 102.
     */
    private void requestCameraPermission() {
        PermissionHelper helper = PermissionHelper.getInstance();
        helper.setCallback(this);
        helper.request(getActivity(), this, "开启相机权限", "需申请相机权限以便扫描管理后台二维码进行登录。拒绝授权将不影响使用其他功能", 102, Manifest.permission.CAMERA);
    }


    @Override
    public void onPermissionsGranted(int requestCode) {
        // Once the permission is granted, the QR scan screen opens.
        openActivity(MipcaActivityCapture.class);
    }

    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions, List<String> permissionsNotFoundInManifest) {
        Logger.debug("deniedPermissions = " + deniedPermissions);
        // The settings dialog appears only if a permission was denied or is missing from the
        // manifest. It uses code 102 so that onActivityResult can try again.
        if (CollectionUtils.size(deniedPermissions) > 0 || CollectionUtils.size(permissionsNotFoundInManifest) > 0) {

            PermissionHelper.getInstance().showDeniedDialog(getHostActivity(),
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
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        // The delegate decides its empty state from listAdapter's data, which is built in
        // initListener, so this anonymous class must not call isEmpty before then.
        listDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(listAdapter.getData());
            }
        };

        // Binds the delegate to the refresh layout, recycler view and hint view found in root;
        // later calls such as getRecyclerView depend on this.
        listDelegate.initViewFromView(root);

        tvUpdateTime.setText("更新时间：");

    }

    @Override
    protected void initListener() {
        super.initListener();

        mTitle.setText("掌上8圈");
        initTitleBar();

        // The adapter is created here, after initView, and initListener has to run before
        // loadData, which registers listeners on it.
        listAdapter = new HomeListAdapter2();
        RecyclerView recyclerView = listDelegate.getRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);

        initBanner();

        // The first load sets the header placeholders and starts the 115, then 116 chain.
        loadList(ListMethod.FIRST);
    }

    /**
     * Sends the home data request (115) with the user's phone and fixed client tags. On FIRST, the
     * three headline figures are reset to "--"; a refresh leaves the old figures until the
     * response replaces them.
     */
    private void loadList(ListMethod method) {
        if (method == ListMethod.FIRST) {
            tv_income.setText("--");
            tv_fee.setText("--");
            tv_goods.setText("--");
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("sys", "android");
        params.put("source", "8quan");
        // The last argument is true only for the first load.
        request(115, params, method, method == ListMethod.FIRST);
    }

    /**
     * Sends request 116 for both venue lists. Only the 115 success handler calls it, passing its
     * own ListMethod on.
     */
    private void loadHotelList(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        request(116, params, method, method == ListMethod.FIRST);
    }

    /**
     * Needs listInfo, so it runs only after a 116 response. The total tab shows site_data plus
     * jd_data; for example, 4 cafés and 2 hotels give 6.
     */
    private void updateTabLabels() {
        //tab 标签
        tflag4.setText("场所数（" + (CollectionUtils.size(listInfo.site_data)
                + CollectionUtils.size(listInfo.jd_data)) + "）");

        tv_bar.setText("网吧（" + CollectionUtils.size(listInfo.site_data) + "）");
        tv_hotel.setText("酒店（" + CollectionUtils.size(listInfo.jd_data) + "）");

        // In café mode the rate and count columns read occupancy and sessions; in hotel mode they
        // read check-in rate and guests. The selected tab gets bold text, the selected colour and
        // its underline image.
        if (listAdapter.isChainEnabled()) {
            tv_attendance_flag.setText("上座率");
            tv_time_on_board_flag.setText("上机人次");

            tv_bar.setTypeface(Typeface.create("System", Typeface.BOLD));
            tv_hotel.setTypeface(Typeface.create("System", Typeface.NORMAL));
            tv_bar.setTextColor(getContext().getResources().getColor(R.color.tab_text_selected));
            tv_hotel.setTextColor(getContext().getResources().getColor(R.color.tab_text_normal));

            iv_bar_flag.setVisibility(View.VISIBLE);
            iv_hotel_flag.setVisibility(View.GONE);


        } else {
            tv_attendance_flag.setText("入住率");
            tv_time_on_board_flag.setText("入住人数");

            tv_bar.setTypeface(Typeface.create("System", Typeface.NORMAL));
            tv_hotel.setTypeface(Typeface.create("System", Typeface.BOLD));

            tv_bar.setTextColor(getContext().getResources().getColor(R.color.tab_text_normal));
            tv_hotel.setTextColor(getContext().getResources().getColor(R.color.tab_text_selected));

            iv_bar_flag.setVisibility(View.GONE);
            iv_hotel_flag.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Called after the tab chain flag changes. It relabels the tabs and swaps currentList to the
     * matching list without re-sorting, so each list keeps the order its own last sort left in
     * place.
     */
    public void showSelectedList() {

        updateTabLabels();

        currentList = listAdapter.isChainEnabled() ? siteList : jdList;
        listDelegate.setData(listAdapter, currentList);


        // Lets the delegate re-check isEmpty, which reads the adapter's data after the swap, so an
        // empty hotel or café list shows the delegate's empty state.
        listDelegate.updateState();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Uses listAdapter and listDelegate, so it relies on initListener and initView having run.
        home_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner position indexes homeData's advert list, the same list that
                // bindHomeData passed to the banner adapter. A blank url makes the click do
                // nothing.
                String url = homeData.getAdvert().get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    startIntentSafely(WebActivity.IntentFactory.newWebIntent(url, ""));
                }
            }
        });


        // Pull-to-refresh reruns the full 115, then 116 chain with REFURBISH, which keeps the
        // headline figures on screen.
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(ListMethod.REFURBISH);

            }
        });

        abl_top.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports offset 0 when fully expanded and negative values while
                // collapsing, so pull-to-refresh only works with the top area fully open.
                listDelegate.getRefreshLayout().setEnabled(i >= 0);

            }
        });

        //适配器点击事件
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                // Data rows switch MainActivity to tab 1 with the site id and the current café or
                // hotel mode; the bottom-ad row opens its url if that url is not empty.
                HomeListBean data = (HomeListBean) listAdapter.getItem(position);
                if (data.getViewType() == 0) {
                    // The instanceof check makes the tap do nothing when the host is another
                    // activity.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).switchTabWithMessage(1, data.getSite_id(), listAdapter.isChainEnabled());
                    }

                } else if (data.getViewType() == 1) {
                    if (!TextUtils.isEmpty(data.bottom_advert.getUrl())) {
                        startIntentSafely(WebActivity.IntentFactory.newWebIntent(data.bottom_advert.getUrl(), ""));
                    }
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View view, int position) {
                // Sort headers drawn inside the list reuse sortBy but, unlike the fragment's own
                // headers, do not scroll afterwards.
                switch (view.getId()) {
                    case R.id.fl_bar_flag:
                        sortBy(0, false);
                        break;
                    case R.id.fl_attendance_flag:
                        sortBy(1, false);
                        break;
                    case R.id.fl_time_on_board_flag:
                        sortBy(2, false);
                        break;
                    case R.id.fl_income_flag:
                        sortBy(3, false);
                        break;
                }
            }
        });
    }

    /**
     * Sets the banner up once, with auto-loop every 2500 ms and a circle indicator. The adapter
     * starts empty, and bindHomeData fills it and calls start().
     */
    private void initBanner() {
        home_banner.setStartPosition(0);

        HomeBannerAdapter adapter = new HomeBannerAdapter(null);
        bannerAdapter = adapter;
        home_banner.setAdapter(adapter);
        home_banner.isAutoLoop(true);
        home_banner.setLoopTime(2500L);
        home_banner.setIndicator(new CircleIndicator(getHostActivity()));
    }

    /**
     * Each of the three headline slots is filled only if head_data has an entry at that index.
     * With two entries, the third slot keeps "--" from the first load, or its old value after a
     * refresh.
     */
    private void bindHomeData() {
        List<HomeBean.HeadDataBean> headData = homeData.getHead_data();

        if (CollectionUtils.size(headData) > 0) {
            flag1.setText(headData.get(0).getItem_name());
            tv_income.setText(TextUtil.format(headData.get(0).getItem_consume()));
        }

        if (CollectionUtils.size(headData) > 1) {
            flag2.setText(headData.get(1).getItem_name());
            tv_fee.setText(TextUtil.format(headData.get(1).getItem_consume()));
        }

        if (CollectionUtils.size(headData) > 2) {
            flag3.setText(headData.get(2).getItem_name());
            tv_goods.setText(TextUtil.format(headData.get(2).getItem_consume()));
        }

        HomeBean.NoticeBean notice = homeData.getNotice();
        if (notice != null) {
            tv_message.setVisibility(View.VISIBLE);
            // The unread dot shows for every is_read value except 1.
            tv_message_flag.setVisibility(notice.getIs_read() == 1 ? View.GONE : View.VISIBLE);
            tv_message.setText(notice.getContext());
        } else {
            tv_message_flag.setVisibility(View.GONE);
            tv_message.setVisibility(View.GONE);
        }

        // An empty or missing advert list hides the banner, and the earlier adverts stay in the
        // adapter.
        if (CollectionUtils.size(homeData.getAdvert()) > 0) {
            home_banner.setVisibility(View.VISIBLE);
            bannerAdapter.updateAdverts(homeData.getAdvert());

            home_banner.start();
        } else {
            home_banner.setVisibility(View.GONE);
        }

    }


    /**
     * Passes the activity and the title group to the base class's title bar setup.
     */
    public void initTitleBar() {
        applyTitleBar(getActivity(), mainTitleGroup);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //权限
        if (requestCode == 102) {
            // A result with request code 102, the same code given to the settings dialog, runs the
            // permission check again so a permission switched on there takes effect.
            requestCameraPermission();
        }

    }

    @Override
    public void onPermissionsMissing(int requestCode, List<String> permissionsGranted, List<String> permissionsDenied) {
        // Missing-permission reports go to a shared no-op stub.
        PermissionCallbackStub.noOp(this, requestCode, permissionsGranted, permissionsDenied);
    }

    /**
     * Dispatches by request location. 62 and 115 both carry HomeBean data, and 116 carries the two
     * venue lists; any other location is ignored.
     */
    @Override
    public void onRequestSuccess(BaseBean bean, int location, ListMethod method) {
        if (location == 62 || location == 115) {
            homeData = BaseBean.getData(bean, HomeBean.class);

            // The screen image url and click url are saved to preferences, and both are written as
            // empty strings when the response has no usable image, so old values are overwritten.
            if (homeData.getScreen() != null && !TextUtils.isEmpty(homeData.getScreen().getImg_url())) {
                GlideUtil.loadImageUrlDefault(getHostActivity(), homeData.getScreen().getImg_url(), iv_loading);
                SpUtil.putString("screen", homeData.getScreen().getImg_url());
                SpUtil.putString("screen_click_url", homeData.getScreen().getUrl());
            } else {
                SpUtil.putString("screen", "");
                SpUtil.putString("screen_click_url", "");
            }

            // The activity's message dot shows only when is_new_message is above 0.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMessageFlagVisibility(homeData.getIs_new_message() > 0 ? View.VISIBLE : View.GONE);
            }

            bindHomeData();

            listDelegate.setRefreshing(false);

            tvUpdateTime.setText("更新时间：" + DateUtils.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

            // The venue lists are requested only after the home data is bound, which keeps
            // homeData available when the 116 response needs its bottom advert.
            loadHotelList(method);

        } else if (location == 116) {
            // Both lists are rebuilt from this response, so rows from earlier loads do not stay.
            listInfo = BaseBean.getData(bean, MainListInfoBean.class);
            siteList.clear();
            jdList.clear();

            siteList.addAll(listInfo.site_data);
            jdList.addAll(listInfo.jd_data);
            // Each reload returns to descending order on the column held in sortType.
            this.ascending = false;

            // Café mode is chosen whenever the café list is non-empty, so a tab the user picked
            // earlier is not kept across a reload.
            listAdapter.setChainEnabled(!CollectionUtils.isEmpty(siteList));

            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setBarFlag(listAdapter.isChainEnabled());
            }

            updateTabLabels();

            //重刷
            listAdapter.onDataRangeChanged(CollectionUtils.size(listInfo.site_data), CollectionUtils.size(listInfo.jd_data));

            //列表末尾追加底部广告
            if (homeData.getBottom_advert() != null) {
                // The advert row is a synthetic bean with type 1, which the comparator keeps after
                // the data rows.
                HomeListBean homeListBean = new HomeListBean();
                homeListBean.type = 1;
                homeListBean.bottom_advert = homeData.getBottom_advert();

                // The same bean instance is added to both lists, so either tab ends with the same
                // advert row.
                siteList.add(homeListBean);
                jdList.add(homeListBean);
            }

            // Must be set before sortBy, which sorts and shows whatever currentList points at.
            currentList = listAdapter.isChainEnabled() ? siteList : jdList;


            // locForce true re-sorts by the kept column without toggling the already reset
            // direction. sortBy also pushes the data, so the next line sends the same list again.
            sortBy(sortType, true);
            listDelegate.setData(listAdapter, currentList);
        }

    }

    /**
     * Stops the refresh spinner for the home and list requests whatever the outcome; other
     * locations are left to the base class.
     */
    @Override
    public void onRequestFinish(boolean isLoading, int location, ListMethod method) {
        super.onRequestFinish(isLoading, location, method);
        if (location == 62 || location == 115 || location == 116) {
            listDelegate.setRefreshing(false);
        }
    }

    /**
     * A failed home or list request hands the error bean to the list delegate to show.
     */
    @Override
    public void onRequestError(boolean isLoading, BaseBean bean, int location, ListMethod method) {
        super.onRequestError(isLoading, bean, location, method);

        if (location == 62 || location == 115 || location == 116) {
            listDelegate.showData(bean);
        }
    }

    @Override
    public void onRequestStart(int location, ListMethod method, boolean isFailure, String msg) {
        super.onRequestStart(location, method, isFailure, msg);
        if (location == 62 || location == 115 || location == 116) {
            listDelegate.getHintView().showError();
        }
    }
}
