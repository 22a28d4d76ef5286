package com.talvaro.boss8quan.same.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.ActivityTool;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.AuthBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.MessageBean;
import com.talvaro.boss8quan.same.bean.ProtocolBean;
import com.talvaro.boss8quan.same.bean.ReceiverMessageBean;
import com.talvaro.boss8quan.same.bean.ReceiverRestartBean;
import com.talvaro.boss8quan.same.bean.ShareInfoBean;
import com.talvaro.boss8quan.same.delegate.UpdateDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.rxjava.CodeDataPair;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.PermissionCallbackStub;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.PushManager;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.BarFragment;
import com.talvaro.boss8quan.same.view.fragment.InformationFragment;
import com.talvaro.boss8quan.same.view.fragment.MainFragment;
import com.talvaro.boss8quan.same.view.fragment.MeFragment;
import com.talvaro.boss8quan.same.widget.SeekBarDialog;
import com.talvaro.boss8quan.same.widget.WebPopupDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import com.ky.tool.mylibrary.tool.StatusBarHelper;

/**
 * 功能：首页
 */

public class MainActivity extends HttpActivity implements PermissionHelper.PermissionCallback {
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.iv_information_flag)
    ImageView iv_information_flag;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.iv_message_flag)
    ImageView ivMessageFlag;
    @BindView(R.id.mHomeFr)
    FrameLayout mHomeFr;
    @BindView(R.id.llBody)
    LinearLayout llBody;
    private MainFragment homeFragment;
    private BarFragment barFragment;
    private InformationFragment informationFragment;
    private MeFragment meFragment;
    private int currentTab = 0;

    private Intent serviceIntent;
    private UpdateDelegate permissionDelegate = new UpdateDelegate();
    private int updateTime;
    private boolean barFlag = true;

    public MainActivity() {
        enableGesture(false);
    }

    //选中fragment后最底下选中的颜色
    private void selectTab(int postion) {
        switchTab(postion, "");
    }

    private void switchTab(int postion, String bar_site) {
        this.currentTab = postion;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (postion) {
            case 0:
                requestUpdateInfo(ListMethod.REFURBISH);
                AnalyticsTool.INSTANCE.trackEvent("sy");
                if (homeFragment == null) {
                    homeFragment = new MainFragment();
                    transaction.add(R.id.mHomeFr, homeFragment, "home");
                } else {
                    homeFragment.initTitleBar();
                    transaction.show(homeFragment);
                }
                tvMain.setSelected(true);
                tvMain.setEnabled(false);
                break;
            case 1:
                requestUpdateInfo(ListMethod.REFURBISH);
                AnalyticsTool.INSTANCE.trackEvent("cs");
                if (barFragment == null) {
                    barFragment = new BarFragment(bar_site, barFlag);
                    transaction.add(R.id.mHomeFr, barFragment, "bar");
                } else {
                    barFragment.applyTitleBarPadding();
                    transaction.show(barFragment);
                    if (!TextUtils.isEmpty(bar_site)) {
                        barFragment.reloadWithSite(bar_site, barFlag);
                    }
                }
                tvBar.setSelected(true);
                tvBar.setEnabled(false);
                break;
            case 2:
                AnalyticsTool.INSTANCE.trackEvent("zx");
                if (informationFragment == null) {
                    informationFragment = new InformationFragment();
                    transaction.add(R.id.mHomeFr, informationFragment, "information");
                } else {
                    informationFragment.setupRefreshLayout();
                    transaction.show(informationFragment);
                    if (iv_information_flag.getVisibility() == View.VISIBLE) {
                        this.informationFragment.reloadWebView();
                    }
                }
                tvInformation.setSelected(true);
                tvInformation.setEnabled(false);
                SpUtil.putInt("update_time", updateTime);
                setInformationFlagVisibility(View.GONE);
                break;
            case 3:
                requestUpdateInfo(ListMethod.REFURBISH);
                AnalyticsTool.INSTANCE.trackEvent("wd");

                if (meFragment == null) {
                    meFragment = new MeFragment(ivMessageFlag.getVisibility());
                    transaction.add(R.id.mHomeFr, meFragment, "message");
                } else {
                    meFragment.applyTitleBarPadding();
                    meFragment.setFlagVisibility(ivMessageFlag.getVisibility());
                    transaction.show(meFragment);
                }
                tvMe.setSelected(true);
                tvMe.setEnabled(false);
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            Log.e("hideFragments", "hideFragments mainFrament");
            transaction.hide(homeFragment);
        }
        if (barFragment != null) {
            Log.e("hideFragments", "hideFragments barFragment");
            transaction.hide(barFragment);
        }
        if (informationFragment != null) {
            Log.e("hideFragments", "hideFragments informationFragment");
            transaction.hide(informationFragment);
        }
        if (meFragment != null) {
            Log.e("hideFragments", "hideFragments meFragment");
            transaction.hide(meFragment);
        }
        tvMain.setSelected(false);
        tvBar.setSelected(false);
        tvInformation.setSelected(false);
        tvMe.setSelected(false);
        tvMain.setEnabled(true);
        tvBar.setEnabled(true);
        tvInformation.setEnabled(true);
        tvMe.setEnabled(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            permissionDelegate.checkUpdate(this);
        }
    }

    public void requestUnreadState() {
        // 获取消息未读状态
        Map<String, String> param = new HashMap<>();
        param.put("phone", UserDelegate.Companion.getInstance().getPhone());
        request(182, param, ListMethod.FIRST, false);
    }

    public void requestUpdateInfo(ListMethod listMethod) {
        int lastUpdateTime = SpUtil.getInt("update_time");
        Map<String, String> param = new HashMap<>();
        param.put("update_time", String.valueOf(lastUpdateTime));
        request(75, param, listMethod, false);
    }

    @OnClick({R.id.tv_main, R.id.tv_bar, R.id.tv_information, R.id.tv_me})
    public void onClick(View v) {
        int position = 0;
        switch (v.getId()) {
            case R.id.tv_main:
                position = 0;
                break;
            case R.id.tv_bar:
                position = 1;
                break;
            case R.id.tv_information:
                position = 2;
                break;
            case R.id.tv_me:
                position = 3;
                break;
            default:
                return;
        }
        selectTab(position);
    }


    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    protected void initView() {
        onFlagChanged(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void initData() {
        super.initData();

        permissionDelegate.checkUpdate(this);
        //设置底部导航
        if (UserDelegate.Companion.getInstance().getUserType().equals("2")) {
            tvMain.setVisibility(View.VISIBLE);
            tvBar.setVisibility(View.VISIBLE);
            selectTab(0);
        } else {
            tvMain.setVisibility(View.GONE);
            tvBar.setVisibility(View.GONE);
            selectTab(2);
        }

        ShareInfoBean shareInfoBean = AppContext.getInstance().getShareInfo();
        if (shareInfoBean != null) {
            if (UserDelegate.Companion.getInstance().getUserType().equals("2") &&
                    shareInfoBean.type.equals("1")) {
                selectTab(2);
            }
            AppContext.getInstance().startPendingAction();
        }

        //消息未读状态获取
        requestUnreadState();
        //资讯更新状态获取
        requestUpdateInfo(ListMethod.FIRST);
        //检查协议
        requestAgreement(ListMethod.FIRST);
        //处理启动时携带的推送数据
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bundle extra = getIntent().getBundleExtra("EXTRA_BUNDLE");
                if (extra != null) {
                    String pushData = extra.getString("push_data");
                    handlePushData(pushData);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        getDialogDelegate().subscribe(new Action1<CodeDataPair>() {
            @Override
            public void call(CodeDataPair pair) {
                switch (pair.code) {
                    case 101:
                        setAlternateToolbar();
                        StatusBarHelper.setLightMode(MainActivity.this);
                        break;
                    case 102:
                        applyTitlePadding(llBody);
                        break;
                    case 107://显示进度对话框
                        if (isPageResumed()) {
                            permissionDelegate.dismissDialog();
                            int progress = (int) pair.data;
                            if (progressDialog == null) {
                                progressDialog = new SeekBarDialog(MainActivity.this);
                            }
                            progressDialog.setProgress(progress);
                            if (!progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                            if (progress == 100) {
                                progressDialog.dismiss();
                            }
                        }
                        break;
                    case 108:
                        boolean isRead = (boolean) pair.data;
                        ivMessageFlag.setVisibility(isRead ? View.GONE : View.VISIBLE);
                        if (meFragment != null) {
                            meFragment.setFlagVisibility(ivMessageFlag.getVisibility());
                        }
                        break;
                    case 1105:
                        //推送
                        handlePushData((String) pair.data);
                        break;
                }
            }
        });
    }

    SeekBarDialog progressDialog;

    private void handlePushData(String pushData) {
        if (TextUtils.isEmpty(pushData)) return;
        try {
            JSONObject jsonObject1 = new JSONObject(pushData);
            String msg_type = jsonObject1.optString("msg_type");

            handlePushMessage(msg_type, jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handlePushMessage(String msg_type, JSONObject jsonObject1) {
        String msg = jsonObject1.optString("msg");
        Intent intent;
        MessageBean messageBean;
        switch (msg_type) {
            case "112":
                AuthBean authBean = ExFuncKt.fromJson(msg, AuthBean.class);
                authBean.msg_type = msg_type;
                PushManager.getInstance().showAuthDialog(authBean);
                break;
            case "210":
                ReceiverMessageBean receiverMessageBean = PushManager.getInstance().parseBody(jsonObject1, ReceiverMessageBean.class);
                PushManager.getInstance().showMessageDialog(receiverMessageBean);
                break;
            case "211":
                ReceiverRestartBean receiverRestartBean = PushManager.getInstance().parseBody(jsonObject1, ReceiverRestartBean.class);
                PushManager.getInstance().showRestartDialog(receiverRestartBean);
                break;
            case "200":
            case "218":
                messageBean = BaseBean.getData(msg, MessageBean.class);
                if (messageBean != null) {
                    intent = WebActivity.IntentFactory.newWebIntentWithId(messageBean.url, "", !messageBean.is_read.equals("1"), messageBean.message_id);
                    startIntentSafely(intent);
                }
                break;
            case "201":
            case "202":
            case "203":
                messageBean = BaseBean.getData(msg, MessageBean.class);
                if (messageBean != null) {
                    if (messageBean.site_version <= 952) {
                        //旧账本
                        intent = BillBarDetailActivity.createIntent(
                                messageBean.site_id,messageBean.message_id);
                    } else {
                        //新账本
                        intent = NewBillBarDetailActivity.createIntent(
                                messageBean.site_id, messageBean.message_id);
                    }
                    startActivity(intent);

                }
                break;
            case "204"://转帐
                messageBean = BaseBean.getData(msg, MessageBean.class);
                if (messageBean != null) {

                    intent = WithdrawDetailActivity.chainDetailIntent(
                            messageBean.site_id, messageBean.message_id, messageBean.chain_id);

                    startActivity(intent);
                }
                break;
            case "205"://班次
            case "208":
            case "209":
            case "213":
            case "214":
            case "215":
            case "216":
                intent = new Intent(MainActivity.this, ShiftBillActivity.class);
                intent.putExtra("type", 1);
                startIntentSafely(intent);
                break;
            case "206":
                messageBean = BaseBean.getData(msg, MessageBean.class);
                if (messageBean == null) {
                    break;
                }
                intent = new Intent(this, ActionDetailsActivity.class);
                intent.putExtra("id", messageBean.id);
                intent.putExtra("type", "1");
                intent.putExtra("notice_id", messageBean.message_id);
                intent.putExtra("site_id", messageBean.site_id);
                startActivity(intent);
                break;
            case "207":
                messageBean = BaseBean.getData(msg, MessageBean.class);
                if (messageBean == null) {
                    break;
                }
                intent = new Intent(this, ActionDetailsActivity.class);
                intent.putExtra("id", messageBean.id);
                intent.putExtra("type", "2");
                intent.putExtra("notice_id", messageBean.message_id);
                intent.putExtra("site_id", messageBean.site_id);
                startActivity(intent);
                break;
            case "212":
            case "217":
                intent = new Intent(MainActivity.this, ShiftBillActivity.class);
                intent.putExtra("type", 2);
                startIntentSafely(intent);
                break;
        }
    }

    private void requestAgreement(ListMethod listMethod) {
        String AGREEMENT_V = SpUtil.getString("AGREEMENT_V");
        Map<String, String> param = new HashMap<>();
        param.put("agreement_v", AGREEMENT_V);
        request(112,
                param, listMethod, listMethod == ListMethod.FIRST);

    }

    @Override
    public void onRequestSuccess(BaseBean bean, int code, ListMethod listMethod) {
        switch (code) {
            case 54:
                permissionDelegate.checkVersion(bean, this, this);
                break;
            case 76:
                permissionDelegate.handleUpdateResponse(bean, this);
                break;
            case 182:
                try {
                    JSONObject jsonObject = new JSONObject(bean.data);
                    int is_new_message = jsonObject.optInt("is_new_message", 0);
                    ivMessageFlag.setVisibility(is_new_message == 0 ? View.GONE : View.VISIBLE);
                    if (meFragment != null) {
                        meFragment.setFlagVisibility(ivMessageFlag.getVisibility());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 75:
                try {
                    JSONObject jsonObject = new JSONObject(bean.data);
                    int has_new = jsonObject.optInt("has_new", 0);
                    updateTime = jsonObject.optInt("update_time", 0);
                    if (currentTab != 2) {
                        setInformationFlagVisibility(has_new == 0 ? View.GONE : View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 112:
                List<ProtocolBean> protocolBeans = BaseBean.getData(bean, new com.google.gson.reflect.TypeToken<List<ProtocolBean>>() {
                });
                ProtocolBean protocolBean = null;
                for (int i = 0; i < protocolBeans.size(); i++) {
                    protocolBean = protocolBeans.get(i);

                    if (TextUtils.isEmpty(protocolBean.getUrl())) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(SpUtil.getString("AGREEMENT_V")) ||
                            TextUtils.isEmpty(protocolBean.getVersion())) {
                        String url = protocolBean.getUrl();

                        WebPopupDialog webPopupDialog = new WebPopupDialog(this, url);
                        webPopupDialog.show();
                    } else {
                        SpUtil.putString("AGREEMENT_V", protocolBean.getVersion());

                    }
                }
                break;
        }
    }

    @Override
    public void onPermissionsMissing(int requestCode, List<String> allCount, List<String> satisfyCount) {
        PermissionCallbackStub.noOp(this, requestCode, allCount, satisfyCount);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == 11) {
            permissionDelegate.startDownloadService(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissionCount, List<String> deniedRationale) {
        if (requestCode == 11 &&
                (CollectionUtils.size(deniedPermissionCount) > 0 || CollectionUtils.size(deniedRationale) > 0)) {
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            permissionHelper.showDeniedDialog(this, this,
                    "请在手机的设置＞应用＞掌上8圈＞权限中，开启读写手机存储权限。",
                    102, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionDelegate.startDownloadService(MainActivity.this);
                        }
                    });
        }
    }

    @Override
    public void onRequestError(boolean isSuccess, BaseBean bean, int code, ListMethod listMethod) {
        switch (code) {
            case 182:
            case 76:
                return;
            case 54:
                if (bean.res == 14110) {
                    return;
                }
                break;
        }
        super.onRequestError(isSuccess, bean, code, listMethod);
    }

    /**
     * 吧台选站
     *
     * @param message
     * @param type
     */
    public void switchTabWithMessage(int tab, String message, boolean type) {
        barFlag = type;
        switchTab(tab, message);
    }

    public void setMessageFlagVisibility(int flagVisibility) {
        this.ivMessageFlag.setVisibility(flagVisibility);

    }

    public void setBarFlag(boolean barFlag) {
        this.barFlag = barFlag;
    }

    public void setInformationFlagVisibility(int flagVisible) {
        iv_information_flag.setVisibility(flagVisible);
    }
}
