/*
 * Hosts the business report screen, which has two tabs, income and room sales, each backed by a
 * fragment placed in R.id.content. selectTab reuses fragments already held in fields or found by
 * the tags "info" and "home", hides both, then adds or shows the chosen one and marks its tab as
 * selected and disabled. initData opens tab 0, and taps on the two tab views switch between the
 * tabs.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.hotel.BusinessIncomeHomeFragment;
import com.talvaro.boss8quan.same.view.fragment.hotel.BusinessIncomeHotelFragment;

public class BusinessIncomeHotelActivity extends HttpActivity {

  @BindView(R.id.tv_left)
  TextView tv_left;
  @BindView(R.id.tv_right)
  TextView tv_right;
  /**
   * Created by selectTab on the first visit to its tab, unless the fragment manager already holds
   * one under its tag.
   */
  BusinessIncomeHotelFragment infoFragment;
  BusinessIncomeHomeFragment homeFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.business_home_layout;
  }

  @Override
  protected void initView() {
    setTitleText("营业报表");
    tv_left.setText("营业收入");
    tv_right.setText("客房销售报表");
  }

  @Override
  public void initData() {
    super.initData();
    selectTab(0);
  }

  /**
   * Resets both tabs to unselected and enabled; selectTab then disables the chosen tab, so tapping
   * the current tab does nothing.
   */
  private void hideFragments(FragmentTransaction transaction){
    if (infoFragment != null){
      transaction.hide(infoFragment);
    }
    if (homeFragment != null){
      transaction.hide(homeFragment);
    }
    tv_left.setSelected(false);
    tv_right.setSelected(false);
    tv_left.setEnabled(true);
    tv_right.setEnabled(true);
  }

  private void selectTab(int index){
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // Looking fragments up by tag lets the code reuse ones the manager already holds, instead of
    // adding duplicates.
    if (infoFragment == null){
      infoFragment = (BusinessIncomeHotelFragment) supportFragmentManager.findFragmentByTag("info");
    }
    if (homeFragment == null){
      homeFragment = (BusinessIncomeHomeFragment) supportFragmentManager.findFragmentByTag("home");
    }
    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
    hideFragments(fragmentTransaction);

    switch (index){
      case 0:
        if (infoFragment == null){
          // The tag "info" matches the lookup above, so later calls find this same fragment.
          fragmentTransaction.add(R.id.content, infoFragment = new BusinessIncomeHotelFragment(),"info");
        }else {
          fragmentTransaction.show(infoFragment);
        }
        tv_left.setEnabled(false);
        tv_left.setSelected(true);
        break;
      case 1:
        if (homeFragment == null){
          fragmentTransaction.add(R.id.content,homeFragment = new BusinessIncomeHomeFragment(),"home");

        }else {
          fragmentTransaction.show(homeFragment);
        }
        tv_right.setEnabled(false);
        tv_right.setSelected(true);
        break;
    }

    // The hides, adds and shows all go into one transaction, so the tab switch takes effect at
    // once.
    fragmentTransaction.commit();
  }

  @OnClick({R.id.tv_left,R.id.tv_right})
  public void onClick(View view){
    switch (view.getId()){
      case R.id.tv_left:
        selectTab(0);
        break;
      case R.id.tv_right:
        selectTab(1);
        break;
    }

  }

  @Override
  public void onRequestSuccess(BaseBean bean, int methodCode, ListMethod listMethod) {

  }
}
