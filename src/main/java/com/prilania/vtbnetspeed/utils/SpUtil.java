/*
 * Reads and writes string and int values in the private SharedPreferences file "save", reopening
 * it on every call. Writes go through commit, which writes synchronously; its success flag is
 * discarded, so callers never learn of a failed write.
 */
package com.prilania.vtbnetspeed.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static final String SAVE = "save";
    /**
     * Shared key name for callers; nothing in this class refers to it.
     */
    public static final String BUDGET = "BUDGET";


    public static String getSharePreStr(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);//实例化SharedPreferences对象
        // A missing string key reads as "0", so callers cannot tell an absent value from a stored
        // "0".
        return sharedPreferences.getString(key, "0");
    }

    public static int getSharePreInt(Context context, String key, int defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);//实例化SharedPreferences对象
        // getInt throws ClassCastException if the key holds a string, such as one saved through
        // the String overload below.
        return sharedPreferences.getInt(key, defValue);
    }

    public static void putSharePre(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);//实例化SharedPreferences对象
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void putSharePre(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE, Context.MODE_PRIVATE);//实例化SharedPreferences对象
        sharedPreferences.edit().putInt(key, value).commit();
    }
}
