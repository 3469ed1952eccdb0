/*
 * Supplies ObservableTransformers, applied with compose(), that set the thread a chain is
 * subscribed on and the thread its downstream receives items on. Each call returns a new
 * transformer that pairs the I/O or computation pool with the Android main thread, in one
 * direction or the other.
 */
package com.base.utils

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulersHelper {
    /**
     * 线程间切换
     * */
    @JvmStatic
    fun <T> io2Main(): ObservableTransformer<T, T> {
        // subscribeOn decides where the source does its work, while observeOn moves every later
        // emission and operator onto the main thread.
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 线程间切换
     * */
    @JvmStatic
    fun <T> main2Io(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }
    }

    /**
     * 线程间切换
     * */
    @JvmStatic
    fun <T> computation2Main(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 线程间切换
     * */
    @JvmStatic
    fun <T> main2Computation(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
        }
    }

}
