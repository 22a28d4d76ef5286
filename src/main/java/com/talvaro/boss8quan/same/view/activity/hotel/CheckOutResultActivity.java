/*
 * Shows the outcome of a checkout from the extras isFail and info. On success it shows the success
 * icon and text, and closes CheckOutActivity, HomeDetailsActivity and BedDetailsActivity through
 * AppContext. On failure it only shows the fail icon and text. In both cases info becomes the tip,
 * and btn_back finishes the screen.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

public class CheckOutResultActivity extends HttpActivity {
    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Defaults to false when the extra is absent.
     */
    boolean isFail;
    String info;

    @Override
    protected void initView() {
        setTitleText("退房");
        // CheckOutActivity starts this screen with only info, so isFail stays false and this
        // success branch runs.
        if (!isFail) {
            iv_flag.setImageResource(R.mipmap.icon_check_success);
            tv_result.setText("退房成功");
            AppContext.getInstance().finishActivity(CheckOutActivity.class);
            AppContext.getInstance().finishActivity(HomeDetailsActivity.class);
            AppContext.getInstance().finishActivity(BedDetailsActivity.class);
        } else {
            iv_flag.setImageResource(R.mipmap.icon_check_fail);
            tv_result.setText("退房失败");
        }
        // A null info leaves the tip empty, since TextView shows null as empty text.
        tv_tip.setText(info);
    }

    /**
     * This screen makes no requests of its own.
     */
    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod listMethod) {
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        isFail = intent.getBooleanExtra("isFail", false);
        info = intent.getStringExtra("info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_out_result;
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }
}
