/*
 * Shows one operation record, either a correction (type "1") or a payout (any other type value).
 * `onIntentReceived` stores the type, id, notice_id and site_id extras. `initView` sets the title
 * from the type. `initData` sets the type-specific labels, then sends request 25 with those values
 * plus the stored user's phone. On success, `bindOperation` fills every field from the returned
 * `OperationBean`. Every step calls `type.equals`, so the "type" extra must be present before
 * `initView` and `initData` run.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.OperationBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class ActionDetailsActivity extends HttpActivity {

    /**
     * Filled only from intent extras. A null `type` would throw at the first `type.equals` call.
     */
    String siteId, noticeId, type, recordId;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_pc_num)
    TextView tv_pc_num;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_before_info)
    TextView tv_before_info;
    @BindView(R.id.tv_real_info_title)
    TextView tv_real_info_title;
    @BindView(R.id.group_before_info)
    Group group_before_info;
    @BindView(R.id.tv_real_info)
    TextView tv_real_info;
    @BindView(R.id.tv_operator)
    TextView tv_operator;
    @BindView(R.id.tv_cashier)
    TextView tv_cashier;
    @BindView(R.id.tv_date_title)
    TextView tv_date_title;
    @BindView(R.id.tv_date)
    TextView tv_date;

    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", UserDelegate.Companion.getInstance().getPhone());
        map.put("site_id", siteId);
        map.put("id", recordId);
        map.put("notice_id", noticeId);
        map.put("type", type);
        // Request code 25 is the one `onRequestSuccess` matches.
        request(25, map, ListMethod.FIRST,true);
    }

    private void applyTypeLabels() {
        // Sets the titles before data arrives, so the screen shows the right labels while the
        // request is pending.
        group_before_info.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        tv_real_info_title.setText(type.equals("1") ? "修正为：" : "派钱金额：");
        tv_date_title.setText(type.equals("1") ? "修正时间：" : "派钱时间：");
    }

    private void bindOperation(OperationBean bean) {
        // Repeats the visibility and title choices from `applyTypeLabels`, so this method is
        // correct on its own.
        group_before_info.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        tv_name.setText(bean.getUser_name());
        tv_pc_num.setText(bean.getClient_name());
        tv_number.setText(bean.getPaper_id());
        // Filled for every type but visible only for type "1", because the group above hides it
        // otherwise.
        tv_before_info.setText(bean.getLast_add_money());
        tv_real_info_title.setText(type.equals("1") ? "修正为：" : "派钱金额：");
        tv_real_info.setText(type.equals("1") ? bean.getEdit_money() : bean.getSend_money());
        tv_operator.setText(bean.getOperator_name());
        tv_cashier.setText(bean.getCashier_name());
        tv_date_title.setText(type.equals("1") ? "修正时间：" : "派钱时间：");
        tv_date.setText(type.equals("1") ? bean.getEdit_time() : bean.getSend_time());
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
        if (requestCode == 25) {
            bindOperation(BaseBean.getData(bean, OperationBean.class));
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);

        type = intent.getStringExtra("type");
        recordId = intent.getStringExtra("id");
        noticeId = intent.getStringExtra("notice_id");
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_details;
    }

    @Override
    public void initData() {
        super.initData();

        applyTypeLabels();
        loadDetail();
    }

    @Override
    protected void initView() {
        setTitleText(type.equals("1") ? "修正详情" : "派钱详情");
    }
}
