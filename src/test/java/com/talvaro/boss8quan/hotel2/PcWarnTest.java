/*
 * Handles warning 801 through the list and detail screens. The test then checks the store and the
 * list's pending count, which pending() recomputes from the store. The detail's result is passed
 * back to the list by hand with receiveResult, using the intent peeked when the detail was opened.
 * A second test checks the detail screen alone: blank input and a warning that was already
 * handled.
 */
package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.PcWarnActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.PcWarnDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The PC warnings (134) open one warning (135) with the stand-in's record for its id; handling it (136) is stored and
 *  the list's pending count drops. */
public class PcWarnTest extends Hotel2Env {
    /**
     * Counts this hotel's warnings whose status_id is 1, as the list's tab title should.
     */
    static int pending() {
        int n = 0;
        for (com.google.gson.JsonObject w : where("hotelPcWarns", "site_id", SITE)) if (w.get("status_id").getAsInt() == 1) n++;
        return n;
    }

    @Test
    public void handlesAWarning() {
        PcWarnActivity warns = start(PcWarnActivity.class);
        View root = warns.getWindow().getDecorView();
        assertEquals("待处理(" + pending() + ")", text(root, R.id.tv_right));
        // tv_right opens the pending tab, the fragment tagged "info".
        click(warns.findViewById(R.id.tv_right));
        layout(warns);
        RecyclerView rcv = warns.getSupportFragmentManager().findFragmentByTag("info").getView().findViewById(R.id.rcv);
        int rows = rcv.getChildCount();
        click(rcv.getChildAt(0));
        // Peeking leaves the intent in place for next() and keeps it for receiveResult below.
        ShadowActivity.IntentForResult sent = shadowOf(warns).peekNextStartedActivityForResult();
        assertEquals("801", sent.intent.getStringExtra("id"));
        PcWarnDetailsActivity details = next(warns, PcWarnDetailsActivity.class);
        layout(details);
        View d = details.getWindow().getDecorView();
        assertEquals("8202-A", text(d, R.id.tv_pc_name));
        assertEquals("网络连接中断", text(d, R.id.tv_reason));
        assertEquals(View.VISIBLE, details.findViewById(R.id.et_action).getVisibility());
        // Taken just before handling, so the drop is measured against the current store.
        int before = pending();
        ((android.widget.EditText) details.findViewById(R.id.et_action)).setText("已重新连接网络");
        click(details.findViewById(R.id.tv_sure));
        // Handling sets the status to 2 and stores the typed result.
        assertEquals(2, find("hotelPcWarns", "id", "801").get("status_id").getAsInt());
        assertEquals("已重新连接网络", find("hotelPcWarns", "id", "801").get("result").getAsString());
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        Intent result = shadowOf(details).getResultIntent();
        assertEquals("801", result.getStringExtra("id"));
        shadowOf(warns).receiveResult(sent.intent, Activity.RESULT_OK, result);
        idle();
        // The returned result lowers the tab count by one without reopening the screen.
        assertEquals("待处理(" + (before - 1) + ")", text(root, R.id.tv_right));
        layout(warns);
        // The handled row is removed from the list.
        assertEquals(rows - 1, rcv.getChildCount());
        assertEquals(null, withText(rcv, "8202-A"));
    }

    @Test
    public void aBlankResultCannotBeSentAndAHandledWarningShowsItsResult() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PcWarnDetailsActivity.class).putExtra("id", "801");
        PcWarnDetailsActivity details = start(PcWarnDetailsActivity.class, i);
        ((android.widget.EditText) details.findViewById(R.id.et_action)).setText("   ");
        // Only whitespace counts as blank, so the send button stays disabled.
        assertFalse(details.findViewById(R.id.tv_sure).isEnabled());
        ((android.widget.EditText) details.findViewById(R.id.et_action)).setText("重启");
        assertTrue(details.findViewById(R.id.tv_sure).isEnabled());
        // putExtra replaces the id on the same intent, so the second screen loads warning 803.
        details = start(PcWarnDetailsActivity.class, i.putExtra("id", "803"));
        layout(details);
        // For a handled warning, the input is gone and the stored result is shown.
        assertEquals(View.GONE, details.findViewById(R.id.et_action).getVisibility());
        assertEquals("已重新接好键盘", text(details.getWindow().getDecorView(), R.id.tv_action_result));
    }
}
