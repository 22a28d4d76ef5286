/*
 * Static wrappers over the app's default SharedPreferences, fetched once from the application
 * context when the class loads. Writes use apply, so memory updates at once and disk is written in
 * the background; reads fall back to false, 0 or an empty string for absent keys.
 */
package com.talvaro.boss8quan.same.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talvaro.boss8quan.same.AppContext;

/**
 * Sharedpreferences工具类
 */
public class SpUtil {

    /**
     * AppContext.getInstance() must already be available when any SpUtil member is first touched.
     */
    private static SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());

    public static void putInt(String key, int value){
        preferences.edit().putInt(key,value).apply();
    }

    public static void putString(String key, String value){
        preferences.edit().putString(key,value).apply();
    }

    public static void putBoolean(String key, boolean value){
        preferences.edit().putBoolean(key,value).apply();
    }

    public static boolean getBoolean(String key){
        return preferences.getBoolean(key,false);
    }

    public static int getInt(String key) {
        return preferences.getInt(key,0);
    }

    public static String getString(String key) {
        return preferences.getString(key,"");
    }

    public static void remove(String key){
        preferences.edit().remove(key).apply();
    }


}
