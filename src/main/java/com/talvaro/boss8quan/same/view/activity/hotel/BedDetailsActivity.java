/*
 * Shows one bed's details and lets the user start its check-out. The bed id arrives with the
 * intent, and the site id is read in initData, which then sets up both lists and sends the details
 * request (code 161). The request's success callback fills the header views, the horizontal label
 * row and the key-value info list. Tapping the action button sends a status request (code 184):
 * status 0 opens CheckOutActivity, and any other status shows the server message in a dialog.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.MultiTypeKeyValueAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.RoomIconAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.DataDTOXXXX;
import com.talvaro.boss8quan.same.bean.hotel.JdBedStatusDetailsBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration;
import com.talvaro.boss8quan.same.widget.MessageDialog;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BedDetailsActivity extends HttpActivity {

    @BindView(R.id.rtv_logo)
    RoundFrameLayout rtv_logo;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.g_flag)
    Group g_flag;
    @BindView(R.id.rv_info)
    RecyclerView rv_info;
    @BindView(R.id.tv_action)
    TextView tv_action;

    /**
     * Adapter for the horizontal row of status icons; it is fed getStatus_img() of the bed
     * message.
     */
    RoomIconAdapter bedLabelAdapter;
    /**
     * Adapter for the vertical info list; it receives dataList, which is rebuilt on each details
     * response.
     */
    MultiTypeKeyValueAdapter bedInfoAdapter;
    /**
     * Both ids go into every request map, so onIntentReceived and initData must have run before
     * either request is sent.
     */
    String siteId,bedId;
    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // The bed id comes from the "id" extra and is passed back out under the same key when
        // opening CheckOutActivity.
        bedId = intent.getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bed_details;
    }

    @OnClick({R.id.tv_action})
    public void onClick(View v) {
        switch (v.getId()) {
            //退房
            case R.id.tv_action:
                // The status is checked first; the check-out screen opens only if the response in
                // case 184 allows it.
                requestCheckOutStatus(ListMethod.FIRST);
                break;
        }
    }


    @Override
    protected void initView() {
        setTitleText("床位详情");
    }

    @Override
    public void initData() {
        super.initData();
        siteId= AppContext.getInstance().getSiteId();
        // The guard stops a second initData call from stacking another 6dp spacer, which would
        // double the gap between labels.
        if (rv_label.getItemDecorationCount() == 0) {
            int margin = DensityUtil.dp2px(6.0F);
            LinearDividerDecoration decoration = new LinearDividerDecoration(this, 0, margin, getResources().getColor(R.color.transparent));
            rv_label.addItemDecoration(decoration);
        }
        bedLabelAdapter = new RoomIconAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_label.setLayoutManager(linearLayoutManager);
        rv_label.setAdapter(bedLabelAdapter);

        bedInfoAdapter = new MultiTypeKeyValueAdapter();
        rv_info.setLayoutManager(new LinearLayoutManager(this));
        rv_info.setAdapter(bedInfoAdapter);
        // The details request is sent last, so both adapters already exist when case 161 fills
        // them.
        requestBedDetails(ListMethod.FIRST);

    }

    private void requestCheckOutStatus(ListMethod method) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("_id", bedId);
        map.put("site_id", siteId);
        // The last argument is true only for ListMethod.FIRST; the click handler always passes
        // FIRST.
        request(184, map, method, method == ListMethod.FIRST);
    }
    private void requestBedDetails(ListMethod method) {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("_id", bedId);
        request(161, map, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestSuccess(BaseBean object, int requestCode, ListMethod method) {
        switch (requestCode) {
            // bed details
            case 161:
                JdBedStatusDetailsBean data = BaseBean.getData(object,JdBedStatusDetailsBean.class);
                rtv_logo.getDelegate().setBackgroundColor(Color.parseColor(data.getBed_message().getLogo_bg_color()));
                rtv_logo.getDelegate().applyBackground();
                if (data.getBed_message().getJf_class()==1) {
                    iv_logo.setImageResource(data.getBed_message().getLogo_bed_color().equals("blue") ? R.mipmap.xiaochang_yongc : R.mipmap.xiaochang_yongc_red);
                } else {
                    iv_logo.setImageResource(data.getBed_message().getLogo_bed_color().equals("blue") ? R.mipmap.dachuang_yongc : R.mipmap.dachuang_yongc_red);
                }
                tv_name.setText(data.getBed_message().getXing_name());
                tv_name2.setText(data.getBed_message().getChuang_name());
                tv_left.setText(data.getBed_message().getDi_time());
                tv_right.setText(data.getBed_message().getLi_time());
                tv_action.setVisibility(data.getBed_message().getKe_tui()==1?View.VISIBLE:View.GONE);
                // Date visibility by which values are present. Both empty: group hidden. Only the
                // first date: group shown, middle and right hidden. Only the second date: left and
                // middle hidden, group left as it is. Both: group shown.
                if (TextUtils.isEmpty(data.getBed_message().getLi_time())){
                    if (TextUtils.isEmpty(data.getBed_message().getDi_time())){
                        g_flag.setVisibility(View.GONE);
                    }else {
                        g_flag.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.GONE);
                        tv_middle.setVisibility(View.GONE);
                    }
                }else{
                    if (TextUtils.isEmpty(data.getBed_message().getDi_time())){
                        tv_left.setVisibility(View.GONE);
                        tv_middle.setVisibility(View.GONE);
                    }else{
                        g_flag.setVisibility(View.VISIBLE);
                    }
                }
                bedLabelAdapter.setData(data.getBed_message().getStatus_img());
                // Clearing first keeps a repeated response from appending rows to the old ones.
                dataList.clear();
                // Each group gets one type-2 row ahead of its items. For example, groups of 3 and
                // 2 items give 2 + 3 + 2 = 7 rows.
                for (int i=0;i<CollectionUtils.size(data.getData());i++){
                    // title row before each group
                    dataList.add(new DataDTOXXXX(2));
                    dataList.addAll(data.getData().get(i));
                }
                bedInfoAdapter.setData(dataList);
                break;
            // check-out status
            case 184:
                try {
                    String dataStr = object.data;
                    JSONObject jsonObject = new JSONObject(dataStr);
                    // A missing status defaults to 1, so a response without it shows the dialog
                    // instead of opening check-out.
                    int status = jsonObject.optInt("status", 1);
                    if (status == 0) {
                        // Mode "2" and the same bed id are passed to the check-out screen.
                        startActivity(new Intent(this, CheckOutActivity.class).putExtra("mode","2").putExtra("id",bedId));
                    }else {
                        MessageDialog dialog = new MessageDialog(this, false, "", jsonObject.optString("msg"), "我知道了", null);
                        dialog.show();
                    }
                } catch (JSONException e) {
                    // On malformed JSON only the stack trace is printed; neither the screen nor
                    // the dialog appears.
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Initialised when the activity is constructed, so it exists before any response arrives, even
     * though it is declared after the callback.
     */
    List<DataDTOXXXX> dataList = new ArrayList<>();

}
