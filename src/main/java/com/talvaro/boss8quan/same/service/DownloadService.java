/*
 * IntentService that downloads the file at the apk_download_url extra to the path in
 * apk_download_file, showing percent progress in notification 0 and posting it through
 * RxSubscriptionHolder under code 107. When the stream ends it plays a ringtone, vibrates, opens
 * the package installer on the file and cancels the notification; on any exception it shows a
 * failure notification instead. Intents are handled one at a time on the IntentService worker
 * thread, and the two notification fields are rebuilt for each intent there.
 */
package com.talvaro.boss8quan.same.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.ky.tool.mylibrary.tool.CloseUtils;
import com.ky.tool.mylibrary.tool.ServiceUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.util.AlertUtils;
import com.talvaro.boss8quan.same.util.AppFileManager;
import com.talvaro.boss8quan.same.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {
    /**
     * Both fields are set at the start of each onHandleIntent, before updateProgress can use them.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Builds a VIEW intent for the package file, first running chmod 644 on its path; the chmod
     * process is started but not waited for, and a failure to start it is only printed.
     */
    private Intent createInstallIntent(File downloadFileName) {
        Intent install = new Intent("android.intent.action.VIEW");
        String command = "chmod";
        String mode = "644";
        String filePath = downloadFileName.toString();
        ProcessBuilder builder = new ProcessBuilder(new String[]{command, mode, filePath});
        try {
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the app that handles the intent read the URI returned by
        // AppFileManager.toUri.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(AppFileManager.toUri(getApplicationContext(), downloadFileName), "application/vnd.android.package-archive");
        return install;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        HttpURLConnection urlConnection;
        String apkUrl = intent.getStringExtra("apk_download_url");
        String desFile = intent.getStringExtra("apk_download_file");
        Logger.log(desFile);
        InputStream in = null;
        FileOutputStream out = null;
        // Ringtone and vibration run once when the download starts and again after it succeeds.
        AlertUtils.playRingtone(this);
        AlertUtils.vibrate(DownloadService.this);
        notificationManager = (NotificationManager) getSystemService("notification");
        // Uses notification channel id 1011; title and small icon come from the app's own label
        // and icon.
        notificationBuilder = new NotificationCompat.Builder(this, "1011");

        String appName = getString(getApplicationInfo().labelRes);
        int appIcon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.setSmallIcon(appIcon);//设置系统更新的icon

        try {
            URL url = new URL(apkUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            urlConnection.connect();
            // Total size from the Content-Length header; getContentLength gives -1 when the server
            // does not send one.
            long bytetotal = (long) urlConnection.getContentLength();
            long bytesum = 0;
            int byteread;
            in = urlConnection.getInputStream();
            File file = new File(desFile);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[10240];
            long total = bytetotal;
            int progress = 0;
            while (true) {
                if ((byteread = in.read(buffer)) == -1) {
                    break;
                }
                bytesum += (long) byteread;
                out.write(buffer, 0, byteread);
                // Percent done from bytes read so far: 5120 of 20480 bytes gives (100 * 5120) /
                // 20480 = 25; multiplying before dividing keeps the integer result from dropping
                // to 0.
                int progress2 = (int) ((100 * bytesum) / total);
                // The notification is redrawn only when the percent changes and is below 100; a
                // value of 100 is posted on every read that reaches it but never shown in the
                // notification.
                if (progress2 != progress && progress2 != 100) {
                    updateProgress(progress2);
                    RxSubscriptionHolder.Companion.post(107, progress2);
                } else if (progress2 == 100) {
                    RxSubscriptionHolder.Companion.post(107, progress2);
                }
                progress = progress2;
            }
            // Reached only after the stream ends without an exception.
            AlertUtils.playRingtone(this);
            AlertUtils.vibrate(DownloadService.this);
            notificationBuilder.setContentText(getString(R.string.download_complete));
            notificationBuilder.setProgress(0, 0, false);
            startActivity(createInstallIntent(file));
            notificationManager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
            //下载失败
            notificationBuilder.setContentText("");
            // The empty intent gives the failure notification a tap target; a PendingIntent needs
            // FLAG_IMMUTABLE or FLAG_MUTABLE on recent Android versions.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            // Assigning FLAG_AUTO_CANCEL replaces any flags build() set, and makes a tap dismiss
            // the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        } finally {
            // Runs on success and failure alike; either stream may still be null if the failure
            // came before it was opened.
            CloseUtils.closeQuietly(out);
            CloseUtils.closeQuietly(in);
        }

    }

    private void updateProgress(int progress) {
        notificationBuilder.setContentText(getString(R.string.download_progress, new Object[]{Integer.valueOf(progress)}));
        notificationBuilder.setProgress(100, progress, false); //进度条  在每次进度发生改变时调用
        // FLAG_CANCEL_CURRENT cancels the previous PendingIntent and makes a new one on each
        // progress update.
        PendingIntent pendingintent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingintent);
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Asks ServiceUtils, by this class's full name, whether the service is running.
     */
    public static boolean isServiceRunning(Context context) {
        return ServiceUtils.isServiceRunning(context, DownloadService.class.getName());
    }
}
