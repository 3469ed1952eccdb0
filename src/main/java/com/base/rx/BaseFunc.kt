/*
 * Rx mapping step that unwraps a Result: code 1000 emits returnObject, and any other code fails
 * the stream with BaseException.
 */
package com.base.rx

import com.base.data.protocol.Result

import rx.Observable
import rx.functions.Func1

class BaseFunc<T> : Func1<Result<out T>, Observable<T>> {
    override fun call(t: Result<out T>): Observable<T> {
        return if (t.resultCode != 1000) {
            Observable.error(BaseException(t.resultCode, t.returnObject.toString()))
        } else {
            Observable.just(t.returnObject)
        }
    }
}
