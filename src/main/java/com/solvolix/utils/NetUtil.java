package com.solvolix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state and the HTTP proxy set for the process (http.proxyHost / http.proxyPort).
 */
public class NetUtil {

    /** The proxy host, or null when none is set. */
    public static String getNetworkProxyUrl(Context context) {
        return System.getProperty("http.proxyHost");
    }

    /** The proxy port, or -1 when none is set. */
    public static int getNetworkProxyPort() {
        try {
            return Integer.parseInt(System.getProperty("http.proxyPort", "-1").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A request goes through the proxy only when the proxy has a usable port. */
    public static boolean isNeedSetProxyForNetRequest() {
        return getNetworkProxyPort() > 0;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
