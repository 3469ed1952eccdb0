// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    private static List<Activity> activities() {
        Utils.getApp();
        List<Activity> list;
        synchronized (Utils.ACTIVITIES) {
            list = new ArrayList<>(Utils.ACTIVITIES);
        }
        if (list.isEmpty()) list = Utils.activitiesFromThread();
        return list;
    }

    /** The most recently started live activity, or null. */
    public static Activity getTopActivity() {
        List<Activity> list = activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (!a.isFinishing()) return a;
        }
        return null;
    }

    public static void finishAllActivities() {
        finishAllActivities(false);
    }

    /** Finishes every known activity, top first; without animation unless isLoadAnim. */
    public static void finishAllActivities(boolean isLoadAnim) {
        List<Activity> list = activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            a.finish();
            if (!isLoadAnim) a.overridePendingTransition(0, 0);
        }
    }
}
