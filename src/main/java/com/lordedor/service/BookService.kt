/*
 * Declares the book and video queries callers use, each returning an RxJava 1 Observable, so
 * results arrive through a subscription rather than as a return value. The paged list queries take
 * a page number and then a size. The video and book groups mirror each other: each has banner,
 * per-banner, full-list, per-type and search variants. BookServiceImpl implements every query by
 * forwarding it to LordeDorRepository.
 */
package com.lordedor.service

import com.base.data.protocol.Book
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.OfficePracticeBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsBookListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsListBean
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import rx.Observable

interface BookService {
    /**
     * Takes its size as a String, unlike the Int sizes of the paged queries below, so callers must
     * format the number themselves.
     */
    fun bookList(length: String): Observable<List<Book>>
    fun bookSortList(): Observable<List<Book>>
    fun getBookList(mId: Int, mPageNum: Int, length: Int) : Observable<BookTypeListBean>
    /**
     * Either sort id may be null; the implementation passes both through unchanged, so null
     * handling is left to the repository.
     */
    fun getSelectList(mFirstSortId:String?,mSecondSortId:String?, mPageNum: Int, length:Int) : Observable<BookTypeListBean>
    fun getSearchBookList(text: String, mPage: Int, length: Int) : Observable<BookTypeListBean>
    //查询bannner下的视频
    fun getVideoBannerListData()  :Observable<List<PostalLordeDorBannerListBean>>
    //任务对应bannner下的视频
    fun getBannerVideoList(id: Int, pageNum: Int, pageSize: Int): Observable<PostalLordeDorBannerDetailsListBean>
    //全部视频
    fun getVideoListData(pageNum: Int, pageSize: Int) : Observable<PostalLordeDorSonBean>
    //查询任务类型对应的视频
    fun  getTitleVideoList(id: Int, mPageNum: Int, mPageSize: Int) :  Observable<PostalLordeDorBannerDetailsListBean>
    //查询bannner下的图书
    fun getBookBannerListData()  :Observable<PostalLordeDorBookBannerBean>
    //任务对应bannner下的图书
    fun getBannerBookList(mId: Int, mPageNum:Int, mPageSize:Int): Observable<PostalLordeDorBannerDetailsBookListBean>
    //全部图书
    fun getBookListData(mPageNum:Int, mPageSize: Int) : Observable<PostalLordeDorSonBean>
    //查询任务类型对应的图书
    fun  getTitleBookList(mId: Int, mPageNum:Int, mPageSize: Int) :  Observable<PostalLordeDorBannerDetailsBookListBean>
    //查询视频分类列表
    fun getVideoSortList() : Observable<PostalLordeDorClassifyVideoBean>
    //查询对应的分类视频
    fun getSortVideoList(mId: Int) : Observable<PostalLordeDorClassifyVideoBean>
    //查询搜索视频
    fun getSearchVideoList(text: String) : Observable<PostalLordeDorSonBean>
    fun uploadBook(bookId: String, chaterId: String, hashSet: String, mChapterName: String) :   Observable<String>
    fun getOfficePracticeList() : Observable<List<OfficePracticeBean>>
}
