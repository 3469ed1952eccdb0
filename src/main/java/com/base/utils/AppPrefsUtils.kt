package com.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.base.common.BaseApplication
import com.google.gson.Gson

/**
 * SharedPreferences 工具
 */
object AppPrefsUtils {

    private val sp: SharedPreferences
        get() = BaseApplication.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmOverloads
    fun getLong(key: String, default: Long = 0): Long = sp.getLong(key, default)

    /** Stored as JSON */
    fun putObject(key: String, value: Any?) = putString(key, Gson().toJson(value))

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getString(key)
        return if (json.isEmpty()) null else Gson().fromJson(json, clazz)
    }

    fun remove(key: String) = sp.edit().remove(key).apply()
}
