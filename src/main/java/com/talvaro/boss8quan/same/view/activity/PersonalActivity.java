/*
 * Personal-centre screen that loads the user's balance and withdraw options with request 81 and
 * routes taps to the withdraw, service, FAQ, personnel, feedback, about and logout actions. The
 * site list comes from the launching intent and is only used for feedback. The withdraw info is
 * loaded in initData and again in onRestart. The withdraw and service actions read the latest
 * loaded info, so they do nothing until request 81 has succeeded. Most actions build an intent
 * that one shared call at the end of onClick starts. The others start their screen directly or
 * return early.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.WithdrawMoneyBean;
import com.talvaro.boss8quan.same.delegate.TokenErrorDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.DialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends HttpActivity {

    @BindView(R.id.ll_withdraw_money)
    ConstraintLayout ll_withdraw_money;
    @BindView(R.id.tv_money)
    TextView mMoney;
    /**
     * Stays null until request 81 succeeds, and stays null if parsing fails.
     */
    private WithdrawMoneyBean withdrawInfo;
    /**
     * Read from the intent by IntentUtil.getBarList and passed to FeedbackActivity. An empty or
     * null list blocks feedback.
     */
    private List<HomeListBean> siteList;

    private void requestWithdrawInfo() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("phone", UserDelegate.Companion.getInstance().getPhone());
        // Only the user's phone is sent, and the response fills withdrawInfo.
        request(81, stringStringMap, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int i, ListMethod listMethod) {
        if (i == 81) {
            withdrawInfo = BaseBean.getData(baseBean, WithdrawMoneyBean.class);
            if (withdrawInfo == null) return;
            // Shows the balance as returned, between a fixed prefix and a currency suffix.
            mMoney.setText("当前余额:" + withdrawInfo.getMoney() + "元");
            // The withdraw row is shown only when is_chain is exactly 1. Any other value hides it.
            ll_withdraw_money.setVisibility(withdrawInfo.getIs_chain() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteList = IntentUtil.getBarList(intent);
    }

    @Override
    protected int getLayoutId() {
        return R. layout.activity_personal;
    }

    @OnClick({R.id.ll_withdraw_money, R.id.tv_main_manager, R.id.tv_service, R.id.tv_faq, R.id.tv_personnel, R.id.tv_feedback, R.id.tv_about, R.id.tv_log_out})
    public void onClick(View view) {
        // Cases that set this leave the start to the shared call at the end. Cases that open a
        // screen themselves or return leave it null.
        Intent intent = null;

        switch (view.getId()) {
            case R.id.ll_withdraw_money:
                if (withdrawInfo == null) {
                    break;
                }
                // More than one chain opens the chain list and returns. A chain_num of 1, 0 or
                // less goes straight to WithdrawActivity with this chain_id. For example, 2 opens
                // the list and 1 opens the form.
                if(withdrawInfo.getChain_num() >1){
                    openActivity(WithdrawMoneyListActivity.class);
                    return ;
                }else{
                    intent = new Intent(this, WithdrawActivity.class);
                    intent.putExtra("chain_id",withdrawInfo.getChain_id());
                }
                break;
            case R.id.tv_main_manager:
                openActivity(MainBannerManagerActivity.class);
                break;

            case R.id.tv_service:
                if (withdrawInfo == null) {
                    break;
                }
                // The service page URL comes from the loaded withdraw info, so it is unavailable
                // before request 81 succeeds.
                intent = WebActivity.IntentFactory.newWebIntent(withdrawInfo.getKf_url(), getString(R.string.common_service));
                break;
            case R.id.tv_faq:
                intent = WebActivity.IntentFactory.newWebIntent("http://app.example/index/wenti/index", "");
                break;
            case R.id.tv_personnel:
                openActivity(PersonnelActivity.class);
                break;
            case R.id.tv_feedback:
                // A null or empty site list shows a toast. Otherwise FeedbackActivity is started
                // directly with the list, and the method returns before the shared start.
                if (CollectionUtils.isEmpty(siteList)){
                    ToastUtil.showShort("未获取到网吧信息");
                    return;
                }
                startActivity(IntentUtil.newBarListIntent(FeedbackActivity.class, siteList));
                return;
            case R.id.tv_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.tv_log_out:
                // The dialog shows the "确定" button, and only confirming it logs out, clears the
                // stored venue and opens LoginActivity. This case sets no intent.
                DialogHelper.createDialog(this, "请注意", "是否退出登录！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TokenErrorDelegate.Companion.getInstance().logout();
                        AppContext.getInstance().clearVenue();
                        openActivity(LoginActivity.class);
                    }
                }).show();
                break;
            default:
                break;
        }
        // Starts the intent prepared by the withdraw, service or FAQ case.
        if (intent != null) {
            startIntentSafely(intent);
        }


    }

    @Override
    public void initData() {
        super.initData();
        // First load of the balance when the screen is set up.
        requestWithdrawInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the activity comes back from stopped, for example after returning from
        // WithdrawActivity, so the balance and the row visibility are refetched.
        requestWithdrawInfo();
    }

    @Override
    protected void initView() {

    }
}
