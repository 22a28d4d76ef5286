/*
 * Reads a lock serial number typed by the user and checks it with a server request before moving
 * on. The text watcher enables the next button only while the trimmed input is non-empty. Tapping
 * next stores the trimmed text in serialNumber and sends it as "sn" under request code 84. When
 * that request succeeds, onRequestSuccess opens AddLockSecondActivity with the same serial number
 * and the siteId taken from the launching intent.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class AddLockFirstActivity extends HttpActivity {
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Holds the "site_id" extra, or null if the intent has none. It is passed on unchanged.
     */
    private String siteId;
    /**
     * Written in onClick before the request and read again in onRequestSuccess, so the forwarded
     * value is the one last typed when next was tapped.
     */
    private String serialNumber;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod method) {
        // Only request code 84 is handled. A success for any other code does nothing here.
        switch (requestCode) {
            case 84:
                startActivity(new Intent(this,AddLockSecondActivity.class)
                .putExtra("sn",serialNumber)
                .putExtra("site_id",siteId));
                break;
        }
    }
    private void requestSnCheck() {

        Map<String, String> param = new HashMap<>();
        param.put("sn", this.serialNumber);
        // Code 84 must match the case in onRequestSuccess. Changing one without the other stops
        // the next screen from opening.
        requestWithMap(param, 84, ListMethod.FIRST, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lock_first;
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Input is trimmed before it is sent: for example, "  AB12 " is sent as "AB12".
                serialNumber = et_info.getText().toString().trim();
                requestSnCheck();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input that is only whitespace counts as empty, so the button stays disabled with
                // the gray background.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    tv_next.setEnabled(true);
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
                } else {
                    tv_next.setEnabled(false);
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);
                }
            }
        });
    }

    @Override
    protected void initView() {

        setTitleText("添加门锁");
    }
}
