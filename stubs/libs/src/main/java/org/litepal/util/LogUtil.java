// Stand-in for LitePal 2.0.0 (org.litepal) written for this project.
package org.litepal.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tagName, String message) {
        Log.d(tagName, String.valueOf(message));
    }
}
