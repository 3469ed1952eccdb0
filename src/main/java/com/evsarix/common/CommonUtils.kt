/*
 * Login helpers: a non-empty stored token counts as logged in, and afterLogin runs the action only
 * then, otherwise opening the login route.
 */
package com.evsarix.common

import com.alibaba.android.arouter.launcher.ARouter
import com.base.utils.AppPrefsUtils

fun isLogined() = AppPrefsUtils.getString("token").isNotEmpty()

fun afterLogin(method: () -> Unit) {
    if (isLogined()) {
        method()
    } else {
        ARouter.getInstance().build("/userCenter/login").navigation()
    }
}
