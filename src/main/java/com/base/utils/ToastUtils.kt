/*
 * Shows short toasts from any thread. show drops null or empty text, builds one Runnable that
 * makes the toast with the application context, and runs it at once on the main thread or posts it
 * there from other threads.
 */
package com.base.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.base.common.BaseApplication

/**
 * 吐司工具类: shows on the main thread whatever thread calls it; an empty text shows nothing.
 */
object ToastUtils {

    /**
     * Created on first use. It is bound to the main looper, so posts run on the main thread
     * whichever thread created it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 短吐司，默认位置
     */
    @JvmStatic
    fun showShort(text: String?) {
        show(text, false)
    }

    /**
     * 短吐司，屏幕中间
     */
    @JvmStatic
    fun showToastCenter(text: String?) {
        show(text, true)
    }

    private fun show(text: String?, center: Boolean) {
        if (text.isNullOrEmpty()) return
        val action = Runnable {
            val toast = Toast.makeText(BaseApplication.application, text, Toast.LENGTH_SHORT)
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0)
            }
            toast.show()
        }
        // Toast needs a looper thread, so a worker thread posts the action to the main thread
        // instead of running it.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
