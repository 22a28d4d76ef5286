/*
 * Receives WeChat SDK callbacks. The IWXAPI created in onCreate is handed the launching intent
 * there and again on each new intent, and it calls back onReq or onResp on this activity. For
 * share responses, onResp shows a toast on success and posts the outcome through
 * RxSubscriptionHolder.
 */
package com.talvaro.boss8quan.same.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.util.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	    api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so that later getIntent calls return the newest one.
		setIntent(intent);
	    api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.log("微信分享", req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXEntryActivity", resp.errStr + "|" + resp.errCode);
		// Share results are posted under code 109: "1" on success, empty otherwise
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if(resp instanceof SendMessageToWX.Resp) {
					ToastUtil.showResource(R.string.share_success);
					RxSubscriptionHolder.Companion.post(109, "1");
				}
				break;
			default:
				if(resp instanceof SendMessageToWX.Resp) {
					RxSubscriptionHolder.Companion.post(109, "");
				}
				break;
		}
		// Runs for every response, whatever its type or error code.
		finish();
	}
}
