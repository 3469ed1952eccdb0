/*
 * Base for push-service wrappers: subclasses implement init, alias registration and removal, and
 * use delayHandler to retry failed steps later on the main thread.
 */
package com.calnotra.push.impl

import android.app.Application
import android.os.Handler
import android.os.Looper

abstract class BasePush {

    private val delayTime = 10 * 1000L

    private var mHandler : Handler? = null

    /**
     * Creates the main-looper Handler on first use and reuses it after that; the default delay is
     * ten seconds.
     */
    fun delayHandler(delayMillis : Long = delayTime, method : () -> Unit) {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        mHandler!!.postDelayed({
            method()
        }, delayMillis)
    }

    abstract fun init(app : Application)

    abstract fun registerPush(alias: String?)

    abstract fun unRegisterPush()

}
