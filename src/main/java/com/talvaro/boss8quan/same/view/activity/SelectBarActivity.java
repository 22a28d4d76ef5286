/*
 * Shows a bar list in one of two fragments placed in select_bar_fr: a grid (mode 0) or cards (mode
 * 1). A toolbar item toggles between them. The list arrives as the serializable BAR_LIST extra.
 * The last mode is restored from SpUtil in initView, and each switch saves it again. Each fragment
 * is created on its first use and after that is only hidden or shown, so both keep their state
 * across toggles. finishWithResult returns a chosen list under the same BAR_LIST key.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;
import com.talvaro.boss8quan.same.view.fragment.CardBarFragment;
import com.talvaro.boss8quan.same.view.fragment.GridBarFragment;

import java.io.Serializable;
import java.util.List;

public class SelectBarActivity extends BaseActivity {

    /**
     * 0 means grid and 1 means cards; the menu icon is also picked from it.
     */
    private int displayMode = 0;
    public static final String DISPLAY_MODE = "grid_or_card_bar";
    public static final String BAR_LIST = "bar_list";

    private List<BarInfoBean> barList;

    private GridBarFragment gridFragment;
    private CardBarFragment cardFragment;

    /**
     * A null or empty list is left out, so the started screen keeps barList null and passes null
     * to its fragments.
     */
    public static Intent newIntent(List<BarInfoBean> barList) {
        Intent intent = IntentHelper.createIntent(SelectBarActivity.class);
        if (!CollectionUtils.isEmpty(barList)) {
            intent.putExtra(BAR_LIST, (Serializable) barList);
        }
        return intent;
    }

    /**
     * Static so code that holds only an Activity, such as a fragment, can return the list with
     * RESULT_OK and close the screen.
     */
    public static void finishWithResult(Activity activity, List<BarInfoBean> data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SelectBarActivity.BAR_LIST, (Serializable) data);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Hides every fragment already created, so only the one shown or added afterwards is visible
     * in the shared container.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (gridFragment != null) {
            fragmentTransaction.hide(gridFragment);
        }
        if (cardFragment != null) {
            fragmentTransaction.hide(cardFragment);
        }
    }

    private void switchBarView(int mode) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        // Any other mode, such as an unexpected saved value, adds nothing and leaves both
        // fragments hidden without updating displayMode or the stored preference.
        switch (mode) {
            case 0:
                if (gridFragment == null) {
                    // The fragment gets barList only at creation; later reassignments of barList
                    // do not reach it.
                    gridFragment = GridBarFragment.newInstance(barList);
                    fragmentTransaction.add(R.id.select_bar_fr, gridFragment);
                } else {
                    fragmentTransaction.show(gridFragment);
                }
                displayMode = 0;
                SpUtil.putInt(DISPLAY_MODE, 0);
                break;
            case 1:
                if (cardFragment == null) {
                    cardFragment = CardBarFragment.newInstance(barList);
                    fragmentTransaction.add(R.id.select_bar_fr, cardFragment);
                } else {
                    fragmentTransaction.show(cardFragment);
                }
                displayMode = 1;
                SpUtil.putInt(DISPLAY_MODE, 1);
                break;
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onIntentReceived(Intent arguments) {
        super.onIntentReceived(arguments);
        Bundle bundle = arguments.getExtras();
        if (null != bundle) {
            // Unchecked cast of whatever was stored under BAR_LIST; a missing extra leaves barList
            // null.
            barList = (List<BarInfoBean>) bundle.getSerializable(SelectBarActivity.BAR_LIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bar;
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.select_bar_title);
        setDefaultToolbar();
        displayMode = SpUtil.getInt(DISPLAY_MODE);
        switchBarView(displayMode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_bar, menu);
        MenuItem menuItem = menu.getItem(0);
        if (null != menuItem && menuItem.getItemId() == R.id.select_bar_replace) {
            // Grid icon for mode 0, card icon for anything else, matching the mode restored in
            // initView.
            menuItem.setIcon(displayMode == 0 ? R.drawable.ic_grid_bar : R.drawable.ic_car_bar);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_bar_replace) {
            // Toggle: from mode 0 go to cards; from any other mode go back to the grid.
            if (displayMode == 0) {
                switchBarView(1);
                item.setIcon(R.drawable.ic_car_bar);
            } else {
                switchBarView(0);
                item.setIcon(R.drawable.ic_grid_bar);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
