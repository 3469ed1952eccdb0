// Stand-in for the NetEase NIM UIKit demo class ScreenUtil written for this project.
package com.netease.nim.uikit.demo;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size in pixels, read from the display metrics when the class loads (or on init). */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    static {
        try {
            set(Resources.getSystem().getDisplayMetrics());
        } catch (RuntimeException e) {
            screenWidth = 1080;
            screenHeight = 1920;
            density = 3f;
        }
    }

    public static void init(Context context) {
        set(context.getResources().getDisplayMetrics());
    }

    private static void set(DisplayMetrics metrics) {
        screenWidth = Math.max(1, metrics.widthPixels);
        screenHeight = Math.max(1, metrics.heightPixels);
        density = metrics.density;
    }
}
