/*
 * Middle step of adding a lock. It reads the site id, a PlaceBean and the serial number from its
 * intent and passes all three to ScanLockActivity when next is tapped. Its options menu opens a
 * help web page. Each extra that is missing from the intent is stored as null and forwarded as
 * null. The intent from AddLockFirstActivity carries only "sn" and "site_id".
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.PlaceBean;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;

public class AddLockSecondActivity extends BaseActivity {
    PlaceBean place;
    private String siteId;
    private String serialNumber;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        // A missing "PlaceBean" extra leaves place null.
        place = (PlaceBean) intent.getSerializableExtra("PlaceBean");
        serialNumber = intent.getStringExtra("sn");
    }

    /**
     * The view id is not checked, so any click routed here starts the scan screen.
     */
    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        startActivity(new Intent(this, ScanLockActivity.class)
                .putExtra("sn", serialNumber)
                .putExtra("PlaceBean", place)
                .putExtra("site_id", siteId));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lock_second;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_logistics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the R.id.log item is handled. Every other item goes straight to the base class.
        switch (id) {
            case R.id.log:
                startIntentSafely(WebActivity.IntentFactory.newWebIntent("http://app.example/page/lock_question.html", ""));
                break;
        }
        // The base class is called even after the help page is opened, so the return value always
        // comes from super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {

        setTitleText("添加门锁");
    }
}
