/*
 * Shows one person's details fetched from the server by id. onIntentReceived stores the "id"
 * extra, and initView sets the title and calls loadDetails. The response comes back through
 * onRequestSuccess, which parses it into a PersonnelDetailsBean, keeps it in details and fills the
 * header image and text rows. Tapping the phone row dials the stored number once details have
 * loaded. loadDetails reads personnelId, so the intent has to be handled before initView runs.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.PersonnelDetailsBean;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class PersonnelDetailsActivity extends HttpActivity {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Null when the intent has no "id" extra, in which case the request still goes out with a null
     * id.
     */
    private String personnelId;
    /**
     * Stays null until a response parses, and both bindDetails and the phone click depend on it.
     */
    private PersonnelDetailsBean details;


    private void loadDetails() {
        Map<String, String> param = new HashMap<>();
        param.put("id", personnelId);
        // The id is the only parameter, and the result is delivered to onRequestSuccess.
        request(9, param, ListMethod.FIRST, true);
    }

    /**
     * Requires details to be non-null. Labels go through Html.fromHtml so that only the value is
     * coloured. The &#12288; ideographic spaces pad two-character labels to the width of
     * four-character ones. Department is shown as plain text with no label.
     */
    public void bindDetails() {
        GlideUtil.loadImageUrl(this, details.getHead_img(), ivHeader);
        tvName.setText(Html.fromHtml("姓&#12288;&#12288;名：" + "<font color='#0F1930'>" + details.getName() + "</font>"));
        tvNumber.setText(Html.fromHtml("证件编号：" + "<font color='#0F1930'>" + details.getCard_no() + "</font>"));
        tvDepartment.setText(details.getDepartment());
        tvPhone.setText(Html.fromHtml("电&#12288;&#12288;话：" + "<font color='#0F1930'>" + details.getPhone() + "</font>"));
    }

    @Override
    public void onRequestSuccess(BaseBean result, int method, ListMethod listMethod) {
        // If parsing yields null, details is reset to null and the views keep whatever they showed
        // before.
        details = BaseBean.getData(result,PersonnelDetailsBean.class);
        if (details != null){
            bindDetails();
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        personnelId = intent.getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_details;
    }

    @Override
    protected void initView() {
        setTitleText("授权维护人员详情");
        loadDetails();
    }

    /**
     * Only defers to the base class, because the phone row's click is wired by the generated
     * binding rather than here.
     */
    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick(R.id.ll_phone)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_phone:
                // A tap before the response arrives, or with an empty phone, does nothing.
                if (details != null && !TextUtils.isEmpty(details.getPhone())){
                    CommonUtils.dialPhone(this,details.getPhone());
                }
                break;
        }
    }
}
