package com.briberix.rxbus.event

/**
 * 重新登录事件: type 1 = kicked out (the app exits), 2 = log in again.
 */
class RestLogin(val type: Int)
