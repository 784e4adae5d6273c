/*
 * Connectivity check based on the system's active network.
 */
package com.prilania.vtbnetspeed.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {

    /** Whether the active network is Wi-Fi. */
    public static boolean WifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false, as does any network that is not Wi-Fi, such as mobile
        // data.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
