/*
 * Tests for ReleaseInformationActivity under native graphics. The first test adds an unpublished
 * draft to the server store and opens it by id. It edits the title, publishes from the menu and
 * reads the same store object back. The second test writes a real PNG and hands it to the activity
 * as a picker result with request code 3021. It then drives the looper until an ImageSpan appears,
 * and checks that the span points at a file the server stored.
 */
package com.talvaro.boss8quan.barrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.ReleaseInformationActivity;
import com.talvaro.boss8quan.same.widget.riceEdit.RichEditText;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A draft opened from the information page shows its text and template, and publishing stores the edit for review;
 * a picked picture is compressed, uploaded and put into the text (native graphics: the compressor decodes real pixels). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseTest {
    @Before
    public void login() {
        Br.login();
    }

    @Test
    public void editedDraftIsPublished() {
        // The returned object is read again after publishing, so the test relies on the store
        // updating this object in place; its id becomes info_id below.
        JsonObject draft = Br.add("infos", "title", "周末活动", "content", "<p>周末通宵 8 折。</p>", "type", "4", "is_publish", "0", "phone", Br.PHONE);
        ReleaseInformationActivity a = App.start(ReleaseInformationActivity.class,
                new Intent().putExtra("TYPE", 4).putExtra("info_id", draft.get("id").getAsInt()));
        assertEquals("周末活动", App.text(a, R.id.et_title));
        // The template view rtv_moban is expected to be visible for a draft opened with TYPE 4.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rtv_moban).getVisibility());
        ((EditText) a.findViewById(R.id.et_title)).setText("周末活动加场");
        Br.menu(a, R.id.publishMenu);
        assertEquals("周末活动加场", draft.get("title").getAsString());
        // Publishing must set is_publish from "0" to "1" as well as save the new title.
        assertEquals("1", draft.get("is_publish").getAsString());
    }

    @Test
    public void pickedPictureIsUploadedIntoTheText() throws Exception {
        ReleaseInformationActivity a = App.start(ReleaseInformationActivity.class, new Intent().putExtra("TYPE", 2));
        // The permissions are granted before the tap on iv_pic, so no permission check holds the
        // flow up.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(a, R.id.iv_pic);
        // A real 64×48 PNG is written, because the compressor decodes actual pixels; an empty file
        // would give it nothing to decode.
        File picked = new File(RuntimeEnvironment.getTempDirectory().create("pick").toFile(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is delivered directly, with RESULT_OK and the file's Uri, instead of
        // a user choosing from a gallery.
        shadowOf(a).callOnActivityResult(3021, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RichEditText rich = a.findViewById(R.id.richEditer);
        ImageSpan[] spans = {};
        // compressing and uploading run on real threads: drive the looper until they are done, 20 s at most
        for (long end = System.currentTimeMillis() + 20_000; spans.length == 0 && System.currentTimeMillis() < end; ) {
            App.idle();
            spans = rich.getEditableText().getSpans(0, rich.length(), ImageSpan.class);
        }
        // If the 20 s run out with no span, spans is still the empty array, and this check fails
        // with a count of 0.
        assertEquals(1, spans.length);
        String url = spans[0].getSource(), prefix = App.server().url() + "download/";
        // The span source must begin with the server url followed by download/; for example, a
        // source of that prefix plus x.jpg leaves x.jpg.
        assertEquals(prefix, url.substring(0, prefix.length()));
        // The rest of the source after the prefix must match the name of a record in the files
        // collection.
        assertNotNull(App.server().store().find("files", "name", url.substring(prefix.length())));
    }
}
