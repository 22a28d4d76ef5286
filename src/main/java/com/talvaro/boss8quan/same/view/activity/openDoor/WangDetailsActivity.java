/*
 * Shows one gateway of a site and lets the user rename it, delete it or open its lock list. It
 * starts from the gateway passed in the "data" extra, requests fresh details at once and replaces
 * that object with the reply. Rename goes through an input dialog that stores the text in newName;
 * the reply handler reads newName back to update the label and the cached gateway. Each request
 * has a hotel code and a non-hotel code, and onRequestSuccess accepts both.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.GetWangBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.EditTextDialog;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * [描述]:网关详情
 */
public class WangDetailsActivity extends HttpActivity {
    private String siteId;
    /**
     * Every request reads its gateway_id, so the "data" extra must be present; the details reply
     * replaces it.
     */
    private GetWangBean.GatewayListBean gateway;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Sends the delete request: code 191 for a hotel, else 105.
     */
    private void deleteGateway() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("gateway_id", String.valueOf(gateway.gateway_id));
        requestWithMap(map,
                AppContext.getInstance().isHotel() ? 191 : 105,
                ListMethod.FIRST,
                true
        );
    }

    /**
     * Sends newName, which the rename dialog sets just before calling; code 189 for a hotel, else
     * 95.
     */
    private void renameGateway() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("gateway_id", String.valueOf(gateway.gateway_id));
        map.put("gateway_name", newName);
        requestWithMap(map,
                AppContext.getInstance().isHotel() ? 189 : 95,
                ListMethod.FIRST,
                true
        );
    }

    /**
     * Details request, code 188 for a hotel, else 94.
     */
    private void fetchGateway() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("gateway_id", String.valueOf(gateway.gateway_id));
        requestWithMap(map,
                AppContext.getInstance().isHotel() ? 188 : 94,
                ListMethod.FIRST,
                true
        );
    }

    private void showGatewayInfo() {
        tv_name.setText(gateway.gateway_name);
        // Only online equal to 1 counts as online; any other value gets the offline text, icon and
        // low-power color.
        if (gateway.online == 1) {
            tv_status.setText("在线");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.door_ic_online, 0, 0, 0);
            tv_status.setTextColor(getResources().getColor(R.color.door_online));
        } else {
            tv_status.setText("离线");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.door_ic_offline, 0, 0, 0);
            tv_status.setTextColor(getResources().getColor(R.color.door_power_low));
        }
        tv_wifi_name.setText(gateway.wifi_name);
        // Adds a unit suffix to the lock count, so 3 becomes "3把".
        tv_num.setText(gateway.lock_count + "把");

    }

    @Override
    protected void onIntentReceived(Intent data) {
        super.onIntentReceived(data);
        siteId = data.getStringExtra("site_id");
        // The cast fails if the extra holds another type; a missing extra leaves gateway null.
        gateway = (GetWangBean.GatewayListBean) data.getSerializableExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_details;
    }

    @Override
    protected void initView() {
        setTitleText("网关详情");
        // The views are filled only when this reply arrives; until then they show layout defaults.
        fetchGateway();
    }

    @OnClick({R.id.tv_delete, R.id.tv_name, R.id.tv_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Deletion is sent only from the dialog's confirm callback; closing the dialog any
                // other way sends nothing.
                MessageDialog.OnButtonClickListener listener = new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog) {
                        deleteGateway();
                        dialog.dismiss();
                    }
                };
                new MessageDialog(this, "", "确认删除此网关吗？", "", listener, false).show();

                break;
            case R.id.tv_name:
                String title = "修改网关名称";
                // The dialog opens pre-filled with the current name.
                String preStr = gateway.gateway_name;
                String sufStr = "";
                String hintStr = "";

                EditTextDialog.OnConfirmListener l = new EditTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog, String s) {
                        // Empty input keeps the dialog open and sends nothing; whitespace-only
                        // input is not rejected here.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.showMessage("请输入名称");
                            return;
                        }
                        newName = s;
                        renameGateway();
                        dialog.dismiss();
                    }
                };

                EditTextDialog dialog = new EditTextDialog(this, title, preStr, sufStr, l, hintStr, true, null, false);
                dialog.show();
                break;
            case R.id.tv_num:
                // gateway_id is passed as a string because WangLockActivity reads it with
                // getStringExtra.
                startActivity(new Intent(this, WangLockActivity.class)
                        .putExtra("gateway_id", String.valueOf(gateway.gateway_id))
                        .putExtra("site_id", siteId)
                );
                break;
        }
    }

    /*修改后的网关名称*/
    String newName;

    @Override
    public void onRequestSuccess(BaseBean baseBean, int request, ListMethod method) {
        JSONObject jo;

        switch (request) {
            case 94://网关详情
            case 188:
                // A null parse leaves the previous gateway and views unchanged.
                GetWangBean.GatewayListBean details = BaseBean.getData(baseBean, GetWangBean.GatewayListBean.class);
                if (details != null) {
                    gateway = details;
                    showGatewayInfo();
                }
                break;
            case 95://修改网关名称
            case 189:
                try {
                    // Rename and delete replies carry a JSON object in data; only its msg is
                    // shown, or "" if msg is absent.
                    jo = new JSONObject(baseBean.data);
                    ToastUtil.showMessage(jo.optString("msg"));
                    // Local state changes only after the server replies and data parses; on
                    // JSONException the old name stays.
                    tv_name.setText(newName);
                    gateway.gateway_name = newName;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 105://删除网关
            case 191:
                try {
                    jo = new JSONObject(baseBean.data);
                    ToastUtil.showMessage(jo.optString("msg"));
                    // Finishes only when the reply parsed; the gateway list screen reloads in its
                    // onRestart.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
