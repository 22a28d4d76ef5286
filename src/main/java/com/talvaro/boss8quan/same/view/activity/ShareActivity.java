/*
 * Presents a four-column grid of share targets built from the share_names and share_icons resource
 * arrays, and shares the ShareBean from the "data" extra to the target picked. Grid positions 0
 * and 1 go through WeChatShare with a false or true flag, and positions 2 and 3 go through
 * ShareHelper to QQ or Qzone. Every click then records the share with request type 74 and closes
 * the activity. A Tencent instance created by a QQ option is kept so onActivityResult can pass
 * results back through the Tencent SDK. Destroying the activity unbinds the views and posts event
 * 109 on RxSubscriptionHolder.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.common.ShareHelper;
import com.talvaro.boss8quan.common.WeChatShare;
import com.talvaro.boss8quan.same.adapter.MeTollAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.MeTollBean;
import com.talvaro.boss8quan.same.bean.ShareBean;
import com.talvaro.boss8quan.same.delegate.HttpDelegate;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.http.ApiClient;
import com.talvaro.boss8quan.same.http.ApiRequestHelper;
import com.talvaro.boss8quan.same.http.ListResultCallback;
import com.talvaro.boss8quan.same.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareActivity extends AppCompatActivity {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private Unbinder unbinder;
    private ShareBean shareBean;
    private IWXAPI wxApi;
    private MeTollAdapter adapter;
    private Tencent tencent;

    @OnClick({R.id.iv_cancel})
    public void OnClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            finish();
        }
    }

    /**
     * Returns the activity itself, for use inside anonymous listeners where this refers to the
     * listener.
     */
    private Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode：" + requestCode + "resultCode：" + resultCode);
        // tencent is set only after a QQ or Qzone choice, so results that arrive before then are
        // only logged.
        if (tencent != null)
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareHelper.QqShareListener(getActivity()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        unbinder = ButterKnife.bind(this);
        shareBean = (ShareBean) getIntent().getSerializableExtra("data");
        String[] strings = getResources().getStringArray(R.array.share_names);
        TypedArray ar = getResources().obtainTypedArray(R.array.share_icons);
        List<MeTollBean> list = new ArrayList<>();
        // Names and icons are paired by index; an index missing from the icon array yields -1 as
        // the image id.
        for (int i = 0; i < strings.length; i++) {
            MeTollBean bean = new MeTollBean();
            bean.value = strings[i];
            bean.img = ar.getResourceId(i, -1);
            list.add(bean);
        }
        // The TypedArray is recycled once read, after the resource ids have been copied into the
        // beans.
        ar.recycle();
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        int size = DensityUtil.dp2px(50.0F);
        adapter = new MeTollAdapter(list, size);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                // Positions beyond 3 share nothing but still fall through to the share record
                // below.
                switch (position) {
                    case 0:
                        wxApi = WeChatShare.getInstance().createWxApi(getActivity());
                        if (wxApi != null) WeChatShare.getInstance().shareWebpage(wxApi, false, shareBean);
                        break;
                    case 1:
                        wxApi = WeChatShare.getInstance().createWxApi(getActivity());
                        if (wxApi != null) WeChatShare.getInstance().shareWebpage(wxApi, true, shareBean);
                        break;
                    case 2:
                        tencent = ShareHelper.getInstance().createTencent();
                        ShareHelper.getInstance().shareToQq(getActivity(), tencent, shareBean);
                        break;
                    case 3:
                        tencent = ShareHelper.getInstance().createTencent();
                        ShareHelper.getInstance().shareToQzone(getActivity(), tencent, shareBean);
                        break;
                }
                // Runs for every clicked position, and submitShareRecord ends with finish, so any
                // tap closes the activity.
                submitShareRecord(shareBean.id);
            }
        });
    }

    private void submitShareRecord(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("info_id", id);
        // Every callback is empty, so the outcome of the record request is ignored, and the
        // activity finishes without waiting for it.
        new HttpDelegate().sendRequest(ApiClient.Companion.getInstance().getApiStores().postIndex(ApiRequestHelper.INSTANCE.buildParams(74, params, UserDelegate.Companion.getInstance().getPhone())), 74, ListMethod.FIRST, false, null, 0, new ListResultCallback() {
            @Override
            public void onRequestStart(int what, ListMethod listMethod, boolean isLastPage, String message) {

            }

            @Override
            public void onRequestSuccess(BaseBean bean, int reqType, ListMethod method) {

            }

            @Override
            public void onUserStateChanged(boolean success, int reqType) {

            }

            @Override
            public void onRequestFinish(boolean success, int reqType, ListMethod method) {

            }

            @Override
            public void onRequestError(boolean success, BaseBean bean, int reqType, ListMethod method) {

            }

            @Override
            public void onTokenError(boolean success, int reqType) {

            }
        });
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Posts event 109 with an empty payload each time this activity is destroyed.
        RxSubscriptionHolder.Companion.post(109, "");
    }
}
