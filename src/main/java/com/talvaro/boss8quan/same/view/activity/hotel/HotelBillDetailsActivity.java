/*
 * Loads one shift handover record for a site and rebuilds the screen from it as a stack of
 * inflated section views. onIntentReceived sets billId and may replace siteId; initData then sends
 * request type 128. onRequestSuccess parses the response data as a JSON array and hands each
 * element to addShift or addShifts. Those two decide the container: ll_top or a new card inside
 * ll_info. addDetailView then picks the layout, layout manager and adapter from the section's
 * type.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.ItemConsumeAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.ItemConsumeSecondAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.ItemConsumeThirdAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.ItemConsumeFourthAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOX;
import com.talvaro.boss8quan.same.bean.hotel.ShiftDetailsBean;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelBillDetailsActivity extends HttpActivity {


    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    /**
     * Starts as the app-wide site id. onIntentReceived replaces it only when a non-empty "site_id"
     * extra arrives.
     */
    String siteId = AppContext.getInstance().getSiteId();
    /**
     * Comes from the "id" extra. If the extra is absent it is null, and HashMap still accepts it
     * as the "id" value.
     */
    String billId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_bill_details;
    }


    @Override
    public void initData() {
        super.initData();
        loadBillDetails();
    }

    private void loadBillDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("id", billId);
        // Sends billId, taken from the "id" intent extra. 128 is the request type checked again in
        // onRequestSuccess.
        request(128,params,ListMethod.FIRST,true);
    }

    @Override
    protected void initView() {
        setTitleText("交班详情");
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        billId = intent.getStringExtra("id");
        // An empty or missing "site_id" extra keeps the app-wide default, so callers may omit it.
        String site_id = intent.getStringExtra("site_id");
        if (!TextUtils.isEmpty(site_id)){
            siteId = site_id;
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestType, ListMethod listMethod) {
        // Any other request type is ignored here.
        if (requestType == 128) {
            try {
                // The JSONArray constructor throws JSONException if data is not an array. Because
                // that happens before the views are cleared, a failed parse leaves the previous
                // content on screen.
                JSONArray jsonArray = new JSONArray(baseBean.data);
                // Both containers are emptied before rebuilding, so a second response replaces the
                // rows instead of appending duplicates.
                ll_top.removeAllViews();
                ll_info.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An object element is one section. An array element is a group of sections
                    // that share one card. Elements of any other kind, such as strings or numbers,
                    // are skipped.
                    if (jsonArray.opt(i) instanceof JSONObject) {
                        addShift(BaseBean.getData(jsonArray.optJSONObject(i).toString(), ShiftDetailsBean.class));
                    }
                    if (jsonArray.opt(i) instanceof JSONArray) {
                        addShifts(BaseBean.getData(jsonArray.optJSONArray(i).toString(), new TypeToken<List<ShiftDetailsBean>>() {
                        }));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes a single section. Types 0 and 1 go straight into ll_top. Any other type gets its own
     * new card appended to ll_info. For a type that addDetailView ignores, such as 5, that card
     * stays empty.
     */
    private void addShift(ShiftDetailsBean data) {
        LayoutInflater layoutInflater = LayoutInflater.from(getHostActivity());
        if (data.getType() != 0 && data.getType() != 1) {
            View inflate = layoutInflater.inflate(R.layout.item_consume_type_details_parent, null, false);
            LinearLayout list_top = ViewUtil.findView(inflate, R.id.ll_item);
            // The card is attached to ll_info before it is filled, so cards appear in the order of
            // the response array.
            ll_info.addView(inflate);
            addDetailView(layoutInflater, list_top, data);
        } else {
            addDetailView(layoutInflater, ll_top, data);
        }
    }

    /**
     * Puts every section of the list into one shared card, in list order. This includes types 0
     * and 1, which addShift would have sent to ll_top.
     */
    private void addShifts(List<ShiftDetailsBean> list) {
        LayoutInflater layoutInflater = LayoutInflater.from(getHostActivity());
        View inflate = layoutInflater.inflate(R.layout.item_consume_type_details_parent, null, false);
        LinearLayout list_content = ViewUtil.findView(inflate, R.id.ll_item);
        ll_info.addView(inflate);
        for (int i = 0; i < CollectionUtils.size(list); i++) {
            addDetailView(layoutInflater, list_content, list.get(i));
        }
    }

    /**
     * Cases that end in return add their own view. Cases that end in break fall through to the
     * shared tail, which binds the whole data list to the adapter and adds the view. Type 5, types
     * above 9 and negative types add nothing.
     */
    private void addDetailView(LayoutInflater layoutInflater, LinearLayout linearLayout, ShiftDetailsBean data) {
        View inflate;
        TextView tv_title, tv_money;
        BaseRecyclerAdapter<DataDTOX, BaseViewHolder> adapter;
        switch (data.getType()) {
            // Header row built only from the first entry of data: its name becomes the title and
            // its consume value the sum. It needs at least one entry, or get(0) throws.
            case 0:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_top, null, false);
                tv_title = ViewUtil.findView(inflate, R.id.tv_title);
                TextView tv_sum = ViewUtil.findView(inflate, R.id.tv_sum);
                tv_title.setText(data.getData().get(0).getItem_name());
                tv_sum.setText(data.getData().get(0).getItem_consume());
                linearLayout.addView(inflate);
                return;
            // Three-column grid. Example with 5 entries: the grid shows entries 0 to 2, and the
            // text line below reads "name3(consume3) + name4(consume4)" with the bracketed values
            // in blue. With 4 entries only entry 3 goes into the line. Entries past index 4 are
            // never shown. With 3 or fewer entries, all of them go into the grid.
            case 1:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_last, null, false);
                RecyclerView recyclerView = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeSecondAdapter();
                recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
                recyclerView.setAdapter(adapter);
                // 16 dp spacing between rows and none between columns.
                addSpacing(recyclerView,16,0);
                // More than three items: the grid shows the first three, the fourth and fifth go into a text line
                if (CollectionUtils.size(data.getData()) > 3) {
                    // The grid is added first so the text line sits below it in the container.
                    linearLayout.addView(inflate);
                    inflate = layoutInflater.inflate(R.layout.item_consume_type_details_bootom, null, false);
                    tv_money = ViewUtil.findView(inflate, R.id.tv_money);
                    adapter.setData(data.getData().subList(0, 3));
                    if (CollectionUtils.size(data.getData()) > 4) {
                        tv_money.setText(Html.fromHtml(data.getData().get(3).getItem_name() +
                                "<font color='#3A76EA'>(" + data.getData().get(3).getItem_consume() + ")</font> + " + data.getData().get(4).getItem_name() +
                                "<font color='#3A76EA'>(" + data.getData().get(4).getItem_consume() + ")</font>"));
                    } else {
                        tv_money.setText(Html.fromHtml(data.getData().get(3).getItem_name() +
                                "<font color='#3A76EA'>(" + data.getData().get(3).getItem_consume() + ")</font>"));
                    }
                    linearLayout.addView(inflate);
                    return;
                } else {
                    adapter.setData(data.getData());
                }
                linearLayout.addView(inflate);
                return;
            // The same three-column grid as type 1, but with no limit on the number of entries.
            case 2:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_last, null, false);
                RecyclerView recyclerView1 = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeSecondAdapter();
                recyclerView1.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
                recyclerView1.setAdapter(adapter);
                addSpacing(recyclerView1,16,0);
                break;
            // Title-only row that uses the section's own item_name, not an entry of its data list.
            case 3:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_second, null, false);
                tv_title = ViewUtil.findView(inflate, R.id.tv_title);
                tv_title.setText(data.getItem_name());
                linearLayout.addView(inflate);
                return;
            // Three-column grid filled by ItemConsumeFourthAdapter.
            case 4:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_last, null, false);
                RecyclerView recyclerView2 = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeFourthAdapter();
                recyclerView2.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
                recyclerView2.setAdapter(adapter);
                addSpacing(recyclerView2,16,0);
                break;
            // Two-column grid in a different layout, with the same adapter class as type 4.
            case 6:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_four, null, false);
                RecyclerView recyclerView3 = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeFourthAdapter();
                recyclerView3.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
                recyclerView3.setAdapter(adapter);
                addSpacing(recyclerView3,16,0);
                break;
            // Vertical list with no spacing decoration.
            case 7:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_third, null, false);
                RecyclerView recyclerView4 = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeFourthAdapter();
                recyclerView4.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                recyclerView4.setAdapter(adapter);
                break;
            // Vertical list filled by ItemConsumeThirdAdapter in the shared layout.
            case 8:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_last, null, false);
                RecyclerView recyclerView5 = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeThirdAdapter();
                recyclerView5.setLayoutManager(new LinearLayoutManager(getHostActivity()));
                recyclerView5.setAdapter(adapter);
                break;
            // Three-column grid filled by ItemConsumeAdapter.
            case 9:
                inflate = layoutInflater.inflate(R.layout.item_consume_type_details_last, null, false);
                RecyclerView recyclerView6 = ViewUtil.findView(inflate, R.id.rv);
                adapter = new ItemConsumeAdapter();
                recyclerView6.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
                recyclerView6.setAdapter(adapter);
                addSpacing(recyclerView6,16,0);
                break;
            default:
                return;
        }
        // Shared tail for the cases that end in break: the full data list is bound and the view is
        // appended.
        adapter.setData(data.getData());
        linearLayout.addView(inflate);
    }
    /**
     * Adds the divider only when the RecyclerView has no decoration yet, so repeated calls do not
     * stack extra spacing. Both sizes are converted from dp to pixels, vertical first, and the
     * divider color comes from R.color.dri_bf.
     */
    private void addSpacing(RecyclerView rv,int verticalSpacing ,int horizontalSpacing) {
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridDividerDecoration(DensityUtil.dp2px(verticalSpacing), DensityUtil.dp2px(horizontalSpacing), getResources().getColor(R.color.dri_bf)));
        }
    }
}
