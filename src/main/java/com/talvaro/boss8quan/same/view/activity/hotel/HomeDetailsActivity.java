/*
 * Shows one bed's details and lets the user start a check-out for it. onIntentReceived takes the
 * bed id from the launching intent's "id" extra. initView wires the two lists and sends request
 * 171, and onRequestSuccess fills the logo, names, times and both lists from the
 * JdBedStatusDetailsBean in the response. Tapping tv_action sends request 184 with the same bed
 * and site ids. A status of 0 in that reply opens CheckOutActivity, and any other status shows the
 * reply's message in a dialog.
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

public class HomeDetailsActivity extends HttpActivity {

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

    RoomIconAdapter labelAdapter;
    MultiTypeKeyValueAdapter infoAdapter;

    /**
     * Read once, when the activity object is constructed, so a later site change is not seen by
     * this screen.
     */
    String siteId = AppContext.getInstance().getSiteId();
    String bedId;

    /**
     * Flattened rows for rv_info; the same list is reused across responses and is cleared before
     * each rebuild.
     */
    List<DataDTOXXXX> infoList = new ArrayList<>();

    private void requestCheckOut(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("type","1");
        params.put("_id", bedId);
        params.put("site_id", siteId);
        // The last argument is true only for FIRST calls, and onClick always passes FIRST.
        request(184, params, listMethod, listMethod==ListMethod.FIRST);
    }

    private void requestBedStatus(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("_id", bedId);
        request(171, params, listMethod, listMethod==ListMethod.FIRST);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_detail;
    }

    @Override
    public void initData() {
        setTitleText("房间详情");
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);

        bedId = intent.getStringExtra("id");
    }

    @OnClick(R.id.tv_action)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_action) {
            requestCheckOut(ListMethod.FIRST);
        }
    }

    @Override
    public void initView() {
        // Guards against stacking a second spacer if initView runs again on the same RecyclerView,
        // which would double the gap between labels.
        if (rv_label.getItemDecorationCount() == 0) {
            int width = DensityUtil.dpToPx(6);
            // The divider colour is transparent, so the decoration only adds a 6dp gap between
            // label icons.
            LinearDividerDecoration decoration = new LinearDividerDecoration(this, RecyclerView.HORIZONTAL, width, getResources().getColor(R.color.transparent));
            rv_label.addItemDecoration(decoration);
        }
        labelAdapter = new RoomIconAdapter();
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_label.setLayoutManager(llm1);
        rv_label.setAdapter(labelAdapter);

        infoAdapter = new MultiTypeKeyValueAdapter();
        rv_info.setLayoutManager(new LinearLayoutManager(this));
        rv_info.setAdapter(infoAdapter);

        // The screen's content comes only from this response; the intent supplies nothing but the
        // bed id.
        requestBedStatus(ListMethod.FIRST);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 171://我的床位
                JdBedStatusDetailsBean jdBedStatusBean = BaseBean.getData(bean, JdBedStatusDetailsBean.class);
                // 房间logo
                rtv_logo.getDelegate().setBackgroundColor(Color.parseColor(jdBedStatusBean.getBed_message().getLogo_bg_color()));
                rtv_logo.getDelegate().updateBackground();
                // A Jf_class of 1 picks the yazi icon pair and any other value picks the bed pair.
                // Within each pair, only the exact string "blue" selects blue; every other value,
                // including "Blue", selects red.
                if(jdBedStatusBean.getBed_message().getJf_class() == 1){
                    iv_logo.setImageResource(jdBedStatusBean.getBed_message().getLogo_bed_color().equals("blue")
                            ? R.mipmap.eipc_des_fit_yazi_blue
                            : R.mipmap.eipc_des_fit_yazi_red);
                }else {
                    iv_logo.setImageResource(jdBedStatusBean.getBed_message().getLogo_bed_color().equals("blue")
                            ? R.mipmap.eipc_des_bed_blue
                            : R.mipmap.eipc_des_bed_red);
                }
                tv_name.setText(jdBedStatusBean.getBed_message().getXing_name());
                tv_name2.setText(jdBedStatusBean.getBed_message().getChuang_name());

                tv_left.setText(jdBedStatusBean.getBed_message().getDi_time());
                tv_right.setText(jdBedStatusBean.getBed_message().getLi_time());
                // tv_action, and with it the check-out request, can only be reached when
                // getKe_tui() is 1.
                tv_action.setVisibility(jdBedStatusBean.getBed_message().getKe_tui()==1?View.VISIBLE:View.GONE);
                // Four cases. Both times empty hides the whole group. Only Di_time set shows the
                // group but hides tv_right and tv_middle. Only Li_time set hides tv_left and
                // tv_middle. Both set shows the group.
                if (TextUtils.isEmpty(jdBedStatusBean.getBed_message().getLi_time())) {
                    if (TextUtils.isEmpty(jdBedStatusBean.getBed_message().getDi_time())) {
                        g_flag.setVisibility(View.GONE);
                    } else {
                        g_flag.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.GONE);
                        tv_middle.setVisibility(View.GONE);
                    }
                } else {
                    if (TextUtils.isEmpty(jdBedStatusBean.getBed_message().getDi_time())) {
                        tv_left.setVisibility(View.GONE);
                        tv_middle.setVisibility(View.GONE);
                    } else {
                        g_flag.setVisibility(View.VISIBLE);
                    }
                }
                // 标签
                labelAdapter.setData(jdBedStatusBean.getBed_message().getStatus_img());
                infoList.clear();
                // CollectionUtils.size gives the outer count. For data [[a,b],[c]] the list
                // becomes [head,a,b,head,c], each head being a DataDTOXXXX built with 2 and placed
                // ahead of its group.
                for (int i = 0; i < CollectionUtils.size(jdBedStatusBean.getData()); i++) {
                    DataDTOXXXX head = new DataDTOXXXX(2);
                    infoList.add(head);
                    infoList.addAll(jdBedStatusBean.getData().get(i));
                }
                // info
                infoAdapter.setData(infoList);
                break;
            case 184:// 退客
                try {
                    JSONObject jsonObject = new JSONObject(bean.data);
                    // A missing status defaults to 1, so a reply without it takes the dialog
                    // branch, not the check-out screen.
                    int status = jsonObject.optInt("status", 1);
                    if (status == 0) {
                        // The next screen receives mode "1" and the same bed id.
                        startActivity(
                                new Intent(this, CheckOutActivity.class)
                                        .putExtra("mode","1")
                                        .putExtra("id",bedId)
                        );
                    } else {
                        // optString returns an empty string when msg is missing, so the dialog can
                        // open with no text.
                        String msg = jsonObject.optString("msg");
                        new MessageDialog(this, false, "", msg, "我知道了", null).show();
                    }
                } catch (JSONException e) {
                    // A data string that is not a JSON object is only logged, and the user sees no
                    // response.
                    e.printStackTrace();
                }
                break;
        }
    }

}
