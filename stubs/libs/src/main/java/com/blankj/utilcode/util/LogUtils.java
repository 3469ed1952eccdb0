// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

/** Prints the contents to android.util.Log; several contents go one per line as "args[i] = v". */
public final class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void i(Object... contents) {
        Log.i(DEFAULT_TAG, format(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag == null ? DEFAULT_TAG : tag, format(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag == null ? DEFAULT_TAG : tag, format(contents));
    }

    private static String str(Object o) {
        if (o == null) return "null";
        if (o instanceof Object[]) return Arrays.deepToString((Object[]) o);
        return o.toString();
    }

    /**
     * Gives only the bare text; the library by default also logs a bordered header with the thread
     * and call site.
     */
    static String format(Object... contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return str(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append('\n');
            sb.append("args[").append(i).append("] = ").append(str(contents[i]));
        }
        return sb.toString();
    }
}
