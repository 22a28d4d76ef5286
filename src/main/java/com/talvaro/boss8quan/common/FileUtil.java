package com.talvaro.boss8quan.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** The two sources of a post's picture: the camera writing to the given uri (result 3022), or the gallery (result 3021). */
public final class FileUtil {
    private FileUtil() {
    }

    public static void openFile(Activity activity, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 3022);
    }

    public static void openFolder(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), 3021);
    }
}
