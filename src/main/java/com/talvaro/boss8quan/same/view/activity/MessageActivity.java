package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.same.view.fragment.MessageFragment;

/**
 * Message centre (消息中心) started from MeFragment's message entry: hosts MessageFragment, which loads the
 * messages and their shortcuts itself. The fields and onClick are the ones MessageActivity_ViewBinding names;
 * the host does not bind them, as its layout holds only the fragment.
 */
public class MessageActivity extends BaseKTAct {
    TextView tv_shift_bill;
    ImageView iv_flag_shift_bill;
    TextView tv_notice;
    ImageView iv_flag_notice;
    TextView tv_caveat;
    ImageView iv_flag_caveat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setTitleText("消息中心");
        if (getSupportFragmentManager().findFragmentById(R.id.message_fr) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.message_fr, new MessageFragment()).commit();
    }

    /** 交班 / 通知 / 预警 open ShiftBillActivity with type 0 / 1 / 2, as MessageFragment's shortcuts do. */
    public void onClick(View v) {
        int id = v.getId();
        int type = id == R.id.tv_shift_bill ? 0 : id == R.id.tv_notice ? 1 : id == R.id.tv_caveat ? 2 : -1;
        if (type >= 0) startActivity(new Intent(this, ShiftBillActivity.class).putExtra("type", type));
    }
}
