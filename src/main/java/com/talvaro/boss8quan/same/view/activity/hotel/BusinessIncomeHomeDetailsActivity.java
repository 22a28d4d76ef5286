/*
 * Shows one day's sales details. The launching intent supplies a date in epoch seconds and a mode
 * flag, and initData shows the date and requests that day's data for the site. When the reply
 * arrives, the parsed bean is kept in info and fillList builds the screen: a summary header
 * inflated into list_show, then each group's title and data rows added inside that header's own
 * container. The mode flag picks both the request code and whether the header labels count rooms
 * or beds.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOXX;
import com.talvaro.boss8quan.same.bean.hotel.DayDetailsHomeBean;
import com.talvaro.boss8quan.same.bean.hotel.ZhuTypeDTO;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessIncomeHomeDetailsActivity extends HttpActivity {
    TextView countView;
    TextView incomeView;
    TextView soldLabel;
    TextView incomeLabel;

    LinearLayout itemContainer;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.list_show)
    LinearLayout list_show;
    /**
     * Read once, when the activity object is created, from the app-wide context.
     */
    String siteId= AppContext.getInstance().getSiteId();
    /**
     * Seconds since the epoch, not milliseconds; it is sent as-is to the server and multiplied by
     * 1000 only for display.
     */
    long date;
    /**
     * Chooses the request code and the header labels; true means rooms, false means beds.
     */
    boolean roomMode;
    /**
     * Set in onRequestSuccess before fillList runs; the type-2 header reads its count and income
     * from it, so the header can only be built after a reply.
     */
    private DayDetailsHomeBean info;
    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // A missing "date" extra gives 0, and a missing "type" extra gives room mode.
        date=intent.getLongExtra("date",0);
        roomMode=intent.getBooleanExtra("type",true);
    }
    private void loadDetails() {
        Map<String,String> map= new HashMap<>();
        map.put("site_id",siteId);
        map.put("date",String.valueOf(date));
        // 123 in room mode, 125 otherwise; onRequestSuccess handles both the same way.
        request(roomMode?123:125,map, ListMethod.FIRST,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_title_layout;
    }

    @Override
    protected void initView() {
        setTitleText("销售详情");

    }
    @Override
    public void initData(){
        super.initData();
        tv_date.setVisibility(View.VISIBLE);
        // Example: a date of 1700000000 seconds becomes 1700000000000 milliseconds before it is
        // formatted.
        tv_date.setText(DateUtils.getInstance().formatDate(date * 1000,"yyyy-MM-dd"));
        loadDetails();
    }

    private void fillList(List<ZhuTypeDTO> list) {
        // Clearing first lets a later reply replace the whole screen instead of adding a second
        // copy.
        list_show.removeAllViews();
        int i;
        LayoutInflater inflater = LayoutInflater.from(this);

        // The for-init runs addItemView with a type-2 bean before the loop starts. That call
        // inflates the summary header into list_show and sets itemContainer, which every later
        // call in the loop writes into. If this order were swapped, itemContainer would be unset
        // or would still point at an older header.
        for (addItemView(inflater,list_show,new DataDTOXX(2, "")),i=0; i < CollectionUtils.size(list); i++) {

            // Each group first adds a bold title row (type 1) made from its type string, then its
            // own data rows.
            addItemView(inflater, itemContainer, new DataDTOXX(1, (String)((ZhuTypeDTO)list.get(i)).getType()));
            for (int j = 0; j < CollectionUtils.size(list.get(i).getData()); j++) {
                DataDTOXX cellItem = (DataDTOXX) list.get(i).getData().get(j);
                addItemView(inflater, itemContainer, cellItem);
            }
        }
    }

    // type 1: section title, type 2: summary header, otherwise a data row
    private void addItemView(LayoutInflater inflater, LinearLayout container, DataDTOXX bean) {
        View itemViews;
        // The bean's type field picks one of three layouts.
        switch (bean.type){
            case 1:
                itemViews = new TextView(this);
                ((TextView)itemViews).setText(bean.getTitle());
                ((TextView)itemViews).setTextColor(getResources().getColor(R.color.col_333333));
                ((TextView)itemViews).setTypeface(Typeface.create("System",Typeface.BOLD));
                ((TextView)itemViews).setPadding(0,getResources().getDimensionPixelSize(R.dimen.dp_15),0,0);
                ((TextView)itemViews).setTextSize(15);
                break;
            case 2:
                // The summary header is the only branch that assigns fields; itemContainer, found
                // inside it, becomes the target for all rows fillList adds afterwards.
                itemViews=inflater.inflate(R.layout.business_icome_info_item_view, null, false);
                countView=ViewUtil.findView(itemViews,R.id.tv_soldViewCount);
                incomeView=ViewUtil.findView(itemViews,R.id.tv_incomeViewCount);
                soldLabel=ViewUtil.findView(itemViews,R.id.tv_soldVieWLabel);
                incomeLabel=ViewUtil.findView(itemViews,R.id.tv_incomeViewLabel);
                itemContainer=ViewUtil.findView(itemViews,R.id.item_container);
                if (roomMode){
                    soldLabel.setText("客房已售(间)");
                    incomeLabel.setText("房费收入(元)");
                }else {
                    soldLabel.setText("床位已售(张)");
                    incomeLabel.setText("床位收入(元)");
                }
                // The values come from the head of the most recent reply, not from bean.
                countView.setText(info.getHead().getCount());
                incomeView.setText(info.getHead().getIncome());
                break;
                default:
                // Any type other than 1 or 2 is treated as a data row showing its title, count and
                // income.
                itemViews = inflater.inflate(R.layout.i_s_inf_item, null, false);
                TextView title = ViewUtil.findView(itemViews,R.id.tv_title);
                TextView count = ViewUtil.findView(itemViews, R.id.tv_soldvalue);
                TextView income = ViewUtil.findView(itemViews,R.id.tv_value);
                title.setText(bean.getTitle());
                count.setText(bean.getCount());
                income.setText(bean.getIncome());
                break;
        }

        // Every branch assigns itemViews, so each call appends exactly one child to the given
        // container.
        container.addView(itemViews);
    }
    @Override
    public void onRequestSuccess(BaseBean bean, int methodCode,ListMethod listMethod) {

        // Both request codes return the same bean shape and are rendered by the same path.
        switch (methodCode) {
            case 123:
            case 125:
                info = BaseBean.getData(bean,DayDetailsHomeBean.class);
                List<ZhuTypeDTO> list = info.getList();
                fillList(list);
                break;
        }
    }
}
