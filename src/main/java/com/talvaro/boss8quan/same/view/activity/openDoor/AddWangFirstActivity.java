/*
 * Lets the user pick one of two gateway types and opens the matching setup screen. Both choices
 * forward the "site_id" extra received from the launching intent. ll_type1 leads to
 * AddWangSecondActivity and ll_type2 leads to AddWangSecondLineActivity.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;

public class AddWangFirstActivity extends BaseActivity {
    private String siteId;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wang_first;
    }

    @OnClick({R.id.ll_type1, R.id.ll_type2})
    public void onClick(View view) {
        // Both branches pass siteId unchanged, including null when the intent had no "site_id".
        // Any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_type1:
                startActivity(new Intent(this, AddWangSecondActivity.class)
                        .putExtra("site_id", siteId));
                break;
            case R.id.ll_type2:
                startActivity(new Intent(this, AddWangSecondLineActivity.class)
                        .putExtra("site_id", siteId));
                break;
        }
    }

    @Override
    protected void initView() {

        setTitleText("选择网关类型");
    }
}
