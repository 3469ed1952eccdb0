/*
 * Lets any Subscription be filed under a subscriber key, so Bus.unregister can cancel it later.
 */
@file:JvmName("BusKt")

package com.briberix.rxbus.bus

import rx.Subscription

/**
 * 增加Subscription的扩展函数
 */
fun Subscription.registerInBus(subscriber: Any) {
    Bus.register(subscriber, this)
}
