/*
 * Keeps key-value settings in one private preferences file named app_prefs, opened through the
 * application object on every access. All writes use apply, so they return before the data reaches
 * disk. Objects go through Java serialization and Base64 text, and getObject reads back what
 * putObject stored under the same key.
 */
package com.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.base.common.BaseApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * SharedPreferences 工具
 */
object AppPrefsUtils {

    /**
     * This is a getter, not a stored field, so each use asks the context for the file again.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /**
     * A missing key and a stored null both read as an empty string.
     */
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

    /** Stored serialized (objects and their elements are Serializable), in Base64 */
    fun putObject(key: String, value: Any?) {
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which flushes it before toByteArray is read below. A value that
        // is not Serializable throws NotSerializableException here.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        putString(key, android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP))
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val text = getString(key)
        // An empty string means nothing was stored under the key, so null is returned without
        // decoding.
        if (text.isEmpty()) return null
        val bytes = android.util.Base64.decode(text, android.util.Base64.NO_WRAP)
        // cast throws ClassCastException when the stored object is not a clazz. A null written by
        // putObject reads back as null.
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { clazz.cast(it.readObject()) }
    }

    fun remove(key: String) = sp.edit().remove(key).apply()
}
