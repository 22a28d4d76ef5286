package com.talvaro.boss8quan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.testing.App;
import com.talvaro.boss8quan.same.adapter.HomeListAdapter2;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.MainBannerManagerActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** After login the home tab lists the owner's venues from the server; the me tab shows the stored balance. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Test
    public void venueListAndBalance() {
        MainActivity main = Home.loginAndStartMain("13800000001");
        RecyclerView list = main.findViewById(R.id.rcv);
        List<String> names = new ArrayList<>();
        for (HomeListBean b : ((HomeListAdapter2) list.getAdapter()).getData()) names.add(b.getSite_name());
        assertTrue(names.toString(), names.contains("星际网咖旗舰店") && names.contains("极速电竞馆"));
        assertEquals("网吧（2）", ((TextView) main.findViewById(R.id.tv_bar)).getText().toString());
        assertEquals("酒店（1）", ((TextView) main.findViewById(R.id.tv_hotel)).getText().toString());
        Banner adverts = main.findViewById(R.id.home_banner);
        assertEquals("opens on the first advert", 0, adverts.getAdapter().getRealPosition(adverts.getCurrentItem()));

        JsonObject venue = App.server().store().find("venues", "site_id", "101");
        double stored = venue.get("balance").getAsDouble();
        venue.addProperty("balance", 100);
        try {
            main.findViewById(R.id.tv_me).performClick();
            App.idle();
            assertEquals("当前余额:2100.00元", ((TextView) main.findViewById(R.id.mMoney)).getText().toString());
            App.click(main, R.id.published_layout); // the owner's posts: their address carries the login, so https
            assertTrue(App.next(main, WebActivity.class).getIntent().getStringExtra("WEB_URL").startsWith("https://"));
        } finally {
            venue.addProperty("balance", stored);
        }
    }

    /** Only chain venues carry the 连锁 tag (101 is a chain, the hotel H001 none). */
    @Test
    public void chainTagOnlyOnChains() {
        MainActivity main = Home.loginAndStartMain("13800000001");
        assertEquals(1, chainTags(Home.row(main, "星际网咖旗舰店")));
        App.click(main, R.id.tv_hotel);
        assertEquals(0, chainTags(Home.row(main, "悦来商务酒店")));
    }

    private static int chainTags(View row) {
        ArrayList<View> shown = new ArrayList<>();
        row.findViewsWithText(shown, "连锁", View.FIND_VIEWS_WITH_TEXT);
        return shown.size();
    }

    /** 112: an agreement newer than the stored one pops up over Main; accepting it stores its version. */
    @Test
    public void newerAgreementPopsUp() throws Exception {
        SpUtil.putString("AGREEMENT_V", "1");
        Home.loginAndStartMain("13800000001");
        assertEquals(App.acceptAgreement(), SpUtil.getString("AGREEMENT_V"));
    }

    /** 182: an unread message of one of the owner's venues raises the message flag; 75: a newer news post the information flag, which the tab clears. */
    @Test
    public void unreadAndNewsFlags() throws Exception {
        JsonObject unread = new JsonObject();
        unread.addProperty("site_id", "102");
        unread.addProperty("is_read", "0");
        App.server().store().add("messages", unread);
        try {
            MainActivity main = Home.loginAndStartMain("13800000001");
            assertEquals(View.VISIBLE, main.findViewById(R.id.iv_message_flag).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.iv_information_flag).getVisibility());
            App.click(main, R.id.tv_information);
            assertEquals(View.GONE, main.findViewById(R.id.iv_information_flag).getVisibility());
            assertEquals(1765800000, SpUtil.getInt("update_time"));
            // a link whose address holds "tel" elsewhere than its scheme is an ordinary page
            WebView page = main.findViewById(R.id.web_webview);
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://news.example/"));
            // a page of another site gets nothing from the bridge
            shadowOf(page).getWebViewClient().onPageStarted(page, "http://other.example/", null);
            Object bridge = shadowOf(page).getJavascriptInterface("Android");
            bridge.getClass().getMethod("toWebActivity", String.class, String.class, boolean.class).invoke(bridge, "http://other.example/x", "", true);
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://news.example/info/hotel?id=1"));
        } finally {
            App.server().store().remove("messages", "id", unread.get("id").getAsString());
        }
    }

    /** The me tab's template entry previews each plate of the current venue's dashboard banner. */
    @Test
    public void bannerManager() {
        MainActivity main = Home.loginAndStartMain("13800000001");
        App.click(main, R.id.tv_me);
        App.click(main, R.id.tv_bar_manager);
        MainBannerManagerActivity manager = App.next(main, MainBannerManagerActivity.class);
        List<String> texts = DashboardTest.texts(App.row(manager, R.id.rcv, 1));
        assertTrue(texts.toString(), texts.contains("板块2效果预览") && texts.contains("在线人数") && texts.contains("上座率"));
    }
}

