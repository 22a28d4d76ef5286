/*
 * Test for SelectBarActivity. The helper lays out the decor view at a fixed 1080×1920 size. The
 * test lays out, idles and lays out again, so that the first grid page has items and view holders.
 * It then checks the item count against the store's venues for Br.PHONE, clicks position 0 and
 * expects RESULT_OK, a finishing activity and current_bar saved.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.SelectBarActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The venue picker's grid lists the owner's venues (request 5) and a tap returns the choice. */
@RunWith(RobolectricTestRunner.class)
public class VenuePickerTest {
    @Before
    public void login() {
        Br.login();
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Both specs are EXACTLY, so the decor view gets that exact size whatever the layout asks
        // for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void gridPicksAVenue() {
        SelectBarActivity a = App.start(SelectBarActivity.class, new Intent());
        // RecyclerView only creates holders during layout; findViewHolderForAdapterPosition below
        // returns null for a position that has not been laid out.
        layout(a);
        App.idle();
        // A second layout after idling lets the items that arrived meanwhile get view holders.
        layout(a);
        // The first child of the pager view is taken as the first page's RecyclerView.
        RecyclerView page = (RecyclerView) ((ViewGroup) a.findViewById(R.id.grid_bar_viewpager)).getChildAt(0);
        assertEquals(App.server().store().where("venues", "owner", Br.PHONE).size(), page.getAdapter().getItemCount());
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        App.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The venue at position 0 is expected to be 101, which is saved as current_bar.
        assertEquals("101", SpUtil.getString("current_bar"));
    }
}
