/*
 * Shows shift details for a site: a horizontal bar of cashier entries above a refreshable list of
 * detail items whose header shows handover information. The intent supplies the site, shift, robot
 * flag and cashier type; creating the options menu starts the first load, and onRequestSuccess
 * fills the bar, the detail list through detailDelegate and the header from the entry at
 * currentPosition. Tapping a bar entry switches currentPosition and redraws the list and header
 * from the already loaded entry, without a new request. Pull-to-refresh reloads, and the start,
 * finish and error callbacks act only on request codes 71 and 113.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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
import com.talvaro.boss8quan.same.adapter.CashierDutyAdapter;
import com.talvaro.boss8quan.same.adapter.DutyItemAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.DutyDetailsBean;
import com.talvaro.boss8quan.same.bean.ListDutyDetailsBean;
import com.talvaro.boss8quan.same.bean.NoteBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutyDetailsActivity extends HttpActivity {
    @BindView(R.id.cl_body)
    ConstraintLayout cl_body;

    @BindView(R.id.recycler_bars)
    RecyclerView recyclerBars;

    /**
     * Holds the rdata entries from the last response; tapping an entry's cashier_name child
     * switches which entry the detail list shows.
     */
    private CashierDutyAdapter barAdapter;
    private DutyItemAdapter detailAdapter;
    /**
     * Owns the refreshable detail list and its spinner; it is created in initSwipeBack, and
     * initView reads its RecyclerView, so initSwipeBack must run before initView.
     */
    private RefreshPageDelegate detailDelegate;

    /**
     * Statistics note from the latest response; a non-empty note makes the menu item visible, and
     * the popup shows it.
     */
    private String note;
    private NotePopupWindow noteDialog;

    private String siteId;
    private int cashierType;
    private String shiftId; //当班shiftId

    /**
     * Index into rdata of the entry shown in the list; it survives refreshes, so a reload shows
     * the same index if the new rdata still has it.
     */
    private int currentPosition = 0;

    private boolean isRobot;

    /**
     * Header views bound in initHeader; the label texts are set per mode in onRequestSuccess, and
     * the bar click updates only the values.
     */
    TextView firstLabel;
    TextView secondLabel;
    private MenuItem statisticsMenuItem;
    TextView firstValue;
    TextView secondValue;
    Group infoGroup;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_duty_details;
    }

    @Override
    protected void onIntentReceived(Intent intent){
        super.onIntentReceived(intent);
        // Missing extras leave siteId and shiftId null, isRobot false and cashierType 0, which
        // selects the request built with cashier_type.
        siteId = intent.getStringExtra("site_id");
        shiftId = intent.getStringExtra("shift_id");
        isRobot = intent.getBooleanExtra("is_robot", false);
        cashierType = intent.getIntExtra("cashier_type", 0);
    }

    private void initHeader(){
        // Inflated with no parent and added as the detail adapter's header, so detailAdapter must
        // be created before this runs, as initView does.
        View header = getLayoutInflater().inflate(R.layout.item_duty_header, null);
        firstLabel = ViewUtil.findView(header, R.id.title);
        firstValue = ViewUtil.findView(header, R.id.firstValue);
        secondLabel = ViewUtil.findView(header, R.id.second_label);
        secondValue = ViewUtil.findView(header, R.id.secondValue);
        infoGroup = ViewUtil.findView(header, R.id.infoGroup);
        detailAdapter.addHeaderView(header);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_statistics, menu);
        // Hidden until a response brings a non-empty note.
        statisticsMenuItem = menu.findItem(R.id.statistics);
        statisticsMenuItem.setVisible(false);
        // The first load starts only here, so statisticsMenuItem is already assigned when
        // onRequestSuccess makes it visible.
        loadDetails(ListMethod.FIRST);
        return super.onCreateOptionsMenu(menu);
    }

    private void loadDetails(ListMethod method){
        Map<String, String> param = new HashMap<>();
        param.put("site_id", siteId);
        param.put("phone", UserDelegate.Companion.getInstance().getPhone());
        int code;
        // robot shift details are queried by shift id, the others by cashier type
        if(isRobot && cashierType == 0){
            param.put("shift_id", shiftId);
            code = 71;
        }else{
            param.put("cashier_type", String.valueOf(cashierType));
            code = 113;
        }
        // The last argument is true only for the FIRST load. Example: a robot screen with
        // cashierType 0 sends shift_id under code 71, while the screen opened from iv_changed
        // (is_robot true, cashier_type 1) sends cashier_type "1" under code 113.
        request(code, param, method, method == ListMethod.FIRST);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.statistics){
            // Built on the first tap with the note current at that time and then reused, so later
            // taps show the same popup.
            if(noteDialog == null){
                noteDialog = new NotePopupWindow(this);
                noteDialog.setTitle("统计说明");
                List<NoteBean> list = new ArrayList<>();
                list.add(new NoteBean("", note));
                noteDialog.setNotes(list);
            }
            noteDialog.showAt(cl_body);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initSwipeBack(){
        super.initSwipeBack();
        // Created here because initView and initListener both use the delegate and would fail on a
        // null one.
        detailDelegate = new RefreshPageDelegate();
        detailDelegate.initView(this);
    }

    @Override
    public void onRequestStart(int httpTag, ListMethod listMethod, boolean isSuccess, String info){
        super.onRequestStart(httpTag, listMethod, isSuccess, info);
        // Both detail request codes stop the pull-to-refresh spinner as soon as their request
        // starts.
        if(httpTag == 71 || httpTag == 113){
            detailDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseInfo, int requestCode, ListMethod refresh){
        if(requestCode == 71 || requestCode == 113){
            Log.e("ROBOT_DUTY_DETAILS_NEW", baseInfo.data);
            DutyDetailsBean bean = BaseBean.getData(baseInfo, DutyDetailsBean.class);
            // A null bean returns early, leaving the list, the bar and the menu item as they were.
            if(bean == null) return;
            List<ListDutyDetailsBean> rdata = bean.getRdata();
            note = bean.getNote();
            if(!TextUtils.isEmpty(note)){
                statisticsMenuItem.setVisible(true);
            }
            // With zero or one entry there is nothing to switch between, so the bar is hidden and
            // barAdapter keeps whatever data it had.
            if(CollectionUtils.size(rdata) <= 1){
                recyclerBars.setVisibility(View.GONE);
            }else{
                barAdapter.setData(rdata);
                recyclerBars.setVisibility(View.VISIBLE);
            }

            // Example: with currentPosition 2 and a refreshed rdata of 2 entries, the check fails
            // and the list is emptied, while the header keeps its previous text.
            if(currentPosition < CollectionUtils.size(rdata)){
                detailAdapter.setHeaderState(rdata.get(currentPosition).getIs_last_remain_money());
                // Two-column mode follows isRobot, which is fixed for the screen's lifetime, so
                // the bar click handler does not set it again.
                detailAdapter.setTwoColumns(isRobot);
                detailAdapter.setSelectedState(rdata.get(currentPosition).getIs_show_robot());
                detailDelegate.setData(detailAdapter, rdata.get(currentPosition).getItem_data());
                ListDutyDetailsBean item = rdata.get(currentPosition);
                // Robot shift mode labels the handing-over and taking-over users; other modes show
                // the last shift time and its user, and the group is hidden only when both shown
                // values are empty.
                if(isRobot && cashierType == 0){
                    infoGroup.setVisibility((TextUtils.isEmpty(item.getShift_user()) && TextUtils.isEmpty(item.getGet_user()))? View.GONE : View.VISIBLE);
                    firstLabel.setText("本次交班人：");
                    secondLabel.setText("本次接班人：");
                    firstValue.setText(item.getShift_user());
                    secondValue.setText(item.getGet_user());
                }else{
                    infoGroup.setVisibility((TextUtils.isEmpty(item.getShift_user()) && TextUtils.isEmpty(item.getLast_shift_time()))? View.GONE : View.VISIBLE);
                    firstLabel.setText("上次交班时间：");
                    secondLabel.setText("上次交班人：");
                    firstValue.setText(item.getLast_shift_time());
                    secondValue.setText(item.getShift_user());
                }
            }else{
                detailDelegate.setData(detailAdapter, new ArrayList<>());
            }
        }
    }


    @Override
    public void onRequestFinish(boolean isEmpty, int requestCode, ListMethod method){
        super.onRequestFinish(isEmpty, requestCode, method);
        if(requestCode == 71 || requestCode == 113){
            detailDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean isEmpty, BaseBean baseInfo, int requestCode, ListMethod listMethod){
        super.onRequestError(isEmpty, baseInfo, requestCode, listMethod);
        if(requestCode == 71 || requestCode == 113){
            // The error bean is passed to the delegate, which decides how to display it in the
            // list area.
            detailDelegate.showData(baseInfo);
        }
    }

    @Override
    public void initData(){
        super.initData();
    }

    @Override
    protected void initListener(){
        super.initListener();
        // Re-tapping the selected entry returns early; otherwise the list and header are redrawn
        // from barAdapter's item, reusing the labels set by onRequestSuccess for the same mode.
        barAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder baseViewHolder, View view, int position) {
                if (view.getId() == R.id.cashier_name) {
                    if(currentPosition == position){
                        return;
                    }
                    currentPosition = position;
                    barAdapter.selectAndNotify(currentPosition);
                    // The cast relies on barAdapter holding the ListDutyDetailsBean list passed in
                    // onRequestSuccess.
                    ListDutyDetailsBean bean = (ListDutyDetailsBean) barAdapter.getItem(currentPosition);
                    detailAdapter.setHeaderState(bean.getIs_last_remain_money());
                    detailAdapter.setSelectedState(bean.getIs_show_robot());
                    detailDelegate.setData(detailAdapter, bean.getItem_data());
                    if(isRobot && cashierType == 0){
                        infoGroup.setVisibility((TextUtils.isEmpty(bean.getShift_user()) && TextUtils.isEmpty(bean.getGet_user()))? View.GONE : View.VISIBLE);
                        firstValue.setText(bean.getShift_user());
                        secondValue.setText(bean.getGet_user());
                    }else{
                        infoGroup.setVisibility((TextUtils.isEmpty(bean.getShift_user()) && TextUtils.isEmpty(bean.getLast_shift_time()))? View.GONE : View.VISIBLE);
                        firstValue.setText(bean.getLast_shift_time());
                        secondValue.setText(bean.getShift_user());
                    }

                }
            }
        });

        detailAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder baseViewHolder, View view, int postion) {
                if (view.getId() == R.id.iv_changed) {
                    // Opens another instance of this screen with is_robot true, cashier_type 1 and
                    // no shift_id, so that instance loads through code 113.
                    Intent intent = new Intent(getHostActivity(), DutyDetailsActivity.class)
                            .putExtra("is_robot", true)
                            .putExtra("cashier_type", 1)
                            .putExtra("site_id", siteId);
                    startIntentSafely(intent);
                }
            }
        });
        detailDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A REFURBISH reload keeps currentPosition, so the same entry stays selected when
                // it still exists.
                loadDetails(ListMethod.REFURBISH);
            }
        });
    }

    @Override
    protected void initView() {
        // The title depends on isRobot, so the intent must have been read before initView runs.
        setTitleText(isRobot?"机器人收入详情":"当班明细");
        RecyclerView recyclerView = detailDelegate.getRecyclerView();
        detailAdapter = new DutyItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detailAdapter);
        initHeader();

        barAdapter = new CashierDutyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerBars.setLayoutManager(layoutManager);
        recyclerBars.setAdapter(barAdapter);

        // Adds 10dp white dividers between the bar entries.
        LinearDividerDecoration decoration = new LinearDividerDecoration(this, 0, DensityUtil.dp2px(10.0F), getResources().getColor(R.color.c_white));
        recyclerBars.addItemDecoration(decoration);
    }

}
