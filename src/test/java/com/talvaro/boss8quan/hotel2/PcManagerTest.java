/*
 * Opens the PC manager and checks its state counts. It then finds PC 8202-A by its text, taps the
 * row holding it to open the details dialog with the PC's warning, and follows the warnings menu
 * item to the warnings list.
 */
package com.talvaro.boss8quan.hotel2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.hotel.PcManagerActivity;
import com.talvaro.boss8quan.same.view.activity.hotel.PcWarnActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The hotel's PCs by building, floor and room with the count of each state (132); a PC opens its details (133). */
public class PcManagerTest extends Hotel2Env {
    @Test
    public void countsThePcsAndShowsOne() {
        PcManagerActivity pcs = start(PcManagerActivity.class);
        // Counts per state from the seeded PCs: 2 on, 2 off, 1 faulty.
        assertEquals("开机 2", text(pcs.getWindow().getDecorView(), R.id.tv_pc_open));
        assertEquals("关机 2", text(pcs.getWindow().getDecorView(), R.id.tv_pc_close));
        assertEquals("异常 1", text(pcs.getWindow().getDecorView(), R.id.tv_pc_error));
        layout(pcs);
        // withText needs a laid-out tree; the tap goes to the text's parent, the clickable row.
        View pc = withText(pcs.getWindow().getDecorView(), "8202-A");
        click((View) pc.getParent());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("8202-A", text(d.getWindow().getDecorView(), R.id.pc_details_nameText));
        assertEquals("网络连接中断", text(d.getWindow().getDecorView(), R.id.pc_details_warnText));
        assertEquals(View.VISIBLE, d.findViewById(R.id.pc_details_warnText).getVisibility());
        // The toolbar menu item leads to the warnings list; next() fails if any other screen
        // starts.
        shadowOf(pcs).clickMenuItem(R.id.action_waring);
        next(pcs, PcWarnActivity.class);
    }
}
