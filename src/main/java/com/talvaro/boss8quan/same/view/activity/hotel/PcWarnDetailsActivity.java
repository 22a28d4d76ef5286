/*
 * Shows one alarm and lets the user submit how it was handled. The alarm id, and optionally a site
 * id, arrive in the launching intent. initView loads the detail with request 135, which shows
 * either the stored handling result or the input group. The confirm button is enabled only while
 * the trimmed remark is non-empty. A successful submit (request 136) returns RESULT_OK with the
 * alarm id and closes the screen.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.GetComputerWarnDetailsBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class PcWarnDetailsActivity extends HttpActivity {
    /**
     * Defaults to the app-wide site; a site_id extra in the intent replaces it when non-empty.
     */
    String siteId = AppContext.getInstance().getSiteId();
    String warnId;
    @BindView(R.id.tv_pc_name)
    TextView tv_pc_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_home_name)
    TextView tv_home_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.et_action)
    EditText et_action;
    @BindView(R.id.tv_action_date)
    TextView tv_action_date;
    @BindView(R.id.tv_action_user)
    TextView tv_action_user;
    @BindView(R.id.tv_action_result)
    TextView tv_action_result;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.g_action)
    Group g_action;
    @BindView(R.id.g_action_result)
    Group g_action_result;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        warnId = intent.getStringExtra("id");
        String siteId = intent.getStringExtra("site_id");
        // An empty or absent extra keeps the default site.
        if(!TextUtils.isEmpty(siteId)) {
            this.siteId = siteId;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_warn_details;
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The remark is trimmed, so surrounding whitespace is not sent; the text watcher
                // below applies the same trim.
                String remark = et_action.getText().toString().trim();
                submitResult(ListMethod.FIRST, remark);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        et_action.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enablement follows the trimmed text, so a remark made only of spaces leaves the
            // button disabled.
            @Override
            public void afterTextChanged(Editable s) {
                String remark = s.toString().trim();
                tv_sure.setEnabled(!TextUtils.isEmpty(remark));
            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("处理报警");
        // The detail request sends warnId, taken from the intent extra "id", as its id parameter.
        loadDetail(ListMethod.FIRST);
    }

    private void loadDetail(ListMethod method) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("id", warnId);
        // The last argument is true only for FIRST; both callers here pass FIRST.
        request(135, params, method, method == ListMethod.FIRST);
    }

    private void submitResult(ListMethod method, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("id", warnId);
        // The handler is identified by the phone number taken from UserDelegate.
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("result", remark);
        request(136, params, method, method == ListMethod.FIRST);
    }

    @Override
    public void onRequestSuccess(final BaseBean bean, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 135:
                GetComputerWarnDetailsBean getComputerWarnDetailsBean = BaseBean.getData(bean, GetComputerWarnDetailsBean.class);
                tv_pc_name.setText(getComputerWarnDetailsBean.getCname());
                tv_name.setText(getComputerWarnDetailsBean.getPname());
                tv_home_name.setText(getComputerWarnDetailsBean.getFname());
                tv_date.setText(getComputerWarnDetailsBean.getWtime());
                tv_reason.setText(getComputerWarnDetailsBean.getInfo());
                // With status 2, the stored handling time, user and result are shown and the input
                // group is hidden; any other status shows the input group instead.
                if (getComputerWarnDetailsBean.getStatus() == 2) {
                    tv_action_date.setText(getComputerWarnDetailsBean.getPro_time());
                    tv_action_user.setText(getComputerWarnDetailsBean.getProc_user());
                    tv_action_result.setText(getComputerWarnDetailsBean.getResult());
                    g_action.setVisibility(View.GONE);
                    g_action_result.setVisibility(View.VISIBLE);
                } else {
                    g_action.setVisibility(View.VISIBLE);
                    g_action_result.setVisibility(View.GONE);
                }
                break;
            case 136:
                try {
                    // The success payload is parsed as JSON only to read its msg for the toast.
                    JSONObject obj = new JSONObject(bean.data);
                    ToastUtil.showMessage(obj.optString("msg"));
                    // The caller gets the handled alarm's id back as the extra "id".
                    setResult(Activity.RESULT_OK,new Intent().putExtra("id",warnId));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
