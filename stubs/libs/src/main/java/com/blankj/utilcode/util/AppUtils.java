// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppUtils {
    private AppUtils() {
    }

    /** Opens the system settings page of this app. */
    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
