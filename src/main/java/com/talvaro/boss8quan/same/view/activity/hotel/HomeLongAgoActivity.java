/*
 * Lists future room counts for the current site. initView builds the adapter with a tip header,
 * and initData then sends request 126 with the site id. onRequestSuccess parses the response as a
 * list of FutureRoomNumBean and hands it to the adapter, replacing whatever was shown before.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.adapter.hotel.FutureRoomNumAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.FutureRoomNumBean;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLongAgoActivity extends HttpActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    String siteId;
    FutureRoomNumAdapter futureAdapter;
    /**
     * Holds the latest parsed list, and each response replaces it wholesale.
     */
    private List<FutureRoomNumBean> futureRooms;
    TextView tipText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_long_ago;
    }

    private void loadFutureRooms() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        // Called only from initData, so the list loads once each time the screen is created.
        request(126, params, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 126:// 远期房量

                // The anonymous TypeToken subclass keeps the list's element type at runtime, so
                // the items come back as FutureRoomNumBean instead of losing their type to
                // erasure.
                futureRooms = BaseBean.getData(bean, new TypeToken<List<FutureRoomNumBean>>() {
                });
                futureAdapter.setData(futureRooms);
                break;
        }
    }

    @Override
    public void initData() {
        loadFutureRooms();
    }

    /**
     * siteId and futureAdapter are set up here, and request 126 uses both, so this must run before
     * initData sends it.
     */
    @Override
    public void initView() {
        setTitleText("远期房量");

        siteId = AppContext.getInstance().getSiteId();

        futureAdapter = new FutureRoomNumAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(futureAdapter);
        addTipHeader();
    }

    private void addTipHeader(){
        // Inflated with a null root, so the layout attributes on the XML root are not applied when
        // the view is built.
        View headerView = getLayoutInflater().inflate(R.layout.include_3_month_tips, null);
        tipText = ViewUtil.findView(headerView, R.id.tv_tip);
        futureAdapter.addHeaderView(headerView);
        tipText.setText("只可查看近3个自然月的远期房量");
    }
}
