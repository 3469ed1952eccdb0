/*
 * Keeps one process-wide stack of the activities that screens add, so they can be finished one at
 * a time, all at once, or before exitApp kills the process. Kotlin reaches the single object as
 * instance and Java through getInstance().
 */
package com.base.common

import android.app.Activity
import android.os.Process
import java.util.Stack

/**
 * Activity 管理器: keeps the open activities, for finishing and exiting.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    companion object {
        @JvmField
        val instance = AppManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /** 应用名称 */
    val appName: String
        get() {
            // While BaseApplication.onCreate has not yet stored the application, the name is an
            // empty string.
            val app = BaseApplication.application ?: return ""
            return app.applicationInfo.loadLabel(app.packageManager).toString()
        }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    /** 当前 Activity: the last one added */
    fun currentActivity(): Activity = activityStack.lastElement()

    /**
     * Every activity is asked to finish, and then the stack is cleared in one step, so the stack
     * is not changed while it is being iterated.
     */
    fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    /** 退出应用 */
    fun exitApp() {
        finishAllActivity()
        Process.killProcess(Process.myPid())
    }
}
