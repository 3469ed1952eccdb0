package com.ixsato.data.api

import com.base.data.protocol.Result
import com.ixsato.data.protocol.ReadDocumentsResult

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

/**
 * 阅读文件接口
 */
interface ReadDocumentsApi {

    /**
     * 阅读文件
     */
    @FormUrlEncoded
    @POST("hzlqswserver/cxReadFile.do")
    fun readFile(@FieldMap req: Map<String, String>): Observable<Result<ReadDocumentsResult>>

    /**
     * 阅读公文（公文签收）
     * lqsw_website/isReadDocumentFile.do
     */
    @FormUrlEncoded
    @POST("lqsw_website/isReadDocumentFile.do")
    fun ReadDocumentFile(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 阅读公文（公文签收）
     * lqsw_website/isNewReadDocumentFile.do
     */
    @FormUrlEncoded
    @POST("lqsw_website/isNewReadDocumentFile.do")
    fun ReadDocumentFile2(@FieldMap req: Map<String, String>): Observable<Result<String>>


}
