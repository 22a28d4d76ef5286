/*
 * Switches between two fragments in R.id.layout_content, using tv_left and tv_right as tabs.
 * switchTab hides both fragments and resets both tabs, then adds or shows the chosen fragment and
 * marks its tab selected and disabled. Fragments are created on first use and tagged "home" and
 * "info", so they can be found again in the FragmentManager. onRestart reloads whichever fragment
 * was last shown.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.hotel.BedFragment;
import com.talvaro.boss8quan.same.view.fragment.hotel.HomeFragment;

public class HomeStateActivity extends HttpActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    HomeFragment homeFragment;
    BedFragment bedFragment;

    /**
     * 0 for the left tab and 1 for the right tab; onRestart reads it to pick the fragment to
     * reload.
     */
    private int currentTab;

    private void hideFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (bedFragment != null) {
            ft.hide(bedFragment);
        }
        tv_left.setSelected(false);
        tv_right.setSelected(false);
        tv_left.setEnabled(true);
        tv_right.setEnabled(true);
    }

    private void switchTab(int position) {
        currentTab = position;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            // After the activity is recreated these fields are null, but the FragmentManager may
            // still hold the tagged fragments. Looking them up first avoids adding a duplicate on
            // top.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        }
        if (bedFragment == null) {
            bedFragment = (BedFragment) getSupportFragmentManager().findFragmentByTag("info");
        }
        // Both tabs go back to enabled and unselected here, so only the case below decides which
        // one is active.
        hideFragments(ft);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.layout_content, homeFragment, "home");
                } else {
                    ft.show(homeFragment);
                }
                // Disabling the active tab stops a click on it from running the same transaction
                // again.
                tv_left.setEnabled(false);
                tv_left.setSelected(true);
                break;
            case 1:
                if (bedFragment == null) {
                    bedFragment = new BedFragment();
                    ft.add(R.id.layout_content, bedFragment, "info");
                } else {
                    ft.show(bedFragment);
                }
                tv_right.setEnabled(false);
                tv_right.setSelected(true);
                break;
        }
        // commit is asynchronous, so the fragment is attached after this method returns.
        ft.commit();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.tv_left:
                i = 0;
                break;
            case R.id.tv_right:
                i = 1;
                break;
            default:
                // Any other id does nothing and leaves the current tab unchanged.
                return;
        }
        switchTab(i);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod listMethod) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_state;
    }

    @Override
    protected void initView() {
        setTitleText("当前房态");
        switchTab(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Relies on the fragment for currentTab existing. That holds because switchTab sets
        // currentTab and creates that fragment together, and initView calls switchTab(0).
        if (currentTab == 0) {
            homeFragment.reload();
        } else {
            bedFragment.reload();
        }
    }
}
