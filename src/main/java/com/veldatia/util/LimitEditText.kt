/*
 * Sends keyboard input for this EditText through mInputConnecttion. onCreateInputConnection passes
 * the connection that AppCompatEditText builds to mInputConnecttion with false and returns the
 * wrapper. When no connection is built, it returns null and makes no wrapper.
 */
package com.veldatia.util

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/**
 * EditText that takes typed Chinese characters only (see mInputConnecttion).
 */
class LimitEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = android.support.v7.appcompat.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val target = super.onCreateInputConnection(outAttrs) ?: return null
        return mInputConnecttion(target, false)
    }
}
