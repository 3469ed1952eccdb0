/*
 * Declares the Retrofit HTTP endpoints for a book reader: listing the bookshelf, uploading shelf
 * records, adding and deleting shelf books, fetching book details, chapter content and download
 * information. Every method posts form-encoded fields taken from a string map and returns an
 * RxJava Observable whose payload is wrapped in Result.
 */
package com.solvolix.data.api

import com.base.data.protocol.Book
import com.base.data.protocol.Result
import com.solvolix.data.protocol.BookContent
import com.solvolix.data.protocol.BookRackInfoBean
import com.solvolix.data.protocol.DownloadInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * Retrofit builds the implementation at runtime; each relative path resolves against the base URL
 * of the Retrofit instance, and no request is sent until the returned Observable is subscribed.
 */
interface BookReaderApi {
    //书架列表
    @FormUrlEncoded
    @POST("hzlqswserver/qryBookRackList.do")
    fun getBookRackListData(@FieldMap req: Map<String, String>): Observable<Result<BookRackInfoBean>>

    //upLoad本书架信息
    @FormUrlEncoded
    @POST("hzlqswserver/addUserRecord.do")
    fun upLoadBook(@FieldMap req: Map<String, String>): Observable<Result<String>>


    //添加到本地书架
    @FormUrlEncoded
    @POST("hzlqswserver/addReadBook.do")
    fun addBookRack(@FieldMap req: Map<String, String>): Observable<Result<String>>

    //从书架删除书籍
    @FormUrlEncoded
    @POST("hzlqswserver/delBookRack.do")
    fun delBook(@FieldMap req: Map<String, String>): Observable<Result<String>>


    //获取书籍的详细信息
    @FormUrlEncoded
    @POST("hzlqswserver/qryBookInfoById.do")
    fun getBookDetailById(@FieldMap req: Map<String, String>): Observable<Result<Book>>

    //获取书籍章节信息
    @FormUrlEncoded
    @POST("hzlqswserver/qryChapterInfo.do")
    fun getChapterInfo(@FieldMap req: Map<String, String>): Observable<Result<BookContent>>

    //下载书籍
    @FormUrlEncoded
    @POST("hzlqswserver/downLoadContent.do")
    fun getDownloadBookInfo(@FieldMap req: Map<String, String>): Observable<Result<DownloadInfo>>
}
