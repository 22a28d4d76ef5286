/*
 * Shows one day's income breakdown. The date in epoch seconds comes from the intent, and initData
 * sends request 121 with the site id and that date. onRequestSuccess stores the parsed bean,
 * appends room-fee and member income rows with dividers to items, and calls renderItems.
 * renderItems rebuilds list_show: first a summary header filled from the bean's head, then one
 * view for each item, chosen by its view type.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOX;
import com.talvaro.boss8quan.same.bean.hotel.DayDetailsBean;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessIncomeHotelDetailsActivity extends HttpActivity {

    TextView dateView;
    TextView totalView;
    TextView fangView;
    TextView memberView;

    @BindView(R.id.list_show)
    LinearLayout list_show;

    /**
     * Seconds since the epoch; it is 0 if the intent has no "date" extra.
     */
    long date  ;
    String siteId = AppContext.getInstance().getSiteId();
    /**
     * Rows drawn below the header; each entry's view type picks either a divider or an income row.
     */
    List<DataDTOX> items = new ArrayList<>();
    /**
     * Must be set before renderItems runs, because the type-0 header reads its totals from it.
     */
    private DayDetailsBean details;


    private void renderItems() {
        list_show.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is not part of items; renderItems always adds it first.
        addItemView(inflater,new DataDTOX(0,"",""));
        for (int i = 0; i < CollectionUtils.size(items); i++) {
            addItemView(inflater, items.get(i));
        }
    }

    // view type 0: summary header, 1: divider line, 2: income row
    private void addItemView(LayoutInflater inflater, DataDTOX item) {
        View itemView;
        switch (item.getViewType()) {
            case 0:
                itemView=inflater.inflate(R.layout.business_icome_data_view, null, false);

                dateView=ViewUtil.findView(itemView,R.id.tv_date);
                totalView=ViewUtil.findView(itemView,R.id.tv_totalViewCount);
                fangView=ViewUtil.findView(itemView,R.id.tv_incomeViewCount);
                memberView=ViewUtil.findView(itemView,R.id.tv_memberIncomeViewCount);

                // Example: 1700000000 seconds becomes 1700000000000 milliseconds before
                // formatting.
                dateView.setText(DateUtils.getInstance().formatDate(date*1000,"yyyy-MM-dd"));
                totalView.setText(details.getHead().getTotal());
                fangView.setText(details.getHead().getFang());
                memberView.setText(details.getHead().getMember());
                break;
            case 1:
                // A divider is added here and the method returns, so it skips the shared addView
                // at the end.
                list_show.addView(createDivider());
                return;
            case 2:
                itemView = inflater.inflate(R.layout.cell_item_business_income_detail_view, null, false);
                TextView itemName = ViewUtil.findView(itemView,R.id.tv_itemName);
                TextView itemConsume = ViewUtil.findView(itemView,R.id.tv_itemConsume);
                LinearLayout lin_bg= ViewUtil.findView(itemView,R.id.lin_bg);
                // The dp_15 size pads the left and right sides and the dp_10 size pads the top;
                // the bottom padding stays 0.
                int pading_1=getResources().getDimensionPixelOffset(R.dimen.dp_15);
                int pading_2 = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                lin_bg.setPadding(pading_1, pading_2, pading_1, 0);
                itemName.setText(item.getItem_name());
                itemConsume.setText(item.getItem_consume());
                break;
            default:
                // Any unknown type adds no view.
                return;
        }
        list_show.addView(itemView);
    }

    private void requestData(ListMethod listMethod) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id",siteId);
        map.put("date", String.valueOf(date));
        request(121, map, listMethod, listMethod == ListMethod.FIRST);
    }
    protected View createDivider() {
        View itemView =new View(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(0.5f));
        linearParams.setMargins(DensityUtil.dp2px(20), DensityUtil.dp2px(20), 0, DensityUtil.dp2px(10));
        itemView.setLayoutParams(linearParams);
        itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DBDBDB));
        return itemView;
    }
    @Override
    public void onRequestSuccess(BaseBean bean, int methodCode, ListMethod listMethod) {
        // Replies to other request codes are ignored.
        if (methodCode==121) {
            details = BaseBean.getData(bean, DayDetailsBean.class);
            // The order of these adds is the display order: three room-fee rows, a divider, two
            // member rows, then a final divider.
            items.add(new DataDTOX(2, "房费在线收入", details.getList().getFang_online()));
            items.add(new DataDTOX(2, "房费现金收入", details.getList().getFang_cash()));
            items.add(new DataDTOX(2, "房费OTA收入", details.getList().getFang_ota()));
            items.add(new DataDTOX(1, "", ""));
            items.add(new DataDTOX(2, "会员在线收入", details.getList().getMember_online()));
            items.add(new DataDTOX(2, "会员现金收入", details.getList().getMember_cash()));
            items.add(new DataDTOX(1, "", ""));
            renderItems();
        }

    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        date = intent.getLongExtra("date",0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_title_layout;
    }

    @Override
    public void initData() {
        super.initData();
        requestData(ListMethod.FIRST);

    }

    @Override
    protected void initView() {
        setTitleText("收入详情");
    }
}
