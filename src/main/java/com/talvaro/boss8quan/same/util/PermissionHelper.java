/*
 * Process-wide singleton that checks runtime permissions, reports the outcome to one registered
 * PermissionCallback, and offers dialogs that send the user to the app's system settings page. A
 * caller sets the callback, then calls request; from API 23 on it sorts ungranted permissions into
 * rationale and denied lists, calls onPermissionsMissing and shows a prompt whose positive button
 * opens settings. The host forwards its permission result to onRequestPermissionsResult, which
 * rebuilds the same lists from the grant results and reports denied or granted. The lists, the
 * activity and the callback are shared fields that each call overwrites.
 */
package com.talvaro.boss8quan.same.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talvaro.boss8quan.same.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper{
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PermissionHelper instance = null;
    /**
     * Last prompt built by request, kept so a second request while it is showing does not stack
     * another dialog.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    private PermissionCallback callback;
    /**
     * Ungranted permissions for which the system says a rationale should be shown.
     */
    List<String> rationalePermissions;
    /**
     * Ungranted permissions for which no rationale is suggested, which under Android's rules
     * covers never-asked permissions and those the user blocked from asking again.
     */
    List<String> deniedPermissions;
    /**
     * Set by request and read by collectUngranted, the prompt's click and
     * onRequestPermissionsResult, so request must have run before a result is forwarded.
     */
    private Activity activity;
    private PermissionHelper() {
    }

    /**
     * The lock is taken only while no instance exists yet; later calls return the field directly.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    @TargetApi(23)
    private List<String> collectUngranted(Activity context,
                                          String[] permissions) {
        List<String> ungranted = new ArrayList<String>();
        // Both shared lists are replaced on every call, so they hold results for these permissions
        // only.
        rationalePermissions = new ArrayList<String>();
        deniedPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            // A permission that is not PERMISSION_GRANTED goes into ungranted and into exactly one
            // of the two lists; the rationale check uses the activity field, which request sets to
            // this same activity first.
            if (context
                    .checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ungranted.add(permission);
                if (activity
                        .shouldShowRequestPermissionRationale(permission)) {
                    rationalePermissions.add(permission);
                } else {
                    deniedPermissions.add(permission);
                }
            }
        }
        return ungranted;

    }

    /**
     * 打开 APP 的详情设置
     */
    private void openAppSettings(Activity activity,int from) {
        // from is passed as the request code so the activity's onActivityResult can recognise the
        // return from settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, from);
    }

    private void openAppSettings(Context context,Object mSource,int from)
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // mSource decides who starts the settings screen and so receives the result; any other
        // type, including null, starts nothing.
        if (mSource instanceof Fragment) {
            ((Fragment) mSource).startActivityForResult(intent, from);
        } else if (mSource instanceof Activity) {
            ((Activity) mSource).startActivityForResult(intent, from);
        }else if (mSource instanceof android.app.Fragment) {
            ((android.app.Fragment) mSource).startActivityForResult(intent, from);
        }
    }

    public PermissionHelper request(final Activity activity,final Object mSource, String title, String content,final int from,
                                    DialogInterface.OnClickListener finalClick, String... permissions) {
        this.activity=activity;
        // 如果SDK版本小于23，不需要请求运行时权限
        if(android.os.Build.VERSION.SDK_INT < 23){
            // Below API 23 the callback hears granted at once, with no checks, and the lists and
            // dialog stay as they were.
            if (callback != null) {
                callback.onPermissionsGranted(from);
            }
            return this;
        }


        List<String> ungranted = collectUngranted(activity, permissions);

        // Every ungranted permission lands in one of the two lists, so this branch means something
        // is missing, e.g. CAMERA granted and RECORD_AUDIO not gives one entry in one list.
        if (rationalePermissions.size() != 0 || deniedPermissions.size() != 0) {
            if(ungranted.size() > 0) {
                if (callback != null) {
                    // onPermissionsMissing fires even when the prompt below is skipped because an
                    // earlier one is still showing.
                    callback.onPermissionsMissing(from, deniedPermissions, rationalePermissions);
                }

                if(dialog != null){
                    if(dialog.isShowing()){
                        return this;
                    }
                }

                // The positive click opens settings through mSource when one was given, otherwise
                // straight from the activity, with from as request code either way.
                dialog = DialogHelper.createDialog(activity, title, content, "开启", "取消", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(mSource==null)
                        {
                            openAppSettings(PermissionHelper.this.activity,from);
                        }
                        else
                        {
                            openAppSettings(PermissionHelper.this.activity,mSource,from);
                        }
                    }
                }, finalClick).create();
                dialog.show();
                // AlertDialog creates its buttons only once shown, so the negative button is
                // recoloured grey after show.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
            }else{
                if (callback != null) {
                    callback.onPermissionsGranted(from);
                }
            }
        } else {
            // All permissions already granted, or none passed, so both lists are empty and granted
            // is reported.
            if (callback != null) {
                callback.onPermissionsGranted(from);
            }
        }
        return this;
    }

    public PermissionHelper request(final Activity activity, final Object mSource, String title, String content,final int from,
                                    String... permissions) {
        // These overloads pass no finalClick; the shortest one also passes no mSource, so settings
        // opens from the activity itself.
        request(activity,mSource,title,content,from, null,permissions);
        return this;
    }
    public PermissionHelper request(final Activity activity, String title, String content,final int from,
                                    String... permissions) {
        request(activity,null,title,content,from, null,permissions);
        return this;
    }

    public PermissionHelper setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }



    /**
     * The host must forward its own permission result here. Empty arrays leave both lists empty,
     * so onPermissionsGranted runs.
     */
    @TargetApi(23)
    public void onRequestPermissionsResult(final int requestCode,
                                           String[] permissions, int[] grantResults) {
        // New lists replace the ones from request, so a callback still holding the earlier lists
        // keeps their old contents.
        rationalePermissions = new ArrayList<String>();
        deniedPermissions = new ArrayList<String>();

        for (int i = 0; i < permissions.length; i++) {
            // grantResults is read by the same index, so it must be at least as long as
            // permissions.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (activity
                        .shouldShowRequestPermissionRationale(permissions[i])) {
                    rationalePermissions.add(permissions[i]);
                } else {
                    deniedPermissions.add(permissions[i]);
                }
            }
        }
        // Any non-granted entry reports denied with both lists, e.g. results GRANTED and DENIED
        // for CAMERA and RECORD_AUDIO put RECORD_AUDIO in one list.
        if (deniedPermissions.size() > 0 || rationalePermissions.size() > 0) {
            if (callback != null) {
                callback.onPermissionsDenied(requestCode, deniedPermissions,
                        rationalePermissions);
            }
        } else {
            if (callback != null) {
                callback.onPermissionsGranted(requestCode);
            }
        }
    }

    /**
     * onPermissionsMissing comes from request before any prompt, onPermissionsDenied from a
     * forwarded result, and onPermissionsGranted from either.
     */
    public interface PermissionCallback {
        void onPermissionsMissing(int requestCode, List<String> deniedPermissions,List<String> rationalePermissions);
        void onPermissionsDenied(int requestCode, List<String> deniedPermissions,List<String> rationalePermissions);
        void onPermissionsGranted(int requestCode);
    }

    /**
     * Uses none of the singleton's fields: each call builds a fresh non-cancelable dialog, renders
     * text as HTML and hands the negative button to onClickListener.
     */
    public void showDeniedDialog(final Context context, final Object mSource, String text, final int requestCode, DialogInterface.OnClickListener onClickListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("无访问权限");
        builder.setMessage(Html.fromHtml(text));
        builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                // Same dispatch as openAppSettings: whichever of mSource's types matches receives
                // requestCode in its onActivityResult.
                if (mSource instanceof Fragment) {
                    ((Fragment) mSource).startActivityForResult(intent, requestCode);
                } else if (mSource instanceof Activity) {
                    ((Activity) mSource).startActivityForResult(intent, requestCode);
                }else if (mSource instanceof android.app.Fragment) {
                    ((android.app.Fragment) mSource).startActivityForResult(intent, requestCode);
                }
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("我知道了", onClickListener);
        builder.create().show();
    }

}
