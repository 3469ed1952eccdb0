// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** SharedPreferences by file name ("spUtils" by default); writes are applied asynchronously. */
public final class SPUtils {
    private static final Map<String, SPUtils> CACHE = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static synchronized SPUtils getInstance(String name) {
        if (name == null || name.trim().isEmpty()) name = "spUtils";
        SPUtils sp = CACHE.get(name);
        if (sp == null) {
            sp = new SPUtils(name);
            CACHE.put(name, sp);
        }
        return sp;
    }

    public void put(String key, String value) { sp.edit().putString(key, value).apply(); }
    public void put(String key, int value) { sp.edit().putInt(key, value).apply(); }
    public void put(String key, long value) { sp.edit().putLong(key, value).apply(); }
    public void put(String key, float value) { sp.edit().putFloat(key, value).apply(); }
    public void put(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }

    public String getString(String key) { return getString(key, ""); }
    public String getString(String key, String defaultValue) { return sp.getString(key, defaultValue); }
    public int getInt(String key) { return getInt(key, -1); }
    public int getInt(String key, int defaultValue) { return sp.getInt(key, defaultValue); }
    public long getLong(String key) { return getLong(key, -1L); }
    public long getLong(String key, long defaultValue) { return sp.getLong(key, defaultValue); }
    public float getFloat(String key) { return getFloat(key, -1f); }
    public float getFloat(String key, float defaultValue) { return sp.getFloat(key, defaultValue); }
    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean defaultValue) { return sp.getBoolean(key, defaultValue); }

    public boolean contains(String key) { return sp.contains(key); }
    public void remove(String key) { sp.edit().remove(key).apply(); }
    public void clear() { sp.edit().clear().apply(); }
}
