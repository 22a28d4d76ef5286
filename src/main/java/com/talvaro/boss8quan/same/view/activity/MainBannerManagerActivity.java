/*
 * Loads data in two chained requests: 116 fetches the user's venues by phone, then 73 fetches a
 * list of plates for the venue that HomeListBean.find picks, and the adapter shows them. Both
 * replies arrive in onRequestSuccess, told apart by their code.
 */
package com.talvaro.boss8quan.same.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.MainBannerManagerAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.MainBannerManagerBean;
import com.talvaro.boss8quan.same.bean.hotel.MainListInfoBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页模板: a preview of each plate of the current venue's dashboard banner (116 the venues, 73 the plates' figures).
 */
public class MainBannerManagerActivity extends HttpActivity {
    /**
     * Created with the activity and filled only when request 73 succeeds.
     */
    private final MainBannerManagerAdapter adapter = new MainBannerManagerAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_banner_manager;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        request(116, params, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int code, ListMethod method) {
        // If find returns null, no second request goes out and the list stays empty.
        if (code == 116) {
            HomeListBean site = HomeListBean.find(BaseBean.getData(bean, MainListInfoBean.class).site_data);
            if (site == null) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("phone", UserDelegate.Companion.getInstance().getPhone());
            params.put("site_id", site.getSite_id());
            // The list method of the first request is carried over to this one.
            request(73, params, method, false);
        } else if (code == 73) {
            // The anonymous TypeToken keeps the nested generic type at run time, so each inner
            // list becomes one plate of MainBannerManagerBean.
            List<List<MainBannerManagerBean>> plates = BaseBean.getData(bean, new TypeToken<List<List<MainBannerManagerBean>>>() {
            });
            adapter.setData(plates);
        }
    }
}
