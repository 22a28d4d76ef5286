/*
 * Tests for ThresholdManagerActivity, opened for one site. The first test sets the rate, the daily
 * income and its threshold, then saves. It checks that the screen finishes, that the store holds
 * rate_val 75, and that a second open shows the same three values. The second test edits the
 * income field and expects any edit that would pass 50000 to be rejected.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.ThresholdManagerActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thresholds saved are the ones read back; an amount field takes no more than 50000. */
@RunWith(RobolectricTestRunner.class)
public class ThresholdTest {
    @Before
    public void login() {
        Br.login();
    }

    private ThresholdManagerActivity open(String site) {
        return App.start(ThresholdManagerActivity.class, new Intent().putExtra("site_id", site));
    }

    @Test
    public void savedThresholdsReadBack() {
        // A nanoTime-based site id means no threshold was saved for it before, so only this test's
        // values can be read back.
        String site = "t" + System.nanoTime();
        ThresholdManagerActivity a = open(site);
        ((SeekBar) a.findViewById(R.id.sbThreshold)).setProgress(75);
        ((EditText) a.findViewById(R.id.et_day_income)).setText("2000");
        ((EditText) a.findViewById(R.id.et_day_income_threshold)).setText("800");
        App.click(a, R.id.tv_save);
        // Saving closes the screen; a save that fails would leave it open.
        assertTrue(a.isFinishing());
        JsonObject saved = App.server().store().find("thresholds", "site_id", site);
        assertEquals("75", saved.get("rate_val").getAsString());
        // A second screen is opened to read the values back from the store, not from the first
        // screen's fields.
        ThresholdManagerActivity again = open(site);
        assertEquals("75%", App.text(again, R.id.tvThresholdNum));
        assertEquals("2000", App.text(again, R.id.et_day_income));
        assertEquals("800", App.text(again, R.id.et_day_income_threshold));
    }

    @Test
    public void amountAbove50000LosesTheDigitTyped() {
        ThresholdManagerActivity a = open("101");
        EditText day = a.findViewById(R.id.et_day_income);
        // Focus and the cursor at the end are set first, as they would be for a user typing.
        day.requestFocus();
        day.setText("5000");
        day.setSelection(4);
        // 5000 with 1 appended would be 50001, which is above the limit, so the typed digit is
        // dropped.
        day.getText().insert(4, "1");
        assertEquals("5000", day.getText().toString());
        day.getText().insert(4, "0");
        // 50000 is kept, so the limit itself is allowed.
        assertEquals("50000", day.getText().toString());
        day.getText().insert(5, "123456789012"); // a pasted number too long for an int
        // 50000 followed by the pasted digits is far above the int range, and it must be rejected
        // the same way, leaving 50000.
        assertEquals("50000", day.getText().toString());
    }
}
