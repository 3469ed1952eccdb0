/*
 * Integer codes that choose which screen a push opens: main, notice or test.
 */
package com.calnotra.push.constant

object PushNaviType {

    /**
     * 启动主页面
     */
    const val TYPE_NAVI_MAIN = 0

    /**
     * 启动通知页面
     */
    const val TYPE_NAVI_NOTICE = 1

    /**
     * 正处于测试当中
     */
    const val TYPE_NAVI_TEST = 2
}
