/*
 * Logs in the seeded owner before each test, then opens FeedbackActivity for one venue and submits
 * through the menu three times. A bad phone and then a bad e-mail must each give the matching
 * toast, with the screen still open after the second. The third submit must store the record in
 * App.server's store with that venue's id and finish the activity.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.view.activity.FeedbackActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Feedback is refused with a wrong phone or e-mail and stored with its venue once they are right. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void checkedThenStored() {
        FeedbackActivity a = App.start(FeedbackActivity.class,
                IntentUtil.newBarListIntent(FeedbackActivity.class, Collections.singletonList(new HomeListBean("101", "星际网咖旗舰店", true))));
        // The nanosecond suffix makes the content unique, so the later lookup by content finds
        // this run's record.
        String content = "空调太冷 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.feedback_etxt_content)).setText(content);
        ((EditText) a.findViewById(R.id.feedback_etxt_content)).onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's action key
        ((EditText) a.findViewById(R.id.feedback_etxt_phone)).setText("12345");
        // Br.menu idles the main looper, so the toast already exists when Br.toast reads it.
        Br.menu(a, R.id.submit);
        assertEquals(a.getString(R.string.tip_valid_phone), Br.toast());
        ((EditText) a.findViewById(R.id.feedback_etxt_phone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.feedback_etxt_email)).setText("boss@");
        Br.menu(a, R.id.submit);
        assertEquals(a.getString(R.string.tip_valid_email), Br.toast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.feedback_etxt_email)).setText("boss@example.com");
        Br.menu(a, R.id.submit);
        JsonObject stored = App.server().store().find("feedback", "content", content);
        // Site id 101 comes from the single HomeListBean in the intent, which shows the venue is
        // stored with the feedback.
        assertEquals("101", stored.get("site_id").getAsString());
        assertEquals("boss@example.com", stored.get("email").getAsString());
        assertTrue(a.isFinishing());
    }
}
