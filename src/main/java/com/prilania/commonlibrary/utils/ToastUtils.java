/*
 * Static toast helper in which every caller shares one stored context; showShort depends on init
 * having run first.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context context;

    /** Keeps the application context; WrapperBaseActivity calls this when a screen is created. */
    public static void init(Context c) {
        // The application context outlives every activity, so this static field keeps no screen
        // alive.
        context = c.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
