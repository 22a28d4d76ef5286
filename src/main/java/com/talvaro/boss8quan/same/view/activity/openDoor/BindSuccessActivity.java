/*
 * Collects a name for a lock and binds that lock with it. onIntentReceived stores the identifiers
 * passed in. A text watcher keeps the confirm button enabled only while the trimmed name is
 * non-empty. A tap on confirm reads the name and, depending on AppContext.isHotel(), sends either
 * the MAC (code 87) or the site and lock ids (code 147). Both codes end in onRequestSuccess, which
 * toasts the server's msg and closes the screen.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.ClearEditTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindSuccessActivity extends HttpActivity {

    @BindView(R.id.cet_name)
    ClearEditTextView cet_name;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;

    /**
     * These are filled from the launching intent, and lockName is filled from the input only when
     * confirm is tapped. Both bind methods read these fields, so they must run after that
     * assignment.
     */
    private String siteId, mac, lockId, lockName;

    /**
     * Only the MAC and the typed name go out here, under request code 87; siteId and lockId are
     * not sent on this path.
     */
    private void bindByMac() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("mac", mac);
        queryMap.put("lock_name", lockName);

        requestWithMap(queryMap, 87, ListMethod.FIRST, true);
    }

    /**
     * The site id, lock id and typed name go out under request code 147; the MAC is not sent on
     * this path.
     */
    private void bindByLockId() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("site_id", siteId);
        queryMap.put("lock_id", lockId);
        queryMap.put("lock_name", lockName);

        requestWithMap(queryMap, 147, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int requestCode, ListMethod listMethod) {
        // Both bind codes fall through to one handler, so either path gives the same
        // toast-then-close result.
        switch (requestCode) {
            case 87: //通过mac绑定门锁！
            case 147: //通过lock_id绑定门锁！
                JSONObject jsonObject = null;
                try {
                    // result.data is parsed as a JSON object, and only its msg string is used.
                    jsonObject = new JSONObject(result.data);
                    ToastUtil.showMessage(jsonObject.optString("msg"));

                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);

        // An absent extra leaves its field null; which of these three is actually sent depends on
        // the isHotel branch taken in onClick.
        siteId = intent.getStringExtra("site_id");
        mac = intent.getStringExtra("mac");
        lockId = intent.getStringExtra("lock_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_success;
    }

    @Override
    protected void initListener() {
        super.initListener();

        cet_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only name count as empty. For example, "  " disables
                // tv_sure with the gray background, while " A1 " enables it with the blue one.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tv_sure.setEnabled(true);
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
                } else {
                    tv_sure.setEnabled(false);
                    fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);

                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("附近的锁");
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The same trim as in the watcher, so the name sent is exactly the text that
                // enabled the button.
                lockName = cet_name.getText().toString().trim();
                // A café binds by MAC; a hotel binds by lock id.
                if (!AppContext.getInstance().isHotel()) {
                    bindByMac();
                } else {
                    bindByLockId();
                }
                break;
        }
    }
}
