/*
 * First step of adding a hotel lock. The user types a serial and picks a place, then request 193
 * checks the serial for this site. A successful reply opens AddLockSecondActivity with the serial,
 * the chosen place and site_id. The next button is enabled only when the trimmed text is non-empty
 * and a place has been chosen. updateNextButton runs both from the text watcher and after the
 * place picker returns, so the two inputs can be filled in either order.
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
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.PlaceBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.ChoosePlaceActivity;

import java.util.HashMap;
import java.util.Map;

public class HotelAddLockFirstActivity extends HttpActivity {
    /**
     * Read from the intent. Passed on to the place picker, the serial check and the next screen.
     */
    private String siteId;

    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;

    /**
     * Null until ChoosePlaceActivity returns a place. A null place keeps the next button disabled.
     */
    private PlaceBean place;
    /**
     * Captured when next is tapped. The next screen receives this captured value, not the current
     * field text.
     */
    private String lockSn;

    private void requestSnCheck() {
        Map<String, String> params = new HashMap<>();
        params.put("sn", lockSn);
        params.put("site_id", siteId);
        requestWithMap(params, 193, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int result, ListMethod method) {
        // Only request 193 is sent here, so it is the only reply handled.
        switch (result) {
            case 193:
                startActivity(new Intent(this, AddLockSecondActivity.class)
                        .putExtra("sn", lockSn)
                        .putExtra("PlaceBean", place)
                        .putExtra("site_id", siteId));
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13245 matches the request code used when the place picker is launched below, and -1 is
        // Activity.RESULT_OK, so a cancelled pick changes nothing.
        if (requestCode == 13245 && -1 == resultCode) {
            place = (PlaceBean) data.getSerializableExtra("PlaceBean");
            // The label joins building, floor and room with the room type. For example, "A", "3",
            // "301", "大床" gives "A/3层/301 大床".
            tv_place.setText(place.lou_name + "/" + place.ceng_name + "层/" + place.fang_name + " " + place.fxing);
            // The place has just become non-null, so the button is rechecked against the text
            // already typed.
            updateNextButton(CommonExtKt.getTextString(et_info));
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Trimmed to match the watcher, which also judges emptiness on the trimmed text,
                // so spaces-only input never enables the button.
                lockSn = et_info.getText().toString().trim();
                requestSnCheck();
                break;
            case R.id.tv_place:
                startActivityForResult(new Intent(this, ChoosePlaceActivity.class).putExtra("site_id", siteId), 13245);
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
            public void afterTextChanged(Editable s) {
                // Trimmed so that whitespace alone counts as empty.
                String info = s.toString().trim();
                updateNextButton(info);
            }
        });
    }

    /**
     * The button is enabled only when both inputs are present. The background drawable switches
     * between gray and blue to match.
     */
    private void updateNextButton(String info) {
        if (TextUtils.isEmpty(info) || place == null) {
            tv_next.setEnabled(false);
            fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);
        } else {
            tv_next.setEnabled(true);
            fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
        }
    }

    @Override
    protected void initView() {
        setTitleText("添加门锁");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_add_lock_first;
    }
}
