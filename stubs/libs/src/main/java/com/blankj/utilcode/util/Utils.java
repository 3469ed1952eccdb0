// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;

/** Holds the application and the list of live activities (the last one is on top). */
public final class Utils {
    private static Application sApp;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || sApp == app) return;
        sApp = app;
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { setTop(a); }
            @Override public void onActivityStarted(Activity a) { setTop(a); }
            @Override public void onActivityResumed(Activity a) { setTop(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                synchronized (ACTIVITIES) { ACTIVITIES.remove(a); }
            }
        });
    }

    /** The running Application (taken from the framework when init was not called or it changed). */
    public static Application getApp() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object app = at.getMethod("currentApplication").invoke(null);
            if (app != null && app != sApp) init((Application) app);
        } catch (Exception ignored) {
        }
        // Unlike the library, which keeps returning the stored application once it is set, this
        // stub asks ActivityThread on every call and re-runs init when the answer differs from the
        // stored one.
        if (sApp == null) throw new NullPointerException("u should init first");
        return sApp;
    }

    private static void setTop(Activity a) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(a);
            ACTIVITIES.addLast(a);
        }
    }

    /** Activities known to the framework's ActivityThread, for use before init was called. */
    static LinkedList<Activity> activitiesFromThread() {
        LinkedList<Activity> list = new LinkedList<>();
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Map<?, ?> map = (Map<?, ?>) f.get(thread);
            for (Object record : map.values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Activity a = (Activity) af.get(record);
                Field pf = record.getClass().getDeclaredField("paused");
                pf.setAccessible(true);
                if (a == null) continue;
                if (pf.getBoolean(record)) list.addFirst(a); else list.addLast(a);
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
