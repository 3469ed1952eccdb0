package com.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具类
 */
object KeyboardUtils {

    /**
     * 关闭软键盘 opened for the window of v. A null context does nothing.
     */
    fun closeInputMethod(context: Context?, v: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 打开软键盘 for v, which takes the focus first. A null view does nothing.
     */
    fun openInputMethod(v: View?) {
        if (v == null) return
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }
}
