package com.base.utils

import android.os.SystemClock

/**
 * 防止快速点击: a click counts only when enough time has passed since the last accepted one.
 */
object ClickHelper {

    /** 两次点击之间的最短间隔(毫秒) */
    private const val MIN_CLICK_DELAY_TIME = 500L

    /** 两次长按之间的最短间隔(毫秒) */
    private const val MIN_LONG_CLICK_DELAY_TIME = 1000L

    private var lastClickTime = -1L

    private var lastLongClickTime = -1L

    /**
     * True for the first click and for every click at least 500 ms after the last accepted one;
     * an accepted click restarts the interval.
     */
    @Synchronized
    fun isNotFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime < 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME || now < lastClickTime) {
            lastClickTime = now
            return true
        }
        return false
    }

    /**
     * Same rule for long clicks, with a 1000 ms interval kept apart from the short clicks.
     */
    @Synchronized
    fun isNotFastLongClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastLongClickTime < 0 || now - lastLongClickTime >= MIN_LONG_CLICK_DELAY_TIME || now < lastLongClickTime) {
            lastLongClickTime = now
            return true
        }
        return false
    }
}
