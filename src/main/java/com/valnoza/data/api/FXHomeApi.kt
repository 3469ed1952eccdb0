/*
 * Declares Retrofit endpoints for notifications, unit lists, written items and push token saving,
 * each returning an RxJava Observable of a Result wrapper. Form-encoded calls send their map
 * entries as form fields, while submitWritten posts a multipart body instead.
 */
package com.valnoza.data.api

import com.base.data.protocol.Result
import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.Unit
import com.valnoza.data.protocol.Writtens

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

interface FXHomeApi {


    /**
     * These paths are relative, so they resolve against the base URL set on the Retrofit instance
     * that creates this interface.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/notification/notificationList.do")
    fun getPartyNotifyData(@FieldMap req: Map<String, String>): Observable<Result<Notify>>

    @FormUrlEncoded
    @POST("hzlqswserver/leaderWritten/unitList.do")
    fun getUnitList(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<Unit>>>

    @FormUrlEncoded
    @POST("hzlqswserver/leaderWritten/receiveWrittenList.do")
    fun getWrittened(@FieldMap req: Map<String, String>): Observable<Result<Writtens>>
    @FormUrlEncoded
    @POST("hzlqswserver/leaderWritten/writtenList.do")
    fun getWrittens(@FieldMap req: Map<String, String>): Observable<Result<Writtens>>
    /**
     * No FormUrlEncoded here, because the MultipartBody is sent whole as the request body.
     */
    @POST("hzlqswserver/leaderWritten/submitWritten.do")
    fun submitWritten(@Body req: MultipartBody): Observable<Result<String>>
    @FormUrlEncoded
    @POST("hzlqswserver/notification/setIsRead.do")
    fun setIsRead(@FieldMap req: Map<String, String>): Observable<Result<String>>

    @FormUrlEncoded
    @POST("hzlqswserver//saveHuaweiUserToken.do")
    fun saveHuaWeiUserToken(
        @FieldMap req: Map<String, String>
    ): Observable<Result<Any>>
}
