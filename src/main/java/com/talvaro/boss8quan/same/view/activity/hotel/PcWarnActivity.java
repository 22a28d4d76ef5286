/*
 * Shows alarm records in two tabs, all and pending, each backed by its own PcWarnFragment inside
 * fl_content. selectTab hides whichever fragments exist, then adds or reshows the chosen one, so
 * each fragment is created at most once and stays alive while hidden. updateCounts and
 * onWarnHandled are public entry points that rewrite the tab labels. onWarnHandled also removes
 * the handled alarm from the other tab's list.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.fragment.hotel.PcWarnFragment;

@SuppressLint("NonConstantResourceId")
public class PcWarnActivity extends HttpActivity {//报警记录界面
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    PcWarnFragment homeFragment;
    PcWarnFragment infoFragment;
    /**
     * The last pending total shown on the right tab; each onWarnHandled call lowers it by one.
     */
    private int pendingCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_warn;
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View v) {
        int index;
        switch (v.getId()) {
            case R.id.tv_left:
                index = 0;
                break;
            case R.id.tv_right:
                index = 1;
                break;
            // Any other view id is ignored.
            default:
                return;
        }
        selectTab(index);
    }

    @Override
    public void initData() {
        super.initData();
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new PcWarnFragment(true);
                    // The first selection adds the fragment with a tag; later selections only show
                    // it again.
                    transaction.add(R.id.fl_content, homeFragment, "home");
                } else {
                    transaction.show(homeFragment);
                }
                // Disabling the active tab means a repeat tap on it does nothing until the other
                // tab is chosen.
                tv_left.setEnabled(false);
                tv_left.setSelected(true);
                break;
            case 1:
                if (infoFragment == null) {
                    infoFragment = new PcWarnFragment(false);
                    transaction.add(R.id.fl_content, infoFragment, "info");
                } else {
                    transaction.show(infoFragment);
                }
                tv_right.setEnabled(false);
                tv_right.setSelected(true);
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        // Both tabs are reset before the chosen one is marked, so only one tab ends up selected
        // and disabled.
        tv_left.setSelected(false);
        tv_right.setSelected(false);
        tv_left.setEnabled(true);
        tv_right.setEnabled(true);
    }

    @Override
    protected void initView() {
        setTitleText("报警记录");
        tv_left.setText("全部");
        tv_right.setText("待处理");
    }

    @Override
    public void onRequestSuccess(final BaseBean bean, int requestCode, ListMethod listMethod) {

    }

    public void updateCounts(int total, int pendingCount) {
        this.pendingCount = pendingCount;
        tv_left.setText("全部(" + total + ")");
        tv_right.setText("待处理(" + pendingCount + ")");
    }

    public void onWarnHandled(boolean isHome,String warnId) {
        // A handled alarm is dropped from the opposite tab's list. For example, isHome true
        // removes warnId from infoFragment, and the reporting tab's own list is not touched here.
        if(isHome){
            if(infoFragment != null){
                infoFragment.removeItemById(warnId);
            }
        }else{
            if(homeFragment != null){
                homeFragment.removeItemById(warnId);
            }
        }
        // The count is decremented before it is formatted, so a pending count of 3 shows 2
        // afterwards.
        tv_right.setText("待处理(" + (--pendingCount) + ")");
    }

}
