/*
 * Works like BaseFunc but drops returnObject on success and emits true, while any code other than
 * 1000 becomes a BaseException error.
 */
package com.base.rx

import com.base.data.protocol.Result

import rx.Observable
import rx.functions.Func1

/**
 * 工具类
 */
class BaseFuncBoolean<T> : Func1<Result<out T>, Observable<Boolean>> {
    override fun call(t: Result<out T>): Observable<Boolean> {
        return if (t.resultCode != 1000) {
            Observable.error(BaseException(t.resultCode, t.returnObject.toString()))
        } else {
            Observable.just(true)
        }
    }
}
