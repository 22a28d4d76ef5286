/*
 * Shows one paged list of shift-related records chosen by the integer "type" extra: shift
 * handovers, notices, warnings, operation records, or, for any other value (-1 when the extra is
 * absent), shift records. For types 0 to 2 the screen first requests the site list, builds a
 * site-picker popup from it and then requests the first bill page. For -1 and 3 the site comes
 * from the intent, and the first page is requested straight from onCreateOptionsMenu. Every list
 * request goes through requestBills, whose request code picks the endpoint, and the HttpActivity
 * callbacks route replies by that code into the shared adapter and RefreshPageDelegate, while
 * pageNumber, siteId and isRecharge are state that each request reads.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.ShiftBillAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.ShiftBillBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ChangeDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.HotelBillDetailsActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.PcWarnDetailsActivity;
import com.talvaro.boss8quan.same.widget.CenteredImageSpan;
import com.talvaro.boss8quan.same.widget.SelectPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiftBillActivity extends HttpActivity {

    /**
     * 1-based page sent as "currentpage". Every fresh load resets it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int pageNumber =1;
    private RefreshPageDelegate listDelegate;
    private ShiftBillAdapter billAdapter;
    /**
     * Built only after the site list (request 169) succeeds, so it stays null for types -1 and 3
     * and until that reply arrives; the site menu ignores taps while it is null.
     */
    SelectPopupWindow sitePopup;
    private List<HomeListBean> siteList;
    /**
     * Label drawn in the site menu item. A picked site's name replaces it, cut to 7 characters
     * plus "..." when longer.
     */
    private String siteName = "全部场所";
    /**
     * Sent as "site_id" with every bill request. Types -1 and 3 take it from the intent and the
     * others from the popup selection; it stays null until one of these sets it.
     */
    private String siteId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;

    @BindView(R.id.btn1)
    TextView btn1;

    @BindView(R.id.btn2)
    TextView btn2;

    /**
     * Which of the two toggle buttons is chosen. It is sent as "type" "1" (btn1) or "2" (btn2) for
     * operation records and shift records, and it is passed to the adapter.
     */
    private boolean isRecharge = true;

    /**
     * Read from the "type" intent extra, with -1 when the extra is missing. It drives the title,
     * endpoint, site menu, empty-state hint and what a row tap opens.
     */
    private int billType;

    /**
     * Row position saved at the delete tap; the adapter drops that row only when the delete
     * request succeeds.
     */
    private int pendingDeleteIndex = -1;

    /**
     * Any value outside 0 to 3, including the missing-extra -1, gets the shift-record title.
     */
    private String getTitleForType() {
        switch (billType) {
            case 0:
                return "交班";
            case 1:
                return "通知";
            case 2:
                return "预警";
            case 3:
                return "操作记录";
            default:
                return "交班记录";
        }
    }

    /**
     * FIRST and REFURBISH both restart at page 1. They differ only in the ListMethod handed to the
     * delegate and in request's last argument, which is true only for FIRST.
     */
    private void loadFirstPage() {
        pageNumber = 1;
        requestBills(ListMethod.FIRST);
    }

    private void refreshPage() {
        pageNumber = 1;
        requestBills(ListMethod.REFURBISH);
    }

    private static final int REQUEST_CODE_DELETE_SHIFT_BILL = 155; // 删除交班记录

    /**
     * Asks for the site list (169), not bills. Its success handler builds the site popup and then
     * requests the first bill page, so for types 0 to 2 bills load only after the sites do.
     */
    private void loadBills(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        request(169, params, listMethod, listMethod == ListMethod.FIRST);
    }

    /**
     * Only the record id is sent; on success the row is removed by the position stored in
     * pendingDeleteIndex.
     */
    private void deleteBill(ShiftBillBean billBean) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("id", billBean.getId());
        request(REQUEST_CODE_DELETE_SHIFT_BILL, params, ListMethod.FIRST, true);
    }

    /**
     * Builds the shared query from phone, siteId and pageNumber, then chooses the request code by
     * billType; only type 3 and the default add the btn1/btn2 "type" flag.
     */
    private void requestBills(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("currentpage", String.valueOf(pageNumber));
        int requestCode;
        switch (billType) {
            case 0:         // 获取交班
                requestCode = 158;
                // Types 0 to 2 set the empty-list hint text and image before each request; type 3
                // and the default leave the delegate's hint as it is.
                listDelegate.getHintView().showState("暂无消息", R.drawable.hint_default);
                break;
            case 1:         // 获取通知
                requestCode = 160;
                listDelegate.getHintView().showState("暂无消息", R.drawable.hint_default);
                break;
            case 2:         // 获取预警
                requestCode = 159;
                listDelegate.getHintView().showState("暂无消息", R.drawable.hint_default);
                break;
            case 3:         // 获取操作记录
                params.put("type", isRecharge ? "1" : "2");
                requestCode = 24;
                break;
            default:        // 交班记录
                params.put("type", isRecharge ? "1" : "2");
                requestCode = 69;
                break;
        }
        request(requestCode, params, listMethod, listMethod == ListMethod.FIRST);
    }

    @Override
    public void onRequestStart(int requestID, ListMethod listMethod, boolean success, String message) {
        super.onRequestStart(requestID, listMethod, success, message);
        switch (requestID) {
            case 69:        // 交班记录
            case 24:        // 操作记录
            case 169:       // 场所列表
            case 158:       // 获取交班
            case 160:       // 获取通知
            case 159:       // 获取预警
                // The site-list request 169 shares the list loading state with the bill requests;
                // the delete request 155 does not.
                listDelegate.showLoadingMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestID, ListMethod listMethod) {
        List<ShiftBillBean> billBeans;
        switch (requestID) {
            case 24:        // 操作记录
                // Only operation records push the current toggle into the adapter before the
                // shared parsing below.
                billAdapter.setRecharge(isRecharge);
                // fall through
            case 69:        // 交班记录
            case 158:       // 获取交班
            case 160:       // 获取通知
            case 159:       // 获取预警
                billBeans = BaseBean.getData(bean, new TypeToken<List<ShiftBillBean>>() {});
                // The last argument marks the end of the list when fewer than 10 records arrive.
                // For example, a page of 7 gives true, while a full page of 10 gives false and
                // load-more stays possible.
                listDelegate.loadData(billAdapter, billBeans, listMethod, CollectionUtils.size(billBeans) < 10);

                switch (billType) {
                    case 0:         // 交班
                    case 1:         // 通知
                    case 2:         // 预警
                        listDelegate.getHintView().showState("暂无消息", R.drawable.hint_default);
                        break;
                }

                break;
            case REQUEST_CODE_DELETE_SHIFT_BILL:
                ToastUtil.showMessage(bean.msg);
                // Removes the row at the position saved at the tap and redraws the whole list.
                billAdapter.getData().remove(pendingDeleteIndex);
                billAdapter.notifyDataSetChanged();
                break;
            case 169:       // 场所列表
                // Adds a checked all-sites entry at index 0 on which only the name is set, ahead
                // of the sites from the reply.
                siteList = BaseBean.getData(bean, new TypeToken<List<HomeListBean>>(){});
                HomeListBean allSite = new HomeListBean();
                allSite.setSite_name("全部场所");
                allSite.check = true;
                siteList.add(0, allSite);
                // The popup fills the screen below the toolbar: for a 2000-pixel screen and a
                // toolbar ending at 200, it is 1800 pixels tall.
                int popupHeight = DensityUtil.getScreenHeight(this) - toolbar.getBottom();
                sitePopup = new SelectPopupWindow(getActivity(),siteList, ViewGroup.LayoutParams.MATCH_PARENT,popupHeight);
                sitePopup.setSelectListener(new SelectPopupWindow.SelectListener() {
                    @Override
                    public void onItemSelected(HomeListBean siteBean) {
                        siteId = siteBean.getSite_id();
                        siteName = siteBean.getSite_name();
                        // Names over 7 characters keep their first 7 and get "...", e.g. a
                        // 10-character name shows 7 characters plus "...".
                        if(siteName.length() > 7) siteName = siteName.substring(0, 7) + "...";
                        // Each pick restarts the list at page 1 for the new site.
                        loadFirstPage();
                    }
                    @Override
                    public void onDismiss() {
                        // Restores the closed-arrow icon that onOptionsItemSelected swapped for
                        // ic_top_arrow1 when the popup opened.
                        setSiteMenuTitle(siteMenuItem, siteName, R.drawable.ic_top_arrow);
                    }
                });

                // Once the popup is ready, the first bill page is requested with the same
                // ListMethod the site list was loaded with.
                if(listMethod == ListMethod.FIRST) pageNumber = 1;
                requestBills(listMethod);
                break;
        }
    }

    @Override
    public void onRequestFinish(boolean appear, int requestID, ListMethod listMethod) {
        super.onRequestFinish(appear, requestID, listMethod);
        switch (requestID) {
            case 69:        // 交班记录
            case 24:        // 操作记录
            case 169:       // 场所列表
            case 158:       // 获取交班
            case 160:       // 获取通知
            case 159:       // 获取预警
                // Stops the swipe-refresh indicator for every list request, the site list
                // included.
                listDelegate.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRequestError(boolean appear, BaseBean bean, int requestID, ListMethod listMethod) {
        super.onRequestError(appear, bean, requestID, listMethod);
        switch (requestID) {
            case 69:        // 交班记录
            case 24:        // 操作记录
            case 169:       // 场所列表
            case 158:       // 获取交班
            case 160:       // 获取通知
            case 159:       // 获取预警
                // A failed page is asked for again on the next load.
                if (listMethod == ListMethod.LOAD && requestID != 169) {
                    // Example: load-more raised pageNumber to 3 and page 3 failed, so it falls
                    // back to 2 and the next load-more asks for 3 again. The site-list request 169
                    // is left out because it never moves pageNumber.
                    pageNumber --;
                    billAdapter.failLoadMore();
                }
                // The delegate shows the error state for every listed request, load-more failures
                // included.
                listDelegate.showData(bean);
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // -1 marks a missing extra and selects shift records. Only -1 and 3 read the site from the
        // intent; the other types get it from the site popup.
        billType = intent.getIntExtra("type", -1);
        if(billType == -1) {
            siteId = intent.getStringExtra("site_id");
        }
        if(billType == 3) {
            siteId = intent.getStringExtra("site_id");
            // Type 3 relabels the toggle buttons, and initView shows them only for that type.
            btn1.setText("充值修正记录");
            btn2.setText("派钱记录");
        }
    }

    @Override
    protected int getLayoutId() {
        // The delegate created here is used by initView, initListener and every request and
        // callback below.
        listDelegate = new RefreshPageDelegate();
        return R.layout.act_seat_bill;
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View v) {
        // The disabled button marks the current choice, so the chosen one takes no further clicks.
        // Either tap reloads page 1 with the new flag.
        switch (v.getId()) {
            case R.id.btn1:
                btn1.setEnabled(false);
                btn2.setEnabled(true);
                isRecharge = true;
                break;
            case R.id.btn2:
                btn1.setEnabled(true);
                btn2.setEnabled(false);
                isRecharge = false;
                break;
        }
        loadFirstPage();
    }

    private MenuItem siteMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.items_site, menu);
        siteMenuItem = menu.findItem(R.id.itSite);
        // Types -1 and 3 hide the site menu and load bills for the intent's site. The others show
        // the menu and load the site list first, which in turn loads the bills.
        if(billType == -1 || billType == 3) {
            siteMenuItem.setVisible(false);
            loadFirstPage();
        }
        else {
            setSiteMenuTitle(siteMenuItem, siteName, R.drawable.ic_top_arrow);
            loadBills(ListMethod.FIRST);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itSite:
                // Does nothing until the site list has built the popup, or while the popup is
                // already open.
                if(sitePopup != null && !sitePopup.isShowing()) {
                    setSiteMenuTitle(item, siteName, R.drawable.ic_top_arrow1);
                    sitePopup.showAsDropDown(toolbar);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setSiteMenuTitle(MenuItem siteItem, String name, int rId) {
        // The trailing space is the slot for the arrow: the colour span covers the whole text, and
        // the image span replaces just that last character.
        SpannableString ss = new SpannableString(name + " ");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5f89d6)), 0, ss.length(), 0);
        Drawable drawable = getResources().getDrawable(rId);
        // The arrow is drawn 18 by 14 dp, whatever the drawable's own size.
        drawable.setBounds(0, 0, DensityUtil.dpToPx(18.0F), DensityUtil.dpToPx(14.0F));
        CenteredImageSpan imgSpan = new CenteredImageSpan(drawable);
        ss.setSpan(imgSpan, ss.length() - 1, ss.length(), ImageSpan.ALIGN_BASELINE);
        siteItem.setTitle(ss);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        billAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder holder, View v, int position) {
                // billBean is cast from the tapped row's item and shared by every branch below.
                ShiftBillBean billBean = (ShiftBillBean) billAdapter.getItem(position);
                switch (v.getId()) {
                    case R.id.sy_spd_item_sb_you:
                        switch (billType) {
                            case -1:        // 交班记录
                                // For shift records, btn2 (isRecharge false) opens the duty
                                // details with is_robot set. Otherwise version 953 or above opens
                                // the newer bar bill screen, and 952 or below opens the older one.
                                if(!isRecharge) {
                                    startIntentSafely(new Intent(getActivity(), DutyDetailsActivity.class).putExtra("is_robot", true)
                                            .putExtra("shift_id", billBean.getShift_id())
                                            .putExtra("site_id", siteId));
                                }
                                else if(billBean.getVersion() > 952) {
                                    startActivity(NewBillBarDetailActivity.createIntent(siteId, billBean.getShift_id()));
                                } else {
                                    startActivity(BillBarDetailActivity.createIntent(siteId, billBean.getShift_id()));
                                }
                                break;
                            case 0:         // 交班
                                // Handover rows need a non-empty id. Hotel rows (is_hotel 1) open
                                // hotel bill details, and the rest pick the bar screen by the same
                                // 952 cut-off, using the row's own site id.
                                if(billBean != null && !TextUtils.isEmpty(billBean.getId())) {
                                    if(billBean.getIs_hotel() == 1) {
                                        startActivity(new Intent(getActivity(), HotelBillDetailsActivity.class).putExtra("site_id", billBean.getSite_id()).putExtra("id", billBean.getShift_id()));
                                    }
                                    else if(billBean.getVersion() > 952){
                                        startActivity(NewBillBarDetailActivity.createIntent(billBean.getSite_id(), billBean.getShift_id()));
                                    } else {
                                        startActivity(BillBarDetailActivity.createIntent(billBean.getSite_id(), billBean.getShift_id()));
                                    }
                                }
                                break;
                            case 1:         // 通知
                                Intent intent = null;
                                // Types 206 and 207 differ only in the "type" extra. 204 builds
                                // its intent for the shared start below, 303 and 304 start their
                                // screens at once, and any other type opens nothing.
                                switch (billBean.getMessage_type()) {
                                    case "204":
                                        intent = WithdrawDetailActivity.chainDetailIntent(billBean.getSite_id(), billBean.getNotice_id(), billBean.getChain_id());
                                        break;
                                    case "206":
                                        intent = new Intent(getActivity(), ActionDetailsActivity.class);
                                        intent.putExtra("type", "1");
                                        intent.putExtra("id", billBean.getId());
                                        intent.putExtra("notice_id", billBean.getNotice_id());
                                        intent.putExtra("site_id", billBean.getSite_id());
                                        break;
                                    case "207":
                                        intent = new Intent(getActivity(), ActionDetailsActivity.class);
                                        intent.putExtra("type", "2");
                                        intent.putExtra("id", billBean.getId());
                                        intent.putExtra("notice_id", billBean.getNotice_id());
                                        intent.putExtra("site_id", billBean.getSite_id());
                                        break;
                                    case "303":
                                        startIntentSafely(WithdrawDetailActivity.hotelDetailIntent(billBean.getSite_id(), billBean.getMessage_id()));
                                        break;
                                    case "304":
                                        startActivity(new Intent(getActivity(), ChangeDetailsActivity.class).putExtra("site_id", billBean.getSite_id()).putExtra("id", billBean.getMessage_id()));
                                        break;
                                }
                                if(intent != null) {
                                    startActivity(intent);
                                }

                                break;
                            case 2:         // 预警
                                // Only warning type 302 opens a screen.
                                switch (billBean.getMessage_type()) {
                                    case "302":
                                        startActivity(new Intent(getActivity(), PcWarnDetailsActivity.class).putExtra("site_id", billBean.getSite_id()).putExtra("id", billBean.getMessage_id()));
                                        break;
                                }
                                break;
                            case 3:         // 操作记录
                                // Operation records use the row's _id, the activity's siteId and
                                // the current toggle as "type".
                                Intent actionIntent = new Intent(getActivity(), ActionDetailsActivity.class);
                                actionIntent.putExtra("type", isRecharge ? "1" : "2");
                                actionIntent.putExtra("id", billBean.get_id());
                                actionIntent.putExtra("isAction", true);
                                actionIntent.putExtra("site_id", siteId);
                                startActivity(actionIntent);
                                break;

                        }
                        // Every tap on the row's detail view marks the row read and redraws it, whether or not a
                        // screen opened.
                        billBean.setIs_read("1");
                        billAdapter.notifyItemChanged(position);
                        break;
                    case R.id.sy_spd_item_sb_left:
                        // Saved so the success branch of request 155 knows which row to remove.
                        pendingDeleteIndex = position;
                        ShiftBillBean deleteBean = (ShiftBillBean) billAdapter.getItem(position);
                        deleteBill(deleteBean);
                        break;
                }
            }
        });
        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });

        billAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Raises the page before asking; onRequestError lowers it again if this load
                // fails.
                pageNumber ++;
                requestBills(ListMethod.LOAD);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText(getTitleForType());
        // The toggle buttons appear only for operation records.
        ll_choose.setVisibility(billType == 3 ? View.VISIBLE : View.GONE);
        listDelegate.initView(this);
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes billType and the initial toggle. Later toggles reach it through
        // setRecharge on each operation-record reply.
        billAdapter = new ShiftBillAdapter(billType, isRecharge);
        recyclerView.setAdapter(billAdapter);
    }
}
