/*
 * Tests for the staff list in PersonnelActivity. The first test clicks row 1 and checks that
 * PersonnelDetailsActivity shows the name, department and phone from the server store. The second
 * opens the search, types one character and expects a single match. It then types another
 * character and advances the main looper clock before it expects the list to change.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.PersonnelActivity;
import com.talvaro.boss8quan.same.view.activity.PersonnelDetailsActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The maintenance staff list opens a person's record as the stand-in keeps it; the search narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void personShowsTheStoredRecord() {
        PersonnelActivity a = App.start(PersonnelActivity.class, new Intent());
        // The person checked is in row 1, not row 0; App.idle runs before App.next so the work
        // started by the click can finish.
        App.row(a, R.id.rcv, 1).performClick();
        App.idle();
        PersonnelDetailsActivity d = App.next(a, PersonnelDetailsActivity.class);
        // The name and phone are matched by their ending, so any label the view puts in front of
        // them does not affect the check.
        assertTrue(App.text(d, R.id.tv_name).endsWith("周工"));
        assertEquals("网络维护部", App.text(d, R.id.tv_department));
        assertTrue(App.text(d, R.id.tv_phone).endsWith("13800000032"));
    }

    @Test
    public void searchNarrowsTheList() {
        PersonnelActivity a = App.start(PersonnelActivity.class, new Intent());
        App.click(a, R.id.tv_search_open);
        ((EditText) a.findViewById(R.id.id_content)).setText("陈");
        App.idle();
        // Exactly one row must remain after filtering for 陈, and it must be 陈工.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals("陈工", Br.text(App.row(a, R.id.rcv, 0), R.id.tv_content));
        ((EditText) a.findViewById(R.id.id_content)).setText("周"); // within half a second: searched when it ends
        // Advancing the clock by 500 ms lets the pending search for 周 run; checked before this,
        // the list would still hold the 陈 result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        App.idle();
        assertEquals("周工", Br.text(App.row(a, R.id.rcv, 0), R.id.tv_content));
    }
}
