/*
 * Reads, writes and clears string values in private SharedPreferences files named by the caller,
 * opened through DormenexApp.applicationContext, which must already be set.
 */
package com.dormenex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormenex.app.DormenexApp;

/**
 * 本地存储，value 为 {文件名, 键, 值}
 */
public class SharePreferenceUtil {

    private static SharedPreferences get(String name) {
        return DormenexApp.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * value needs at least three entries: file name, key, string; commit writes synchronously.
     */
    public static void commitSharePreference(String[] value) {
        get(value[0]).edit().putString(value[1], value[2]).commit();
    }

    public static String obtainSharePreference(String name, String key) {
        return get(name).getString(key, null);
    }

    public static void clearSharePreference(String name) {
        get(name).edit().clear().commit();
    }
}
