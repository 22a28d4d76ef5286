/*
 * Checks both ends of sharing. The first test opens the share sheet with a ShareBean, taps the
 * third of four targets, then reads the share Bundle recorded in Tencent.SHARES, the result posted
 * on bus 109 and the server's share record. The second test builds a WeChat SendMessageToWX
 * response the way the SDK carries it in an intent, so that WXEntryActivity accepts it, and checks
 * that bus 109 receives "1".
 */
package com.talvaro.boss8quan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.ShareBean;
import com.talvaro.boss8quan.same.view.activity.ShareActivity;
import com.talvaro.boss8quan.same.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.Tencent;

import com.talvaro.boss8quan.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The share sheet shares to QQ / Qzone (74 records it) and reports the result on bus 109; WeChat's answer reaches WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void qqShareIsRecordedAndReported() {
        Svc.login();
        // Subscribed before sharing, because the list only collects events posted after this call.
        List<Object> results = Svc.bus(109);
        ShareBean bean = new ShareBean();
        bean.id = "31";
        bean.title = "新品上架";
        bean.url = "http://news.example/i?id=31";
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class,
                new Intent(Svc.app(), ShareActivity.class).putExtra("data", bean)).setup().get();
        RecyclerView targets = sheet.findViewById(R.id.mRecycler);
        targets.measure(1080, 1920);
        // Layout makes the RecyclerView create the target rows that are clicked below.
        targets.layout(0, 0, 1080, 1920);
        assertEquals(4, targets.getAdapter().getItemCount());
        // Index 2 is the QQ target, as the target field of the recorded share confirms.
        targets.getChildAt(2).performClick();
        App.idle();
        // The newest recorded share is the last one in the list.
        Bundle shared = Tencent.SHARES.get(Tencent.SHARES.size() - 1);
        assertEquals("qq", shared.getString("target"));
        // The shared link is the bean's url with &app=2 appended.
        assertEquals("http://news.example/i?id=31&app=2", shared.getString("targetUrl"));
        // A QQ share reports "2" on the bus.
        assertTrue(results.contains("2"));
        assertTrue(sheet.isFinishing());
        assertEquals("31", App.server().store().find("share_records", "info_id", "31").get("info_id").getAsString());
    }

    @Test
    public void weChatAnswerIsReported() {
        List<Object> results = Svc.bus(109);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // ERR_OK is the outcome that should come out as "1".
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle b = new Bundle();
        // toBundle puts the response fields in the extras the entry activity reads.
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // These extras are what the SDK handler reads to accept a response, alongside the response
        // bundle and its command type.
        Intent answer = new Intent(Svc.app(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, pkg))
                .putExtra("_wxapi_command_type", resp.getType());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The response is reported at once in onCreate, so it is the first event seen.
        assertEquals("1", results.get(0));
        assertTrue(entry.isFinishing());
    }
}
