/*
 * Holds one process-wide mutable flag that marks the app as being in testing.
 */
package com.calnotra.push

object PushIntentSwitch {

    /**
     * TRUE 代表正处于测试当中
     */
    var isInTesting = false
}
