/*
 * Builds the signed parameter maps for the book endpoints and returns the matching BookReaderApi
 * calls as RxJava Observables of Result-wrapped data. Every method follows the same order: take
 * ParamsHelper.params, put the user's account, put the request fields, derive cid from the
 * account, a method-specific key and the map's timeStamp, then create the API through
 * RetrofitFactory. cid must be computed last, because it reads timeStamp with !!.
 */
package com.solvolix.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Book
import com.base.data.protocol.Result
import com.solvolix.data.api.BookReaderApi
import com.solvolix.data.protocol.BookContent
import com.solvolix.data.protocol.BookRackInfoBean
import com.solvolix.data.protocol.DownloadInfo
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import rx.Observable
import javax.inject.Inject

class BookReaderRepository @Inject constructor() {

    fun getBookDetailById(bookId: String): Observable<Result<Book>> {
        val params = ParamsHelper.params
        // account is null when UserManager has no user, and that null is both stored and passed
        // into the cid helper.
        params["account"] = UserManager.instance.user?.account
        params["bookId"] = bookId
        // The !! throws a NullPointerException if the map has no timeStamp entry, so no request is
        // created without one.
        params["cid"] = ParamsHelper.createCid(UserManager.instance.user?.account, bookId, params["timeStamp"]!!)
        return RetrofitFactory.instance.create(BookReaderApi::class.java).getBookDetailById(params)
    }

    fun getChapterInfo(contentId: String, chapterId: String): Observable<Result<BookContent>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.instance.user?.account
        params["contentId"] = contentId
        params["chapterId"] = chapterId
        // The cid key is the two ids joined with no separator. For example, contentId "12" and
        // chapterId "3" give "123".
        params["cid"] = ParamsHelper.createCid(UserManager.instance.user?.account, "$contentId$chapterId", params["timeStamp"]!!)
        return RetrofitFactory.instance.create(BookReaderApi::class.java).getChapterInfo(params)
    }

    /**
     * 获取下载链接
     */
    fun getDownloadBookInfo(bookId: Long, downType: String): Observable<Result<DownloadInfo>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.instance.user?.account
        params["contentId"] = bookId.toString()
        params["downType"] = downType
        // The key is bookId followed by downType, so 42 and "1" give "421". String concatenation
        // turns the timestamp into a String.
        params["cid"] = ParamsHelper.createCid(UserManager.instance.user?.account, "$bookId$downType", "" + params["timeStamp"]!!)
        return RetrofitFactory.instance.create(BookReaderApi::class.java).getDownloadBookInfo(params)
    }

    /**
     * 上传阅读时长
     */
    fun upLoadBook(json: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.instance.user?.account
        params["lengthJson"] = json
        // The upload is signed with a null key, so lengthJson never enters the cid.
        params["cid"] = ParamsHelper.createCid3(UserManager.instance.user?.account, null, "" + params["timeStamp"]!!)
        return RetrofitFactory.instance.create(BookReaderApi::class.java).upLoadBook(params)

    }

    /**
     * 获取书架列表
     */
    fun getBookRackListData(pageNum: String, length: String): Observable<Result<BookRackInfoBean>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.instance.user?.account
        params["length"] = length
        params["pageNum"] = pageNum
        // The fixed key "110" stands in for pageNum and length, so the paging values are not part
        // of the cid.
        params["cid"] = ParamsHelper.createCid3(UserManager.instance.user?.account, "110", "" + params["timeStamp"]!!)
        return RetrofitFactory.instance.create(BookReaderApi::class.java).getBookRackListData(params)

    }

    /**
     * 添加书架
     */
    fun addBookRack(bookId: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.instance.user?.account
        params["contentId"] = bookId
        // Every call sends the same fixed online flag, times, source type and placeholder chapter
        // fields. Only contentId varies.
        params["isOnline"] = "1"
        params["startTime"] = "1"
        params["endTime"] = "2"
        params["fromType"] = "2"
        params["chapterId"] = "1"
        params["chapterName"] = "默认"
        params["chapterIds"] = "1"
        // createBookCid takes the timestamp before the key. The key is bookId plus the literal
        // "1122", so "42" gives "421122".
        params["cid"] = ParamsHelper.createBookCid(UserManager.instance.user?.account, params["timeStamp"]!!, "${bookId}1122")
        return RetrofitFactory.instance.create(BookReaderApi::class.java).addBookRack(params)

    }
    /**
     * 删除书架的书籍
     */
    fun delBook(mBookIds: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.instance.user?.account
        params["contentId"] = mBookIds
        // mBookIds goes unchanged into both contentId and the cid key.
        params["cid"] = ParamsHelper.createCid3(UserManager.instance.user?.account, mBookIds, "" + params["timeStamp"]!!)
        return RetrofitFactory.instance.create(BookReaderApi::class.java).delBook(params)

    }


}
