// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows one toast at a time (a new one cancels the previous), from any thread. */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        final CharSequence t = text == null ? "null" : text;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                sToast = Toast.makeText(Utils.getApp(), t, Toast.LENGTH_SHORT);
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }
}
