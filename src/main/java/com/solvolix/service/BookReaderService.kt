/*
 * Asynchronous book operations, each returning an RxJava Observable that emits one result: book
 * details, chapter content, download info, upload, shelf listing, and adding or deleting shelf
 * books.
 */
package com.solvolix.service

import com.base.data.protocol.Book
import com.solvolix.data.protocol.BookContent
import com.solvolix.data.protocol.BookRackInfoBean
import com.solvolix.data.protocol.DownloadInfo

import rx.Observable

interface BookReaderService {
    fun getBookDetailById(bookId: String): Observable<Book>

    fun getChapterInfo(contentId: String, chapterId: String): Observable<BookContent>

    /**
     * Callers must pass a non-null downType, because the implementation applies !! to it.
     */
    fun getDownloadBookInfo(bookId: Long, downType: String?): Observable<DownloadInfo>

    fun upLoadBook(json: String): Observable<String>

    fun getBookRackListData(pageNum: String, length: String): Observable<BookRackInfoBean>

    fun addBookRack(bookId: String): Observable<String>

    fun delBook(mBookIds: String): Observable<String>
}
