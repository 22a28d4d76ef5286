/*
 * Shows one site's dashboard: a header banner, a paged bar of tool buttons and a list of statistic
 * cards, in either store mode or hotel mode. Data arrives through a chain of requests. Request 116
 * fetches the site list and picks currentSite. Then loadBarHeader sends 73 followed by 111 in
 * store mode, or 117 alone in hotel mode. Each success handler clears and rebuilds the shared
 * authList, authGroups and contentItems before handing them to the adapters, so a refresh replaces
 * the data rather than appending to it. The title scan icon asks for camera permission before
 * opening the scanner.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.BarHeaderBannerAdapter;
import com.talvaro.boss8quan.same.adapter.BarMenuAdapter;
import com.talvaro.boss8quan.same.adapter.MainContentAdapter;
import com.talvaro.boss8quan.same.bean.BarHeaderBean;
import com.talvaro.boss8quan.same.bean.BarManagerBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.MainContentBean;
import com.talvaro.boss8quan.same.bean.hotel.HotelBarManagerBean;
import com.talvaro.boss8quan.same.bean.hotel.MainListInfoBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.BusinessIncomeActivity;
import com.talvaro.boss8quan.same.view.activity.GiveCostActivity;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.OnlineActivity;
import com.talvaro.boss8quan.same.view.activity.VipInfoActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckInActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.zxing.MipcaActivityCapture;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarFragment extends HttpFragment implements PermissionHelper.PermissionCallback{
    @BindView(R.id.main_title_center_text)
    TextView mTitle;

    @BindView(R.id.main_title_code_scan)
    ImageView main_title_code_scan;

    /**
     * Site id requested by the host; when empty, the first site of the loaded list is chosen
     * instead.
     */
    private String siteId;
    @BindView(R.id.main_titles_content_group)
    ConstraintLayout mainTitleGroup;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R.id.sv_nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fragment_bar_show_vg)
    FrameLayout show_vg;
    @BindView(R.id.fragment_bar_ll_body)
    LinearLayout llBody;
    @BindView(R.id.fragment_bar_banner)
    Banner banner;
    private BarHeaderBannerAdapter bannerAdapter;

    private MainContentAdapter contentAdapter;
    /**
     * Cards for the list; cleared and rebuilt on each 111 or 117 success.
     */
    private List<MainContentBean> contentItems = new ArrayList<>();


    private List<BarManagerBean.SiteAuthBean> authList = new ArrayList<>();
    /**
     * authList split into groups for the tool banner; rebuilt from authList after each 111 or 117
     * response.
     */
    private List<List<BarManagerBean.SiteAuthBean>> authGroups = new ArrayList<>();
    private BarMenuAdapter toolAdapter;

    /**
     * Sites from the last 116 response; null or empty until it arrives, and while it is empty,
     * refresh and reloadWithSite fetch the list again.
     */
    private List<HomeListBean> siteList;
    /**
     * Site whose id every request and launched screen uses; starts as an empty bean and is
     * replaced once a site is picked from siteList.
     */
    private HomeListBean currentSite = new HomeListBean();
    private RefreshPageDelegate listDelegate;
    @BindView(R.id.view_tools)
    Banner view_tools;//工具按钮

    @BindView(R.id.ll_scroll)
    LinearLayout ll_scroll;

    boolean siteMode = true;//true为门店模式，false为酒店模式

    private boolean needsRefresh;

    /**
     * The no-argument form below leaves siteId null and siteMode true, and onCreate restores both
     * when the system rebuilds the fragment.
     */
    public BarFragment(String site_id, boolean isOnline) {
        siteId = site_id;
        siteMode = isOnline;
    }

    public BarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system rebuilds keeps the site and the mode that it showed.
        if (savedInstanceState != null) {
            siteId = savedInstanceState.getString("site_id");
            siteMode = savedInstanceState.getBoolean("site_mode", true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("site_id", siteId);
        outState.putBoolean("site_mode", siteMode);
    }


    /**
     * Entry point for a site's data once siteList is known. Only a FIRST load swaps the banner to
     * its placeholder, so a pull-to-refresh keeps the old header until new data arrives.
     */
    private void loadBarHeader(ListMethod method) {
        if (bannerAdapter != null && method == ListMethod.FIRST)
            bannerAdapter.showPlaceholder(siteMode);
        // Hotel mode skips 73 and 111, since its single 117 response carries the banner, tool and
        // card data together.
        if (!siteMode) {//酒店模式加载酒店管理数据
            loadHotelBarManager(method);
            return;
        }
        Map<String, String> map_head = new HashMap<>();
        map_head.put("phone", UserDelegate.Companion.getInstance().getPhone());
        map_head.put("site_id", currentSite.getSite_id());
        // The last argument is true only for FIRST loads, and the method is passed on so the 111
        // request that follows keeps the same kind.
        request(73, map_head, method, method == ListMethod.FIRST);
    }

    /**
     * Sent only from the 73 success handler, so in store mode the banner is filled before the
     * tools and cards.
     */
    private void loadBarManager(ListMethod method) {
        Map<String, String> map_manager = new HashMap<>();
        map_manager.put("site_id", currentSite.getSite_id());
        request(111, map_manager, method, method == ListMethod.FIRST);
    }

    /**
     * Marks the entry whose id equals site_id as checked, makes it currentSite, puts its name in
     * the title and unchecks all others. With no match it returns false, leaving currentSite and
     * the title unchanged but every entry unchecked. With duplicate ids the last match becomes
     * currentSite while all matches stay checked. site_id must not be null.
     */
    private boolean selectSite(String site_id) {
        boolean existed = false;
        for (int i = 0; i < CollectionUtils.size(siteList); i++) {
            if (site_id.equals(siteList.get(i).getSite_id())) {
                currentSite = siteList.get(i);
                mTitle.setText(siteList.get(i).getSite_name());
                siteList.get(i).check = true;//选中当前门店
                existed = true;
            } else {
                if (siteList.get(i).check)
                    siteList.get(i).check = false;//取消其他门店
            }
        }
        return existed;
    }

    //加载酒店管理数据
    private void loadHotelBarManager(ListMethod method) {
        // Reached only through loadBarHeader when siteMode is false.
        Map<String, String> map_manager = new HashMap<>();
        map_manager.put("site_id", currentSite.getSite_id());
        request(117, map_manager, method, method == ListMethod.FIRST);
    }

    /**
     * Keyed by the user's phone alone, so it does not depend on currentSite.
     */
    private void loadMainList(ListMethod method) {
        Map<String, String> map_list = new HashMap<>();
        map_list.put("phone", UserDelegate.Companion.getInstance().getPhone());
        request(116, map_list, method, method == ListMethod.FIRST);
    }

    /**
     * Both banners start with no data and are filled by the request handlers; with auto looping
     * off, pages do not advance on their own. The adapters take siteMode here, and later mode
     * changes reach them through setData and setOnlineMode.
     */
    private void initBanners() {
        banner.setStartPosition(0);
        bannerAdapter = new BarHeaderBannerAdapter(null, siteMode);
        banner.setAdapter(bannerAdapter);
        banner.setBannerGalleryEffect(14, 2);
        banner.isAutoLoop(false);
        view_tools.setStartPosition(0);
        toolAdapter = new BarMenuAdapter(null, siteMode);
        view_tools.setAdapter(toolAdapter);
        view_tools.isAutoLoop(false);
        view_tools.setIndicator(new RectangleIndicator(getHostActivity()));
    }


    @OnClick({R.id.main_title_center_text, R.id.main_title_code_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_title_center_text:

                break;

            case R.id.main_title_code_scan:
                requestCameraPermission();
                break;
            default:
                break;
        }
    }

    /**
     * This fragment is registered as the callback on the helper from getInstance before every
     * request. Code 102 is also passed to the denied dialog and checked in onActivityResult, so
     * the same flow can be re-entered.
     */
    private void requestCameraPermission() {
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        permissionHelper.setCallback(this);
        permissionHelper.request(getActivity(), this
                , "开启相机权限"
                , "需申请相机权限以便扫描管理后台二维码进行登录。拒绝授权将不影响使用其他功能"
                , 102, Manifest.permission.CAMERA);
    }

    /**
     * Passes currentSite to the scanner as the "barInfo" extra, so the scan applies to the site
     * shown.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        startIntentSafely(new Intent(getHostActivity(), MipcaActivityCapture.class)
                .putExtra("barInfo", currentSite));
    }

    /**
     * Stretches the empty-state view to fill the body below the title, banner and tools. Example:
     * a body of 2000 px with a title of 200, a banner of 600 and tools of 400 gives a minimum
     * height of 800. When those three add up to the body height or more, the old minimum stays.
     */
    private void adjustContentHeight() {
        if (llBody.getHeight() > mainTitleGroup.getHeight() + banner.getHeight() + view_tools.getHeight()) {
            listDelegate.getHintView().getView().setMinimumHeight(llBody.getHeight() - mainTitleGroup.getHeight() - banner.getHeight() - view_tools.getHeight());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bar;
    }

    /**
     * Needs listDelegate and contentAdapter from initView, as well as the bound views, before it
     * runs.
     */
    @Override
    protected void initListener() {
        super.initListener();
        applyTitleBarPadding();
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(contentAdapter);
        initBanners();
        // With no site list yet, the chain starts at 116; otherwise it starts at the header
        // request for the current site.
        if (CollectionUtils.size(siteList) <= 0) {
            loadMainList(ListMethod.FIRST);
        } else {
            loadBarHeader(ListMethod.FIRST);
        }
        // Deferred with a post so the heights are read after this setup finishes rather than in
        // the middle of it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adjustContentHeight();
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);


        contentAdapter = new MainContentAdapter();
        // Emptiness is judged by the cards the adapter holds, not by contentItems.
        listDelegate = new RefreshPageDelegate() {
            @Override
            public boolean isEmpty() {
                return CollectionUtils.isEmpty(contentAdapter.getData());
            }
        };
        listDelegate.initViewFromView(view);
        listDelegate.getHintView().showState("暂无更多权限", R.drawable.icon_authority_null);
        listDelegate.showHintPage();
        tvUpdateTime.setText("更新时间：");
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Opens the screen for a card's view type. Site ids are read from currentSite at click
        // time, so clicks follow a site change without rebinding.
        contentAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View view, int position) {
                // View types match the cards built in onRequestSuccess: 1-4 in store mode, 7 and 2 in
                // hotel mode. Any other type is ignored.
                MainContentBean homeBaseBean = contentAdapter.getData().get(position);
                Intent intent;
                switch (homeBaseBean.getViewType()) {
                    case 1:
                        intent = new Intent(getHostActivity(), OnlineActivity.class);
                        break;
                    case 2:
                        if (siteMode)
                            intent = new Intent(getHostActivity(), BusinessIncomeActivity.class);
                        else {//酒店模式暂无该功能
                            ToastUtil.showMessage("正在完善中");
                            return;
                        }
                        break;
                    case 3:
                        intent = new Intent(getHostActivity(), GiveCostActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getHostActivity(), VipInfoActivity.class);
                        break;
                    case 7:
                        // Check-in gets the site through the app-level venue (setVenue) rather than an
                        // intent extra.
                        AppContext.getInstance().setVenue(true, currentSite.getSite_id());

                        startActivity(new Intent(getContext(), CheckInActivity.class));
                        return;


                    default:
                        return;
                }
                // Reached only for types 1, 3 and 4, and for type 2 in store mode; each of those
                // screens gets the site as the "site_id" extra.
                Intent it = intent.putExtra("site_id", currentSite.getSite_id());
                startIntentSafely(it);
            }
        });
        // Pull-to-refresh repeats the same chain as the first load, using REFURBISH, and refetches
        // the site list only when none is held.
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CollectionUtils.size(siteList) > 0) {
                    loadBarHeader(ListMethod.REFURBISH);
                } else {
                    loadMainList(ListMethod.REFURBISH);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void applyTitleBarPadding() {
        setTitleBarPadding(getActivity(), mainTitleGroup);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with code 102 re-runs the permission request, which opens the scanner
        // through onPermissionsGranted if the camera is now granted.
        if (requestCode == 102) {
            requestCameraPermission();
        }
    }

    @Override
    public void onPermissionsMissing(int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        // Missing permissions are passed to a stub, and nothing else happens here.
        PermissionCallbackStub.noOp(this, requestCode, grantedPermissions, deniedPermissions);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        Logger.debug("deniedPermissions = " + deniedPermissions);
        // The settings hint dialog appears only when at least one permission is listed in either
        // list. It reuses code 102, and its button listener is empty.
        if (CollectionUtils.size(grantedPermissions) > 0 ||
                CollectionUtils.size(deniedPermissions) > 0) {
            PermissionHelper.getInstance().showDeniedDialog(getHostActivity(), this,
                    "请在手机的设置＞应用＞掌上8圈＞权限中，开启摄像头权限。"
                    , 102, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
        }
    }


    /**
     * Requests 73 and 116 each start the next request in the chain, while 111 and 117 end it by
     * filling the tools and cards.
     */
    @Override
    public void onRequestSuccess(BaseBean rsb, int requestCode, ListMethod loadInfo) {
        switch (requestCode) {
            /**首页 上方数据*/
            case 73:
                // The response is a list of lists, and each inner list becomes one BarHeaderBean.
                List<List<BarHeaderBean.listbean>> headerList = BaseBean.getData(rsb, new TypeToken<List<List<BarHeaderBean.listbean>>>() {});
                List<BarHeaderBean> headerDataList = new ArrayList<>();
                for (int i = 0; i < CollectionUtils.size(headerList); i++) {
                    headerDataList.add(new BarHeaderBean(headerList.get(i)));
                }
                // siteMode is passed again so the banner follows a mode set by reloadWithSite.
                bannerAdapter.setData(headerDataList, siteMode);
                // Passing loadInfo on keeps a refresh marked as REFURBISH through to 111.
                loadBarManager(loadInfo);//加载报表等权限数据
                break;
            /**报表等权限数据*/
            case 111:
                BarManagerBean manager = BaseBean.getData(rsb, BarManagerBean.class);
                //更改未读消息头标
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setMessageFlagVisibility(manager.is_new_message > 0 ? View.VISIBLE : View.GONE);
                }
                authList.clear();//首先清空工具权限列表
                // Hidden first, so the scan icon shows only when the response lists m_id "13".
                main_title_code_scan.setVisibility(View.INVISIBLE);
                boolean onlineCountable = false;
                boolean onlineIncomeable = false;
                boolean onlineGiveCost = false;
                boolean vipInfo = false;
                // The first matching branch wins. m_id "9" to "12" only turn on card flags and
                // "13" only shows the scan icon, so none of those reach the toolbar even with tag
                // "1". Other entries join the toolbar only when their tag is "1".
                for (int i = 0; i < CollectionUtils.size(manager.site_auth); i++) {
                    if (manager.site_auth.get(i).m_id.equals("9")) {
                        onlineCountable = true;
                    } else if (manager.site_auth.get(i).m_id.equals("10")) {
                        onlineIncomeable = true;
                    } else if (manager.site_auth.get(i).m_id.equals("11")) {
                        onlineGiveCost = true;
                    } else if (manager.site_auth.get(i).m_id.equals("12")) {
                        vipInfo = true;
                    } else if (manager.site_auth.get(i).m_id.equals("13")) {
                        main_title_code_scan.setVisibility(View.VISIBLE);
                    } else if (manager.site_auth.get(i).tag.equals("1"))
                        authList.add(manager.site_auth.get(i));
                }
                // Groups are cut with size 8 by CollectionUtils.partition, and the tool banner is
                // reset to page 0 before the new groups replace the old ones.
                authGroups.clear();
                authGroups.addAll(CollectionUtils.partition(authList, 8));
                view_tools.setCurrentItem(0);
                toolAdapter.refresh(authGroups, currentSite);
                contentItems.clear();
                // A card needs both its data block and its permission flag. Cards are added in
                // type order 1 to 4, so if only types 1 and 4 qualify, the list holds those two
                // cards in that order.
                if (manager.up_down_info != null && onlineCountable) {//上下分统计
                    MainContentBean itemBean = new MainContentBean(1);
                    itemBean.up_down_info = manager.up_down_info;
                    contentItems.add(itemBean);
                }
                if (manager.chart_data != null && onlineIncomeable) {//营收统计折线图
                    MainContentBean itemBean = new MainContentBean(2);
                    itemBean.chart_data = manager.chart_data;
                    contentItems.add(itemBean);
                }
                if (manager.net_fee_give != null && onlineGiveCost) {//网费赠送统计
                    MainContentBean itemBean = new MainContentBean(3);
                    itemBean.net_fee_give = manager.net_fee_give;
                    contentItems.add(itemBean);
                }
                if (manager.vip_survey != null && vipInfo) {//VIP统计信息
                    MainContentBean itemBean = new MainContentBean(4);
                    itemBean.vip_survey = manager.vip_survey;
                    contentItems.add(itemBean);
                }

                listDelegate.setData(contentAdapter, contentItems);
                listDelegate.getHintView().showState("暂无更多权限", R.drawable.icon_authority_null);

                // Runs after the list update: scrolls back to the top, stamps the update time from
                // the device clock and resizes the empty-state view for the new content.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.scrollTo(0, 0);

                        tvUpdateTime.setText("更新时间：" + DateUtils.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        adjustContentHeight();
                    }
                });
                break;

            /**酒店管理数据*/
            case 117:
                HotelBarManagerBean hotelBarManagerBean = BaseBean.getData(rsb, HotelBarManagerBean.class);
                //更改未读消息头标
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setMessageFlagVisibility(hotelBarManagerBean.is_new_message > 0 ? View.VISIBLE : View.GONE);
                }

                // Hotel mode has a single banner page, built from the income block.
                List<BarHeaderBean> headList = new ArrayList<>();
                headList.add(new BarHeaderBean(hotelBarManagerBean.income));
                bannerAdapter.setData(headList, siteMode);

                boolean showRuzhu = false;
                boolean showZhangdan = false;

                authList.clear();//首先清空工具权限列表
                main_title_code_scan.setVisibility(View.INVISIBLE);
                // The order differs from store mode: after "13", tag "1" is checked before m_id
                // "9" and "10". An entry with tag "1" and one of those ids therefore joins the
                // toolbar and does not turn on its card.
                for (int i = 0; i < CollectionUtils.size(hotelBarManagerBean.site_auth); i++) {


                    if (hotelBarManagerBean.site_auth.get(i).m_id.equals("13")) {//扫一扫

                        main_title_code_scan.setVisibility(View.VISIBLE);
                    } else if (hotelBarManagerBean.site_auth.get(i).tag.equals("1"))//首页快捷工具栏
                        authList.add(hotelBarManagerBean.site_auth.get(i));
                    else if (hotelBarManagerBean.site_auth.get(i).m_id.equals("9")) {//入住信息
                        showRuzhu = true;
                    } else if (hotelBarManagerBean.site_auth.get(i).m_id.equals("10")) {
                        showZhangdan = true;
                    }


                }
                authGroups.clear();
                authGroups.addAll(CollectionUtils.partition(authList, 8));
                view_tools.setCurrentItem(0);
                toolAdapter.refresh(authGroups, currentSite);


                contentItems.clear();

                // Hotel cards are type 7 for check-in data, then type 2, which reuses the store
                // chart card with the hotel chart; each needs both its data and its flag.
                if (hotelBarManagerBean.ruzhu != null && showRuzhu) {//入住信息
                    MainContentBean itemBean = new MainContentBean(7);
                    itemBean.ruzhu = hotelBarManagerBean.ruzhu;
                    contentItems.add(itemBean);
                }
                if (hotelBarManagerBean.chart != null && showZhangdan) {//营收统计折线图
                    MainContentBean itemBean = new MainContentBean(2);
                    itemBean.chart_data = hotelBarManagerBean.chart;
                    contentItems.add(itemBean);
                }

                listDelegate.setData(contentAdapter, contentItems);
                listDelegate.getHintView().showState("暂无更多权限", R.drawable.icon_authority_null);

                // Same deferred steps as after 111.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.scrollTo(0, 0);

                        tvUpdateTime.setText("更新时间：" + DateUtils.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        adjustContentHeight();
                    }
                });
                break;
            case 116:
                MainListInfoBean mainListInfoBean = BaseBean.getData(rsb, MainListInfoBean.class);
                // Store mode uses site_data unless CollectionUtils.isEmpty reports it empty, and
                // then falls back to jd_data; hotel mode always uses jd_data. Example: siteMode
                // true with an empty site_data gives jd_data.
                siteList = siteMode && !CollectionUtils.isEmpty(mainListInfoBean.site_data) ? mainListInfoBean.site_data : mainListInfoBean.jd_data;

                // With an empty list nothing is selected, yet loadBarHeader still runs with the
                // existing currentSite.
                if (CollectionUtils.size(siteList) > 0) {
                    if (TextUtils.isEmpty(siteId)) {//没有传入siteId，选中第一个站点
                        currentSite = siteList.get(0);
                        mTitle.setText(siteList.get(0).getSite_name());
                        siteList.get(0).check = true;//选中默认第一个站点
                    } else {
                        // If siteId is not in the list, every site ends up unchecked and
                        // currentSite keeps its previous value.
                        selectSite(siteId);
                    }
                }
                if (needsRefresh) {
                    needsRefresh = false;
                }
                loadBarHeader(loadInfo);
                break;
        }
    }

    /**
     * Only the banner and card requests show the loading row; the site list request 116 does not.
     */
    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean userDataEmpty, String rsb) {
        super.onRequestStart(requestCode, method, userDataEmpty, rsb);
        switch (requestCode) {
            case 73:
            case 111:
            case 117:
                Log.e("INFO", "onRequestStart BAR_HEADER");
                listDelegate.showLoadingMore();
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean isSuccess, int requestCode, ListMethod method) {
        // The refresh spinner stops for every request in the chain, whether it succeeded or
        // failed.
        super.onRequestFinish(isSuccess, requestCode, method);
        switch (requestCode) {
            case 73:
            case 111:
            case 116:
            case 117:
                listDelegate.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRequestError(boolean isSuccess, BaseBean rsb, int requestCode, ListMethod loadInfo) {
        // A failed request ends the chain there, since the next request is sent only from a
        // success handler, and rsb goes to the delegate's showData.
        super.onRequestError(isSuccess, rsb, requestCode, loadInfo);
        switch (requestCode) {
            case 73:
            case 111:
            case 117:
            case 116:
                if (requestCode == 116 && needsRefresh){
                    needsRefresh = false;
                }
                listDelegate.showData(rsb);
                break;
        }
    }

    /**
     * Uses toolAdapter, so it must only be called after initListener has run. If the held list
     * contains site_id, that list is reused and only the header chain runs. Otherwise the list is
     * fetched again, and the 116 handler selects the new siteId.
     */
    public void reloadWithSite(String site_id, boolean isOnline) {
        this.siteId = site_id;
        this.siteMode = isOnline;
        toolAdapter.setOnlineMode(isOnline);
        if (CollectionUtils.size(siteList) == 0) {
            loadMainList(ListMethod.FIRST);
        } else {
            if(selectSite(site_id)){
                loadBarHeader(ListMethod.FIRST);
            }else {
                loadMainList(ListMethod.FIRST);
            }
        }
    }
}
