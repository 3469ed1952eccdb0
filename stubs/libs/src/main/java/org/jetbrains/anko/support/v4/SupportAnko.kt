// Stand-in for Anko support-v4 commons 0.10.x (org.jetbrains.anko.support.v4), written for this project.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.support.v4.app.Fragment
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity T from the fragment's activity, with the pairs as intent extras. */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

/** Shows a short toast over the fragment's activity. */
fun Fragment.toast(message: CharSequence): Toast =
    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }
