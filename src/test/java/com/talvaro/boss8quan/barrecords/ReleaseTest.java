package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.ReleaseInformationActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: a draft opened from the information page shows its text and template, and publishing stores the edit for review. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void editedDraftIsPublished() {
        JsonObject draft = Br.add("infos", "title", "周末活动", "content", "<p>周末通宵 8 折。</p>", "type", "4", "is_publish", "0", "phone", Br.PHONE);
        ReleaseInformationActivity a = App.start(ReleaseInformationActivity.class,
                new Intent().putExtra("TYPE", 4).putExtra("info_id", draft.get("id").getAsInt()));
        assertEquals("周末活动", App.text(a, R.id.et_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rtv_moban).getVisibility());
        ((EditText) a.findViewById(R.id.et_title)).setText("周末活动加场");
        Br.menu(a, R.id.publishMenu);
        assertEquals("周末活动加场", draft.get("title").getAsString());
        assertEquals("1", draft.get("is_publish").getAsString());
    }
}
