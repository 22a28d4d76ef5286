/*
 * Routes a tapped push notification to the screen it refers to and then closes itself.
 * onIntentReceived reads the integer "msg_type" and the "data" string, and initView hands control
 * to openPushTarget. openPushTarget stops at once when the stored user phone is empty and
 * otherwise switches on the type. Cases that need message fields parse data into a MessageBean,
 * and the shift-bill and action cases first call prepareJump so that MainActivity exists beneath
 * the new screen. Each case of the switch, including the default for unlisted types, ends in
 * finish().
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.MessageBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;

public class PushActivity extends BaseKTAct {

    /**
     * Payload parsed into a MessageBean only by the cases that read message fields, while the
     * shift-bill cases ignore it.
     */
    private String messageData;
    /**
     * Set to 0 when the extra is missing, which matches no case and reaches the default branch.
     */
    private int messageType;

    private void openPushTarget(){
        // When getPhone() is empty, this returns before the switch, so nothing is opened and
        // finish() is not called here.
        if (TextUtils.isEmpty(UserDelegate.Companion.getInstance().getPhone())){
            return;
        }
        // Open the screen that matches the push message type, then close this one
        switch (String.valueOf(messageType)){
            case "200":
            case "218":
                // A null parse skips the web screen but still finishes, so the notification then
                // opens nothing.
                MessageBean messageBean = BaseBean.getData(messageData, MessageBean.class);

                if (messageBean != null) {
                    // The third argument is true unless is_read is "1". For example, "0" gives
                    // true and "1" gives false.
                    startIntentSafely(WebActivity.IntentFactory.newWebIntentWithId(messageBean.url, "", !messageBean.is_read.equals("1"), messageBean.message_id));
                }
                finish();
                break;
            case "201":
            case "202":
            case "203":
                MessageBean oldVersionBean = BaseBean.getData(messageData, MessageBean.class);
                if (oldVersionBean == null) {
                    finish();
                    break;
                }
                Intent intented;
                // A site_version of 952 or lower opens BillBarDetailActivity, and 953 or higher
                // opens NewBillBarDetailActivity. The same site and message ids go to both.
                if (oldVersionBean.site_version <= 952) {
                    intented = BillBarDetailActivity.createIntent(oldVersionBean.site_id, oldVersionBean.message_id);
                } else {
                    intented = NewBillBarDetailActivity.createIntent(oldVersionBean.site_id, oldVersionBean.message_id);
                }
                startActivity(intented);
                finish();
                break;
            case "204":
                MessageBean messageBean1 = BaseBean.getData(messageData, MessageBean.class);
                if (messageBean1 == null) {
                    finish();
                    break;
                }
                // Unlike the bill cases, this one also passes chain_id.
                Intent intent2 = WithdrawDetailActivity.chainDetailIntent(messageBean1.site_id, messageBean1.message_id, messageBean1.chain_id);
                startActivity(intent2);
                finish();
                break;
            case "205":
                // prepareJump runs before the target starts, so MainActivity, when missing, is
                // launched first and sits below it.
                prepareJump();
                Intent intents = new Intent(this, ShiftBillActivity.class);
                intents.putExtra("type",1);
                startIntentSafely(intents);
                finish();
                break;
            case "206":
                // Parsing happens before prepareJump, but the null check comes afterwards, so with
                // a null result MainActivity may be started while the details screen is not.
                MessageBean messageBean4 = BaseBean.getData(messageData, MessageBean.class);
                prepareJump();
                Intent intent = new Intent(this, ActionDetailsActivity.class);
                // The "type" extra is the string "1" here and "2" in case 207, whereas the
                // ShiftBillActivity cases put an int under the same key.
                intent.putExtra("type","1");
                if (messageBean4 != null) {
                    intent.putExtra("id", messageBean4.id);
                    intent.putExtra("notice_id", messageBean4.message_id);
                    intent.putExtra("site_id", messageBean4.site_id);
                    startActivity(intent);
                }
                finish();
                break;
            case "207":
                MessageBean messageBean5 = BaseBean.getData(messageData, MessageBean.class);
                prepareJump();
                Intent diningEndIntents = new Intent(this, ActionDetailsActivity.class);
                diningEndIntents.putExtra("type","2");
                if (messageBean5 != null) {
                    diningEndIntents.putExtra("id", messageBean5.id);
                    diningEndIntents.putExtra("notice_id", messageBean5.message_id);
                    diningEndIntents.putExtra("site_id", messageBean5.site_id);
                    startActivity(diningEndIntents);
                }
                finish();
                break;
            case "208":
                prepareJump();
                Intent casherIntent = new Intent(this, ShiftBillActivity.class);
                casherIntent.putExtra("type",1);
                startIntentSafely(casherIntent);
                finish();
                break;
            case "209":
                prepareJump();
                Intent bartenderIntent = new Intent(this, ShiftBillActivity.class);
                bartenderIntent.putExtra("type",1);
                startIntentSafely(bartenderIntent);
                finish();
                break;
            case "212":
                prepareJump();
                Intent chefShiftIntent = new Intent(this, ShiftBillActivity.class);
                // Only 212 and 217 pass type 2 to ShiftBillActivity. The other shift cases (205,
                // 208, 209 and 213 to 216) pass 1 and otherwise repeat the same steps.
                chefShiftIntent.putExtra("type",2);
                startIntentSafely(chefShiftIntent);
                finish();
                break;
            case "213":
                prepareJump();
                Intent wharfShiftIntent = new Intent(this, ShiftBillActivity.class);
                wharfShiftIntent.putExtra("type",1);
                startIntentSafely(wharfShiftIntent);
                finish();
                break;
            case "214":
                prepareJump();
                Intent herbsShiftIntent = new Intent(this, ShiftBillActivity.class);
                herbsShiftIntent.putExtra("type",1);
                startIntentSafely(herbsShiftIntent);
                finish();
                break;
            case "215":
                prepareJump();
                Intent waiterShiftIntent = new Intent(this, ShiftBillActivity.class);
                waiterShiftIntent.putExtra("type",1);
                startIntentSafely(waiterShiftIntent);
                finish();
                break;
            case "216":
                prepareJump();
                Intent frietShiftIntent = new Intent(this, ShiftBillActivity.class);
                frietShiftIntent.putExtra("type",1);
                startIntentSafely(frietShiftIntent);
                finish();
                break;
            case "217":
                prepareJump();
                Intent managerIntent = new Intent(this, ShiftBillActivity.class);
                managerIntent.putExtra("type",2);
                startIntentSafely(managerIntent);
                finish();
                break;
                default:
                    finish();
                    break;
        }
    }

    /**
     * A screen opened from a notification goes above the main screen, so going back lands in the app.
     */
    private void prepareJump() {
        // MainActivity is started only when AppContext reports no instance of it, so a running one
        // is not duplicated.
        if (AppContext.getInstance().findActivity(MainActivity.class) == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        messageType = intent.getIntExtra("msg_type", 0);
        messageData = intent.getStringExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push;
    }

    @Override
    protected void initView() {
        // The type and payload used for routing come from onIntentReceived, so that method has to
        // have run before this call.
        openPushTarget();
    }
}
