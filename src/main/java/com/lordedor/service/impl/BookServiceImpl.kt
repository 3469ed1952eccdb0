/*
 * Implements BookService for dependency injection. The class is built through its empty @Inject
 * constructor, and the injector then fills the repository field. Each method hands its call to
 * that repository and returns the converted Observable. No state is kept besides the repository,
 * and no argument is checked or changed on the way.
 */
package com.lordedor.service.impl

import com.base.data.protocol.Book
import com.base.ext.convert
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.OfficePracticeBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsBookListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsListBean
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.data.repository.LordeDorRepository
import com.lordedor.service.BookService
import javax.inject.Inject
import rx.Observable

/**
 * Thin delegate. Every method forwards its arguments to LordeDorRepository in the same order and
 * applies convert() to the result. Any change to convert therefore reaches every call here.
 */
class BookServiceImpl @Inject constructor() : BookService {
    /**
     * Injected after construction; as a lateinit field, reading it before injection has run throws
     * UninitializedPropertyAccessException, so an instance created directly without the injector
     * fails on its first call.
     */
    @Inject
    lateinit var repository: LordeDorRepository

    override fun bookList(length: String): Observable<List<Book>> {
        return repository.bookList(length).convert()
    }

    override fun bookSortList(): Observable<List<Book>> {
        return repository.bookSortList().convert()
    }

    /**
     * mId, mPageNum and length are all Int, so the compiler cannot catch an order mix-up between
     * this signature and the repository's; keep the two in step when either side changes.
     */
    override fun getBookList(mId: Int, mPageNum: Int, length: Int): Observable<BookTypeListBean> {
        return repository.getBookList(mId, mPageNum, length).convert()
    }

    /**
     * Null sort ids are forwarded as they are, with no default substituted, so the repository
     * alone decides what a null means for the request.
     */
    override fun getSelectList(mFirstSortId: String?, mSecondSortId: String?, mPageNum: Int, length: Int): Observable<BookTypeListBean> {
        return repository.getSelectList( mFirstSortId, mSecondSortId,mPageNum, length).convert()
    }

    override fun getSearchBookList(text: String, mPage: Int, length: Int): Observable<BookTypeListBean> {
        return repository.getSearchBookList( text,mPage, length).convert()
    }

    /**
     * Returns a list of banners, whereas the book counterpart getBookBannerListData returns a
     * single bean, so the two are not interchangeable for callers.
     */
    override fun getVideoBannerListData(): Observable<List<PostalLordeDorBannerListBean>> {
        return repository.getVideoBannerListData().convert()
    }

    override fun getBannerVideoList(id: Int, pageNum: Int, pageSize: Int): Observable<PostalLordeDorBannerDetailsListBean> {
        return repository.getBannerVideoList(id, pageNum, pageSize).convert()
    }

    /**
     * Takes no id; it pages over all videos and shares its result type with getBookListData and
     * getSearchVideoList.
     */
    override fun getVideoListData( pageNum: Int, pageSize: Int): Observable<PostalLordeDorSonBean> {
        return repository.getVideoListData( pageNum, pageSize).convert()
    }

    override fun getTitleVideoList(id: Int, mPageNum: Int, mPageSize: Int): Observable<PostalLordeDorBannerDetailsListBean> {
        return repository.getTitleVideoList( id, mPageNum, mPageSize).convert()
    }

    override fun getBookBannerListData(): Observable<PostalLordeDorBookBannerBean> {
        return repository.getBookBannerListData().convert()
    }

    override fun getBannerBookList(mId: Int, mPageNum: Int, mPageSize: Int): Observable<PostalLordeDorBannerDetailsBookListBean> {
        return repository.getBannerBookList( mId, mPageNum, mPageSize).convert()
    }

    override fun getBookListData(mPageNum: Int, mPageSize: Int): Observable<PostalLordeDorSonBean> {
        return repository.getBookListData(mPageNum, mPageSize).convert()
    }

    override fun getTitleBookList(mId: Int, mPageNum: Int, mPageSize: Int): Observable<PostalLordeDorBannerDetailsBookListBean> {
        return repository.getTitleBookList(mId, mPageNum, mPageSize).convert()
    }

    override fun getVideoSortList(): Observable<PostalLordeDorClassifyVideoBean> {
        return repository.getVideoSortList().convert()
    }

    override fun getSortVideoList(mId: Int): Observable<PostalLordeDorClassifyVideoBean> {
        return repository.getSortVideoList(mId).convert()
    }

    override fun getSearchVideoList(text: String): Observable<PostalLordeDorSonBean> {
        return repository.getSearchVideoList(text).convert()
    }

    /**
     * The four String arguments reach the repository as bookId, chaterId, hashSet, mChapterName;
     * being one type, a swap would still compile.
     */
    override fun uploadBook(bookId: String, chaterId: String, hashSet: String, mChapterName: String): Observable<String> {
        return repository.uploadBook(bookId, chaterId, hashSet, mChapterName).convert()
    }

    override fun getOfficePracticeList(): Observable<List<OfficePracticeBean>> {
        return repository.getOfficePracticeList().convert()
    }

}
