/*
 * Declares the home-area data operations as RxJava 1 Observables: paged notifications, marking one
 * notification as read, the unit list, submitting and paging written instructions, and saving a
 * user token. Here Unit is the imported protocol class, not kotlin.Unit, so ArrayList<Unit> is a
 * list of data objects.
 */
package com.valnoza.service

import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.Unit
import com.valnoza.data.protocol.Writtens

import rx.Observable

interface FXHomeService {
    fun getPartyNotifyData(
        pageNum: Int,
        pageSize: Int
    ): Observable<Notify>

    fun setIsRead(id: String): Observable<String>
    fun getUnitList(): Observable<ArrayList<Unit>>
    fun submitWritten(
        file: String,
        content: String,
        deptIds: String,
        unitNames: String
    ): Observable<String>

    fun getWrittens(pageNum: String, pageSize: String, type: Int): Observable<Writtens>
    fun saveHuaWeiUserToken(token: String): Observable<Any>

}
