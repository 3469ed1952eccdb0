/*
 * Singleton event bus over RxJava 1: send pushes any object into one serialized PublishSubject,
 * and observe filters that single stream by type. Subscriptions are filed per subscriber key
 * through register, which registerInBus calls, so that unregister can cancel them all at once.
 * Observers get only events sent after they subscribe, because the subject keeps no history.
 */
package com.briberix.rxbus.bus

import android.util.Log

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subjects.Subject
import rx.subscriptions.CompositeSubscription

/**
 * Bus通信单例
 */
object Bus {
    private val TAG = javaClass.simpleName

    /**
     * Maps each subscriber key, matched by equals/hashCode, to one CompositeSubscription holding
     * everything registered for it.
     */
    private val subscriptionsMap: HashMap<Any, CompositeSubscription> by lazy {
        HashMap<Any, CompositeSubscription>()
    }

    /**
     * hot Observable 热的被观察者，订阅了之后会立即发送事件
     * SerializedSubject线程安全的subject，开启多线程之后不会出现问题
     */
    val bus: SerializedSubject<Any, Any> = SerializedSubject(PublishSubject.create<Any>() as Subject<Any, Any>)

    fun send(event: Any) {//普通发射
        bus.onNext(event)
    }

    /**
     * 生成可以接收特定类型事件的观察者
     */
    inline fun <reified T> observe(): Observable<T> {
        // ofType uses an instance check, so observe<Any>() receives every event and observing a
        // supertype also delivers its subclasses.
        return bus.ofType(T::class.java)
    }


    fun unregister(subscriber: Any) {
        val compositeSubscription = subscriptionsMap[subscriber]
        if (compositeSubscription == null) {
            Log.w(TAG, "Trying to unregister subscriber that wasn't registered")
        } else {
            // clear() unsubscribes every held subscription. Removing the entry means a second
            // unregister for the same key only logs the warning.
            compositeSubscription.clear()
            subscriptionsMap.remove(subscriber)
        }
    }

    internal fun register(subscriber: Any, subscription: Subscription) {

        // Reuses the subscriber's existing composite or starts a new one. Writing it back into the
        // map is a no-op for an existing entry.
        var compositeSubscription: CompositeSubscription? = subscriptionsMap[subscriber]
        if (compositeSubscription == null) {
            compositeSubscription = CompositeSubscription()
        }
        compositeSubscription.add(subscription)
        subscriptionsMap[subscriber] = compositeSubscription

    }
}
