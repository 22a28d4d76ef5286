/*
 * Runs the in-app update flow across server round trips made through a ListRequester. checkUpdate
 * sends the installed version name as request 76. The caller feeds that answer to
 * handleUpdateResponse, which stores the UpdateBean and, when needupdate is 1, sends request 54
 * for version details. checkVersion parses that answer and, if the offered version is newer, shows
 * a dialog the user cannot dismiss by other means. Confirming, with an extra warning off Wi-Fi,
 * decodes the download URL and requests storage permission with the caller's callback.
 * startDownloadService uses the URL and file name set by startDownload, so it must run after it.
 */
package com.talvaro.boss8quan.same.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.ky.tool.mylibrary.tool.NetworkUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.UpdateBean;
import com.talvaro.boss8quan.same.bean.VersionBean;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.http.ListRequester;
import com.talvaro.boss8quan.same.service.DownloadService;
import com.talvaro.boss8quan.same.util.AppFileManager;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.PermissionHelper;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.widget.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public class UpdateDelegate {
    /**
     * Set by handleUpdateResponse; read by the cancel button to decide whether to close the
     * activity.
     */
    UpdateBean updateBean;
    /**
     * Set by checkVersion and read by startDownload, so a version check must come first.
     */
    private VersionBean versionBean;
    /**
     * The current update dialog; the button handlers and dismissDialog act on it.
     */
    AlertDialog dialog;
    /**
     * Null until startDownload decodes it; startDownloadService sends it as an extra.
     */
    private String downloadUrl;
    private String fileName;


    final void startDownload(final Activity activity, final PermissionHelper.PermissionCallback callback) {
        // Returns early while the download service runs, so repeated taps cannot start a second
        // download.
        if (DownloadService.isServiceRunning(activity)) {
            return;
        }
        // down_url arrives Base64-encoded; the decoded bytes become a string in the platform
        // default charset.
        downloadUrl = new String(Base64.decode(versionBean.down_url, Base64.DEFAULT));
        fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // Nothing downloads here; what happens after the permission result is up to the callback.
        requestWritePermission(activity, callback);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void startDownloadService(Activity activity) {
        final Intent serviceIntent = IntentHelper.createIntent(DownloadService.class);
        serviceIntent.putExtra(Constants.APK_DOWNLOAD_URL, downloadUrl);
        // Concatenating with an empty string turns the returned value into its text form for the
        // Intent extra.
        serviceIntent.putExtra(Constants.APK_DOWNLOAD_FILE, AppFileManager.getInstance().getDownloadFile(fileName) + "");
        activity.startService(serviceIntent);
    }

    public void requestWritePermission(Activity activity, final PermissionHelper.PermissionCallback callback) {
        PermissionHelper permissionHelper = PermissionHelper.getInstance();
        permissionHelper.setCallback(callback);
        // Registers the callback before the request so the result reaches it. The title and
        // explanation are shown to the user before the storage permission request.
        permissionHelper.request(activity, "开启读写文件权限", "需申请读写权限以便存储最新版本安装包。拒绝授权将不影响使用其他功能", 0x0b, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});

    }

    public void handleUpdateResponse(BaseBean baseBean, ListRequester callback) {
        updateBean = BaseBean.getData(baseBean, UpdateBean.class);
        // needupdate must be exactly 1; the follow-up request then runs without a progress
        // indicator.
        if (updateBean != null && updateBean.needupdate == 1) {
            requestUpdateInfo(callback, false);
        }
    }

    public void checkUpdate(ListRequester callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The requester's host must be a Context, or this cast throws.
        params.put("version", CommonUtils.getVersionName((Context) callback.getHost()));
        callback.requestWithPhone(76, params, ListMethod.FIRST, false, null);
    }

    public void requestUpdateInfo(ListRequester callback, boolean showProgress) {
        // No parameters are sent; the version details come back to the requester's own response
        // handling.
        callback.requestWithPhone(54, null, ListMethod.FIRST, showProgress, null);
    }

    public boolean checkVersion(BaseBean baseBean, final Activity activity, final PermissionHelper.PermissionCallback callback) {
        versionBean = BaseBean.getData(baseBean, VersionBean.class);
        // Returns false without any UI when there is no data, no version string, or no newer
        // version than the installed one.
        if (versionBean == null || versionBean.version == null || !TextUtil.isVersionNewer(versionBean.version, CommonUtils.getVersionName(activity))) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The buttons get null listeners here; their real handlers are set in onShow, so tapping
        // them does not dismiss the dialog automatically.
        builder.setPositiveButton("更新", null);
        builder.setNegativeButton(activity.getString(R.string.cancle), null);
        builder.setTitle("新版本");
        builder.setMessage(versionBean.msg);
        dialog = builder.create();
        // Not cancelable, so back presses and outside taps cannot skip the choice.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Dialog buttons exist only once the dialog is shown, which is why they are
                // fetched inside OnShowListener.
                Button confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Off Wi-Fi, a warning dialog asks first. Only its confirm button starts
                        // the download and closes both dialogs.
                        if (!NetworkUtils.isWifiConnected(activity)) {
                            DialogHelper.createDialog(activity, "警告", activity.getString(R.string.WAN), "更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface warningDialog, int which) {
                                    startDownload(activity, callback);
                                    dialog.dismiss();
                                    warningDialog.dismiss();
                                }
                            }).show();
                        } else {
                            dialog.dismiss();
                            startDownload(activity, callback);
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // When forceupdate is 1, declining the update also finishes the activity.
                        if (updateBean != null && updateBean.forceupdate == 1) {
                            activity.finish();
                        }
                    }
                });
            }
        });
        dialog.show();
        // True tells the caller an update dialog is now showing.
        return true;
    }

}
