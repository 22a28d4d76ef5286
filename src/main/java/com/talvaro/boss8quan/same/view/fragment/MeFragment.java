/*
 * Shows the logged-in user's account screen: a masked phone number, a balance, menu entries that
 * depend on the user type, and a message badge. Taps on the entries open other screens or web
 * pages. On initListener it requests the site list. When that response arrives, onRequestSuccess
 * stores the list and then requests withdrawal info, and that response fills the balance and
 * decides whether the withdraw row shows. onClick reads both stored results, so some entries
 * depend on both requests having finished. A response with method 166 ends the session with the
 * same steps the logout dialog uses.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.AnalyticsTool;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.bean.WithdrawMoneyBean;
import com.talvaro.boss8quan.same.bean.hotel.MainListInfoBean;
import com.talvaro.boss8quan.same.delegate.TokenErrorDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.view.activity.AboutActivity;
import com.talvaro.boss8quan.same.view.activity.FeedbackActivity;
import com.talvaro.boss8quan.same.view.activity.LoginActivity;
import com.talvaro.boss8quan.same.view.activity.MainBannerManagerActivity;
import com.talvaro.boss8quan.same.view.activity.MessageActivity;
import com.talvaro.boss8quan.same.view.activity.PersonnelActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawActivity;
import com.talvaro.boss8quan.same.view.activity.WithdrawMoneyListActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeFragment extends HttpFragment {


  @BindView(R.id.main_title_group)
  LinearLayout mainTitleGroup;
  @BindView(R.id.ll_withdraw_money)
  ConstraintLayout ll_withdraw_money;
  @BindView(R.id.tv_account)
  TextView tv_account;
  @BindView(R.id.mMoney)
  TextView mMoney;
  @BindView(R.id.tv_bar_manager)
  TextView tv_bar_manager;
  @BindView(R.id.tv_customer_service)
  TextView tv_customer_service;
  @BindView(R.id.tv_personnel)
  TextView tv_personnel;
  @BindView(R.id.tv_question)
  TextView tv_question;
  @BindView(R.id.ivFlag)
  ImageView ivFlag;

  /**
   * Null until the second request in the chain succeeds. The customer service entry checks for
   * null, and the withdraw entry reads it.
   */
  private WithdrawMoneyBean withdrawInfo;
  /**
   * Visibility constant for ivFlag, given at construction and applied in initListener.
   * setFlagVisibility changes only the view, not this field.
   */
  private int flagVisibility;
  /**
   * Site list from the first response, passed on to the feedback screen. It is null until that
   * response arrives.
   */
  private List<HomeListBean> siteList;

  public MeFragment() {
  }

  public MeFragment(int flagVisibility) {
    this.flagVisibility = flagVisibility;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_me;
  }

  /**
   * Sends the stored phone. The last argument is true only when tag is FIRST.
   */
  private void requestSiteData(ListMethod tag) {
    Map<String, String> params = new HashMap<>();
    params.put("phone", UserDelegate.Companion.getInstance().getPhone());
    request(116, params, tag, tag == ListMethod.FIRST);
  }

  /**
   * Called only from the site-list response, so withdrawal info is always fetched after the site
   * list.
   */
  private void requestWithdrawInfo() {
    Map<String, String> params = new HashMap<>();
    params.put("phone", UserDelegate.Companion.getInstance().getPhone());
    request(81, params, ListMethod.FIRST, true);
  }

  @Override
  public void onRequestSuccess(BaseBean bean, int method, ListMethod tag) {
    switch (method) {
      case 81:
        withdrawInfo = BaseBean.getData(bean, WithdrawMoneyBean.class);
        // Shows the money value between a fixed label and a currency unit.
        mMoney.setText("当前余额:" + withdrawInfo.getMoney() + "元");
        // The withdraw row is visible only when is_chain equals 1. Any other value hides it.
        ll_withdraw_money.setVisibility(withdrawInfo.getIs_chain() == 1 ? View.VISIBLE : View.GONE);
        break;
      case 116:
        MainListInfoBean listInfoBean = BaseBean.getData(bean, MainListInfoBean.class);
        siteList = listInfoBean.site_data;
        requestWithdrawInfo();
        break;

      // Method 166 clears the token and session and sends the user to login, the same steps as
      // confirming the logout dialog.
      case 166:
        TokenErrorDelegate.Companion.getInstance().logout();
        AppContext.getInstance().clearSession();
        openActivity(LoginActivity.class);
        break;
    }
  }

  /**
   * ivFlag must already be bound, so this works only once the fragment's view exists.
   */
  public void setFlagVisibility(int flagVisibility) {
    ivFlag.setVisibility(flagVisibility);
  }

  @Override
  public void initListener() {
    super.initListener();
    applyTitleBarPadding();
    requestSiteData(ListMethod.FIRST);
    // Applies the constructor value. With the no-argument constructor this is 0, which equals
    // View.VISIBLE.
    ivFlag.setVisibility(flagVisibility);
    String phone = UserDelegate.Companion.getInstance().getPhone();
    // Keeps the first three and last four characters with four asterisks between them. For
    // example, 12345678901 becomes 123****8901. A phone of four or fewer characters leaves
    // tv_account unchanged.
    if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
      tv_account.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
    }
    // User type "2" shows the banner manager, staff and question entries. Every other type hides
    // all three.
    if (UserDelegate.Companion.getInstance().getUserType().equals("2")) {
      tv_bar_manager.setVisibility(View.VISIBLE);
      tv_personnel.setVisibility(View.VISIBLE);
      tv_question.setVisibility(View.VISIBLE);
    } else {
      tv_bar_manager.setVisibility(View.GONE);
      tv_personnel.setVisibility(View.GONE);
      tv_question.setVisibility(View.GONE);
    }
  }

  @Override
  protected void loadData() {
    super.loadData();
  }

  public void applyTitleBarPadding() {
    setTitleBarPadding(getActivity(), mainTitleGroup);
  }

  @OnClick({R.id.ll_withdraw_money, R.id.tv_bar_manager, R.id.tv_customer_service, R.id.tv_question, R.id.tv_personnel,
          R.id.iv_message, R.id.about_layout, R.id.logout_layout, R.id.feedback_layout, R.id.draft_list, R.id.published_layout})
  public void onClick(View view) {
    // Cases that open a screen themselves return early. The others set intent and break to the
    // shared startIntentSafely call at the end.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.about_layout:
        openActivity(AboutActivity.class);
        return;
      case R.id.ll_withdraw_money://提现信息
        AnalyticsTool.INSTANCE.trackEvent("lstx");
        // A chain count above one opens the list screen. One or fewer opens WithdrawActivity
        // directly with that chain_id.
        if (withdrawInfo.getChain_num() > 1) {
          openActivity(WithdrawMoneyListActivity.class);
          return;
        } else {
          intent = new Intent(getHostActivity(), WithdrawActivity.class);
          intent.putExtra("chain_id", withdrawInfo.getChain_id());
        }
        break;
      case R.id.logout_layout://账户退出
        // The dialog only asks. Logout happens inside its button callback, after the user
        // confirms.
        new MessageDialog(getHostActivity(), true, "请注意", "是否退出登录！", "确定", new MessageDialog.OnButtonClickListener() {
          @Override
          public void onClick(DialogInterface dialog) {
            dialog.dismiss();
            TokenErrorDelegate.Companion.getInstance().logout();
            AppContext.getInstance().clearSession();
            openActivity(LoginActivity.class);
          }
        }).show();
        return;
      case R.id.feedback_layout://意见反馈
        startActivity(IntentUtil.newBarListIntent(FeedbackActivity.class, siteList));
        return;
      case R.id.tv_bar_manager:
        AnalyticsTool.INSTANCE.trackEvent("mbsz");
        openActivity(MainBannerManagerActivity.class);
        return;
      case R.id.tv_customer_service://联系客服
        AnalyticsTool.INSTANCE.trackEvent("wdkf");
        // Ignores the tap until the withdrawal info response has arrived, since that response
        // supplies the page address.
        if (withdrawInfo == null) {
          return;
        }
        intent = WebActivity.IntentFactory.newWebIntent(withdrawInfo.getKf_url(), getString(R.string.tv_contact_customer_service));
        break;
      case R.id.tv_question://常见问题
        AnalyticsTool.INSTANCE.trackEvent("cjwt");
        intent = WebActivity.IntentFactory.newWebIntent("http://api.example/index/wenti/index", "");
        break;
      case R.id.tv_personnel://工作人员
        AnalyticsTool.INSTANCE.trackEvent("gzry");
        openActivity(PersonnelActivity.class);
        return;
      case R.id.published_layout://文章发布
        AnalyticsTool.INSTANCE.trackEvent("wdfb");
        // The current user token is added to the page address as the token query parameter. The
        // draft list below builds its address the same way.
        intent = WebActivity.IntentFactory.newInformationIntent("https://api.example/info/info/infolist?token=" + UserDelegate.Companion.getInstance().getToken(), "", false);
        break;
      case R.id.draft_list://草稿箱
        AnalyticsTool.INSTANCE.trackEvent("cgx");
        intent = WebActivity.IntentFactory.newInformationIntent("https://api.example/info/info/draftlist?token=" + UserDelegate.Companion.getInstance().getToken(), "", false);
        break;
      case R.id.iv_message://跳转消息页面
        AnalyticsTool.INSTANCE.trackEvent("xx");
        intent = new Intent(getHostActivity(), MessageActivity.class);
        // Passes whether the badge is shown right now, so the message screen gets the unread state
        // as a boolean extra.
        intent.putExtra("haveNewMessage", ivFlag.getVisibility() == View.VISIBLE);
        break;
      // Ids not listed here return without starting anything.
      default:
        return;
    }
    startIntentSafely(intent);
  }
}
