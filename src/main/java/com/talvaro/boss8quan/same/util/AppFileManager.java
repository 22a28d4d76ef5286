/*
 * Keeps the app's folders under an app-named directory on external storage, and converts between
 * files and URIs. A single lazily built instance creates the cache, image, download, audio, error
 * and video folders once. Its instance methods then hand out files and URIs inside those folders.
 * The static helpers write bitmaps as JPEG files, build URIs under the app's FileProvider
 * authority, and map such URIs back to absolute paths.
 */
package com.talvaro.boss8quan.same.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.talvaro.boss8quan.same.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppFileManager {

    /**
     * Evaluated once when the class loads; it ends with a separator so child names can be
     * appended.
     */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "boss8quan" + File.separator;

    private File cacheDir;
    private File imageDir;
    private File downloadDir;
    private File audioDir;
    private File errorDir;
    private File videoDir;

    private static volatile AppFileManager instance;

    private AppFileManager(Context context) {
        // Falls back to the app's internal cache when external storage is not mounted; the other
        // folders always sit under BASE_DIR.
        cacheDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? new File(BASE_DIR, "/cache") : context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        imageDir = new File(BASE_DIR, "/image/");
        imageDir.mkdirs();

        downloadDir = new File(BASE_DIR, "/download/");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        audioDir = new File(BASE_DIR, "/audio/");
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }

        errorDir = new File(BASE_DIR, "/error/");
        if (!errorDir.exists()) {
            errorDir.mkdirs();
        }

        videoDir = new File(BASE_DIR, "/video/");
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
    }

    public static Uri toUri(Context context, File file) {
        // From API 24 (N) this returns a content URI under getAuthority; below that it returns a
        // plain file URI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context, getAuthority(context), file) : Uri.fromFile(file);
    }

    public static AppFileManager getInstance() {
        // Double-checked locking: once the instance is built, the volatile field lets the first
        // check skip the lock, and the second check inside the lock stops two threads from each
        // constructing one.
        if (instance == null) {
            synchronized (AppFileManager.class) {
                if (instance == null) {
                    instance = new AppFileManager(AppContext.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Writes at JPEG quality 100 and replaces any existing content; returns null if creating or
     * writing the file throws.
     */
    public static File saveBitmap(String mCaptureImgPath, Bitmap bitmap) {
        File file = new File(mCaptureImgPath);
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static File saveBitmapWithQuality(String mCaptureImgPath, Bitmap bitmap, int quality) {
        File file = new File(mCaptureImgPath);
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The bitmap is recycled once written, so callers must not draw or reuse it
            // afterwards.
            bitmap.recycle();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requires a non-null uri, since parseOwnUri returns null for it and File rejects a null path.
     */
    public static String parseOwnUriPath(Context context, Uri uri) {
        return new File(parseOwnUri(context, uri)).toString();
    }

    public static String parseOwnUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path;
        String authority = uri.getAuthority();
        // For the app's own authority, "b8quan/" is removed and the rest is resolved under the
        // external storage root, e.g. "/b8quan/image/1.jpg" becomes "<external root>/image/1.jpg";
        // any other URI yields its raw path.
        if (TextUtils.equals(authority, getAuthority(context))) {
            File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().replace("b8quan/", ""));
            path = file.getAbsolutePath();
        } else {
            path = uri.getPath();
        }
        Log.e("file", "parseOwnUri path:" + path);
        return path;
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    public Uri getCacheUri(Context context) {
        return toUri(context, cacheDir);
    }

    public File getDownloadFile(String name) {
        return new File(downloadDir, name);
    }

    public Uri newImageUri(Context context) {
        // Named by the current time in milliseconds, e.g. "<millis>.jpg", so two calls in the same
        // millisecond give the same name; the file itself is not created here.
        File file = new File(imageDir, String.format("%s.jpg", System.currentTimeMillis()));
        return toUri(context, file);
    }

}
