/*
 * Implements the book service by forwarding each call with its arguments unchanged to an injected
 * repository, then passing the repository's Observable through the convert() extension. No method
 * adds logic of its own apart from the null assertion on downType.
 */
package com.solvolix.service.impl

import com.base.data.protocol.Book
import com.base.ext.convert
import com.solvolix.data.protocol.BookContent
import com.solvolix.data.protocol.BookRackInfoBean
import com.solvolix.data.protocol.DownloadInfo
import com.solvolix.data.repository.BookReaderRepository
import com.solvolix.service.BookReaderService

import javax.inject.Inject

import rx.Observable

class BookReaderServiceImpl @Inject constructor() : BookReaderService {

    /**
     * Dagger fills this field after construction, so a call before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: BookReaderRepository

    override fun getBookDetailById(bookId: String): Observable<Book> = repository.getBookDetailById(bookId).convert()

    override fun getChapterInfo(contentId: String, chapterId: String): Observable<BookContent> {
        return repository.getChapterInfo(contentId, chapterId).convert()
    }

    override fun getDownloadBookInfo(bookId: Long, downType: String?): Observable<DownloadInfo> {
        // A null downType throws NullPointerException here, at call time, before any Observable is
        // returned.
        return repository.getDownloadBookInfo(bookId, downType!!).convert()
    }

    override fun upLoadBook(json: String): Observable<String> {
        return repository.upLoadBook(json).convert()
    }

    override fun getBookRackListData(pageNum: String, length: String): Observable<BookRackInfoBean> {
        return repository.getBookRackListData(pageNum, length).convert()
    }

    override fun addBookRack(bookId: String): Observable<String> {
        return repository.addBookRack(bookId).convert()
    }

    override fun delBook(mBookIds: String): Observable<String> {
        return repository.delBook(mBookIds).convert()
    }
}
