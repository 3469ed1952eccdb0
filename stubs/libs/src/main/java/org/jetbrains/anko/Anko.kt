// Stand-in for Anko commons 0.10.x (org.jetbrains.anko), written for this project.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals
import java.io.Serializable

/** Starts activity T with the pairs as intent extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

/** Shows a short toast. */
fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

/** Shows a long toast. */
fun Context.longToast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }

/** A dimension resource in whole pixels. */
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs f on the main thread: at once when already there, else posted. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else mainHandler.post { f() }
}

/** A Bundle holding the pairs; unsupported value types throw IllegalArgumentException. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val b = Bundle()
    for ((k, v) in params) {
        when (v) {
            null -> b.putSerializable(k, null)
            is Boolean -> b.putBoolean(k, v)
            is Byte -> b.putByte(k, v)
            is Char -> b.putChar(k, v)
            is Short -> b.putShort(k, v)
            is Int -> b.putInt(k, v)
            is Long -> b.putLong(k, v)
            is Float -> b.putFloat(k, v)
            is Double -> b.putDouble(k, v)
            is String -> b.putString(k, v)
            is CharSequence -> b.putCharSequence(k, v)
            is Parcelable -> b.putParcelable(k, v)
            is Serializable -> b.putSerializable(k, v)
            is BooleanArray -> b.putBooleanArray(k, v)
            is IntArray -> b.putIntArray(k, v)
            is LongArray -> b.putLongArray(k, v)
            is FloatArray -> b.putFloatArray(k, v)
            is DoubleArray -> b.putDoubleArray(k, v)
            is Bundle -> b.putBundle(k, v)
            else -> throw IllegalArgumentException("Unsupported bundle component (${v.javaClass})")
        }
    }
    return b
}
