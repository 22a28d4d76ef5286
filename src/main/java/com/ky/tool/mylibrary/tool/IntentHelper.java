/*
 * Creates explicit Intents for a class from the application context, optionally adding
 * FLAG_ACTIVITY_SINGLE_TOP so an activity already on top is reused.
 */
package com.ky.tool.mylibrary.tool;

import android.content.Intent;

import com.ky.tool.mylibrary.MyApp;

public class IntentHelper {


    public static Intent createIntent(Class cls) {
        return new Intent(MyApp.getContext(), cls);
    }

    public static Intent createSingleTopIntent(Class mainCls) {
        return createIntent(mainCls).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
