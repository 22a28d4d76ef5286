/*
 * Opens the app from push data. It checks whether the package in targetPackage is in front, in the
 * running tasks or absent, then either starts that package through its launch intent or opens
 * MainActivity and also posts the data through RxSubscriptionHolder under code 1105.
 */
package com.talvaro.boss8quan.same.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvaro.boss8quan.same.delegate.HttpDelegate;
import com.talvaro.boss8quan.same.delegate.RxSubscriptionHolder;
import com.talvaro.boss8quan.same.view.activity.MainActivity;

import java.util.List;

public class PushLauncher {

    /**
     * Has to hold a package name before launchAppWithData is called; with the empty default no
     * task matches, so the state comes out as 0.
     */
    public static String targetPackage = "";

    static {
        // Creates an HttpDelegate once, when this class is first loaded.
        new HttpDelegate();
    }
    /*
    当前应用对应的进程状态：1 在最前台，2 在任务列表中，0 不在
    */
    public static int checkForegroundState(Context context, String targetPackage) {
        ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 20 tasks, most recent first; only the first entry can give state 1.
        List<ActivityManager.RunningTaskInfo> tasks = m.getRunningTasks(20);
        if (!tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(targetPackage)) {
            return 1;
        }
        // Any task whose top activity belongs to the package gives 2; for example, tasks [other
        // app, target] return 2.
        for (ActivityManager.RunningTaskInfo pid : tasks) {
            if (pid.topActivity.getPackageName().equals(targetPackage)) {
                return 2;
            }
        }
        return 0;
    }


    public static void launchAppWithData(Context context, String data) {
        if (PushLauncher.checkForegroundState(context, PushLauncher.targetPackage) == 0) { //判断当前应用的进程状态，死掉的情况，通过启动页进入应用
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(PushLauncher.targetPackage);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("push_data", data);
            launchIntent.putExtra("EXTRA_BUNDLE", bundle);
            // The bundle is passed both as the EXTRA_BUNDLE extra and as the start options.
            context.startActivity(launchIntent, bundle);
        } else {//如果没有死掉  进入主界面并发送推送数据
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("push_data", data);
            intent.putExtra("EXTRA_BUNDLE", bundle);
            context.startActivity(intent, bundle);

            // Only in this branch is the data also posted through RxSubscriptionHolder under code
            // 1105, after the activity start.
            RxSubscriptionHolder.Companion.post(1105, data);


        }

    }

}
