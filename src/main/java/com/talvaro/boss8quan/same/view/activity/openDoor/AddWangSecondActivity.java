/*
 * Holds the "site_id" extra and, when next is tapped, opens ScanWangActivity with that site id
 * only. initView sets the screen title.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;

public class AddWangSecondActivity extends BaseActivity {
    private String siteId;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wang_second;
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        // No "isLine" extra is added here, unlike AddWangSecondLineActivity, so ScanWangActivity
        // receives no such flag from this path.
        startActivity(new Intent(this, ScanWangActivity.class)
                .putExtra("site_id", siteId));
    }

    @Override
    protected void initView() {

        setTitleText("添加网关");
    }
}
