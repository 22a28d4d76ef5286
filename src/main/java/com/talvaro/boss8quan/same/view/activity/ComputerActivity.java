/*
 * Shows how many seats of a bar are in use, optionally narrowed to one area. initView reads
 * barInfo, sets up a three-column grid and fires request 127 for area "0" and request 16 for the
 * area list. onRequestSuccess turns response 16 into the area list and response 127 into the
 * counts, the ring chart, the detail line and the notes. Tapping the toolbar title opens an
 * AreaPopup over the loaded areas. Choosing an area stores its name and re-sends 127 with its id.
 * The problem icon is hidden while 127 is in flight, reappears on success and opens the note
 * popup.
 */
package com.talvaro.boss8quan.same.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.ComputerAdapter;
import com.talvaro.boss8quan.same.bean.BarAreaBean;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.ComputerBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.AreaPopup;
import com.talvaro.boss8quan.same.widget.CircleView;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上机情况
 */
public class ComputerActivity extends HttpActivity implements View.OnClickListener {

    @BindView(R.id.computer_circleview)
    CircleView mCircleView;
    @BindView(R.id.computer_detail)
    TextView mDetail;
    @BindView(R.id.problem)
    ImageView problemView;

    private ComputerAdapter adapter;
    private BarInfoBean barInfo;
    private List<BarAreaBean> areas;
    private AreaPopup areaPopup;
    /**
     * Five values in a fixed order (members, temporary users, employees, female users, today's
     * total), rebuilt on each 127 response and handed to the adapter.
     */
    private List<String> counts;
    /**
     * Null until an area is picked, and the labels then read "(全部)". Picking the "全部" entry also
     * yields "(全部)".
     */
    private String areaName;
    private NotePopupWindow noteDialog;

    /**
     * Does nothing without barInfo, so the area list stays null and title taps return early.
     */
    private void loadAreas() {
        if (barInfo == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("site_id", barInfo.code);
        request(16, params, ListMethod.FIRST, true);
    }

    private void loadCounts(String areaId) {
        if (barInfo == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("site_id", barInfo.code);
        params.put("area_id", areaId);
        request(127, params, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int what, ListMethod method, boolean isRefresh, String errMsg) {
        super.onRequestStart(what, method, isRefresh, errMsg);
        // The icon stays hidden until the 127 response has refreshed the notes and shown it again.
        if (what == 127)
            problemView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestSuccess(BaseBean model, int what, ListMethod method) {
        switch (what) {
            case 16:
                String data = (String) model.data;
                if (data == null) break;
                // Cuts off anything after the last "]" so that only the JSON array is parsed, e.g.
                // "[{...}]tail" becomes "[{...}]".
                data = data.substring(0, data.lastIndexOf("]") + 1);
                areas = ExFuncKt.getM_GSON().fromJson(data, new TypeToken<List<BarAreaBean>>() {
                }.getType());
                // Both synthetic entries are inserted at index 0, so the second one lands first.
                // The final order is "全部" (checked), then "分区列表" (hint), then the server areas.
                // Both use area_id "0", the same id as the initial load.
                for (int i = 0; i < 2; i++) {
                    BarAreaBean item = new BarAreaBean();
                    item.area_name = i == 0 ? "分区列表" : "全部";
                    item.area_id = "0";
                    if (i == 0) item.isHint = true;
                    else item.check = true;
                    areas.add(0, item);
                }
                break;
            case 127:
                ComputerBean bean = BaseBean.getData(model, ComputerBean.class);
                if (bean == null) break;
                counts = new ArrayList<>();
                counts.add(bean.count_onlinemember);
                counts.add(bean.count_onlinetempuser);
                counts.add(bean.count_onlineemployee);
                counts.add(bean.count_onlinefemale);
                counts.add(bean.count_todaytotalcount);
                // The area label is filled into the computer_detail format together with the raw
                // client and online-user strings.
                String detail = String.format(getResources().getString(R.string.computer_detail),
                        areaName == null ? "(全部)" : "(" + areaName + ")", bean.count_clients, bean.count_onlineuser);
                mDetail.setText(detail);
                // Rounds the percentage half up. For example, 13 online of 40 clients gives 13 /
                // 40 * 100 = 32.5, plus 0.5 is 33.0, cast to 33, so the text is "33%".
                float count_clients = Float.valueOf(bean.count_clients);
                float count_onlineuser = Float.valueOf(bean.count_onlineuser);
                String probability = (int) (count_onlineuser / count_clients * 100 + 0.5f) + "%";
                mCircleView.setCenterText(probability);
                mCircleView.setValues(count_clients, count_onlineuser);
                String text = String.format(getString(R.string.computer_probability),
                        areaName == null ? "(全部)" : "(" + areaName + ")");
                mCircleView.setBottomText(text);
                adapter.setItems(counts);
                problemView.setVisibility(View.VISIBLE);
                // Created on the first successful 127 response and reused afterwards; only its
                // notes are replaced.
                if (noteDialog == null)
                    noteDialog = new NotePopupWindow(this);
                noteDialog.setNotes(bean.note);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_computer;
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.computer_title);
        setDefaultToolbar();
        ViewUtil.<TextView>findView(ComputerActivity.this, R.id.module_main_toolbar_custom_title).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_bottom_arrow, 0);
        // Must be read before loadCounts and loadAreas below, since both return early when barInfo
        // is null.
        barInfo = (BarInfoBean) getIntent().getExtras().getSerializable("barInfo");
        RecyclerView recyclerView = ViewUtil.findView(this, R.id.computer_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        adapter = new ComputerAdapter();
        recyclerView.setAdapter(adapter);
        // The initial load uses area "0", the id the synthetic "全部" entry carries.
        loadCounts("0");
        loadAreas();
    }

    @Override
    protected void initListener() {
        super.initListener();
        problemView.setOnClickListener(this);
        ViewUtil.<TextView>findView(ComputerActivity.this, R.id.module_main_toolbar_custom_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created on the first title tap after areas has loaded. Later
                // taps reuse the same popup.
                if (areas == null)
                    return;
                if (areaPopup == null)
                    areaPopup = new AreaPopup(getHostActivity(), areas);
                areaPopup.showAsDropDown(getToolbar());
                ViewUtil.<TextView>findView(ComputerActivity.this, R.id.module_main_toolbar_custom_title).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_top_arrow, 0);
                // The listener is set again on every tap, replacing the previous one. onDismiss
                // restores the down arrow that was swapped for the up arrow just above.
                areaPopup.setOnAreaSelectListener(new AreaPopup.AreaSelectListener() {
                    @Override
                    public void onDismiss() {
                        ViewUtil.<TextView>findView(ComputerActivity.this, R.id.module_main_toolbar_custom_title).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.ic_bottom_arrow, 0);
                    }

                    @Override
                    public void onSelected(BarAreaBean area) {
                        // The name is stored before the request so that the 127 response labels
                        // its text with the chosen area.
                        areaName = area.area_name;
                        loadCounts(area.area_id);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problem:
                // Only the problem icon is handled here.
                noteDialog.showAt(v);
                break;
        }
    }
}
