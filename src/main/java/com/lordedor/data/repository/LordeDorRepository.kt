/*
 * Turns each data query into one call on a PartLearnApi proxy and returns that call's Observable
 * unchanged. Every method follows the same path. It takes the base map from
 * ParamsHelper.getParams(), adds the current user's account and the call's own fields, and
 * attaches a "cid" value. It then passes the map to PartLearnApi, obtained from RetrofitFactory
 * (RetrofitFactory2 in one case). The "cid" comes from createCid3, createCid, createBookCid, or a
 * value the caller supplies, depending on the method. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.lordedor.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.net.RetrofitFactory2
import com.base.data.protocol.Book
import com.base.data.protocol.Result
import com.lordedor.data.api.PartLearnApi
import com.lordedor.data.protocol.BannerInfo
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.OfficePracticeBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsBookListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsListBean
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.data.protocol.SpecialInfo
import com.lordedor.data.protocol.TrainCourseWareBean
import com.lordedor.data.protocol.TrainCoursewareBean2
import com.lordedor.data.protocol.TrainExamBean
import com.lordedor.data.protocol.TrainIndexBean
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import javax.inject.Inject
import rx.Observable

/**
 * Has no fields and an empty injectable constructor. The account is read from UserManager each
 * time a method runs, so requests follow whoever is signed in at that moment. When there is no
 * user, a null account goes into the map.
 */
class LordeDorRepository @Inject constructor() {
    /**
     * This is the smallest request shape in this class: base params plus account, with cid built
     * by createCid3 from the account, a null second argument and the map's own timeStamp.
     */
    fun getSpecialInfoList(): Observable<Result<List<SpecialInfo>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        // The `!!` requires getParams() to have put a "timeStamp" entry in the map; without one
        // this line throws NullPointerException before any API call. Reading it from the same map
        // makes cid use the timestamp that travels with the request.
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getSpecialInfoList(map)
    }



    /**
     * 按type查询培训列表
     */
    fun getTrainList(type: String, pageNum: String, length: String,cid:String): Observable<Result<TrainCourseWareBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("type", type)
        map.put("pageNum", pageNum)
        map.put("length", length)
        map.put("cid", cid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getTrainList(map)

    }

    /**
     * 考试接口
     */
    fun qryExamList(type: String, pageNum: String, length: String,cid:String): Observable<Result<TrainCourseWareBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("type", type)
        map.put("pageNum", pageNum)
        map.put("length", length)
        map.put("cid", cid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).qryExamList(map)

    }


    /**
     * 查询我的考试列表
     */
    fun qryMyExamList(type: String, pageNum: String, length: String,cid:String): Observable<Result<TrainCourseWareBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("type", type)
        map.put("pageNum", pageNum)
        map.put("length", length)
        map.put("cid", cid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).queryMyExamList(map)

    }

    /**
     * 查询学习记录列表
     */
    fun qryUserStudyRecord(type: String, pageNum: String, length: String,cid:String): Observable<Result<TrainCourseWareBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("type", type)
        map.put("pageNum", pageNum)
        map.put("length", length)
        map.put("cid", cid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).qryUserStudyRecord(map)

    }

    /**
     * 等级考试页面接口
     */
    fun getModuleList(isOfficialVersion: String): Observable<Result<TrainIndexBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("isOfficialVersion",isOfficialVersion)
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,"", map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getModuleList(map)

    }



    /**
     * 首页的轮播接口
     */
    fun getBannerList(cid: String): Observable<Result<List<BannerInfo>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid",cid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getBannerList(map)

    }

    /**
     * 首页书籍的接口
     */
    fun bookList(length:String): Observable<Result<List<Book>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("length",length)
        map.put("cid",ParamsHelper.createCid3(UserManager.getInstance().user?.account, "",map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).bookList(map)

    }

    /**
     * 书籍sort接口
     */
    fun bookSortList(): Observable<Result<List<Book>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid",ParamsHelper.createCid(UserManager.getInstance().user?.account, "",map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).bookSortList(map)
    }

    /**
     * 考试点击更多
     */
    fun getMoreDataList(mPage: Int, mPageNum: Int,cid:String): Observable<Result<TrainExamBean>> {
        val map  = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("type", "2")
        map.put("pageNum", mPage.toString())
        map.put("length", mPageNum.toString())
        map.put("cid", cid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getMoreDataList(map)
    }

    /**
     * 首页课件点击更多
     */
    fun getSearchData(trainName: String, mCid: String,mPage: Int, mPageNum: Int): Observable<Result<TrainCoursewareBean2>> {
        val map  = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("pageNum", mPage.toString())
        map.put("trainName", trainName)
        map.put("length", mPageNum.toString())
        map.put("cid", mCid)
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getSearchData(map)
    }

    /**
     * 首页书籍点击更多
     */
    fun getBookList(mId: Int, mPageNum:Int, length: Int): Observable<Result<BookTypeListBean>> {
        val map  = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("columnId",mId.toString())
        map.put("pageNum",mPageNum.toString())
        map.put("length",length.toString())
        map.put("cid", ParamsHelper.createCid(UserManager.getInstance().user?.account,  mId.toString()+mPageNum.toString()+length.toString(), map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getBookList(map)
    }

    /**
     * 点击图书sort
     */
    fun getSelectList(mFirstSortId: String?, mSecondSortId: String?, mPageNum: Int, length: Int): Observable<Result<BookTypeListBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("firstSortId",mFirstSortId)
        map.put("secondSortId",mSecondSortId)
        map.put("pageNum",mPageNum.toString())
        map.put("length",length.toString())
        map.put("cid", ParamsHelper.createCid(UserManager.getInstance().user?.account,mFirstSortId+mSecondSortId+mPageNum.toString()+length.toString(), map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getSelectList(map)
    }

    /**
     * The search text goes out as "bookNameOrAuthor" but is left out of cid, which joins only page
     * and length: page 2 with length 20 gives "220".
     */
    fun getSearchBookList(text: String, mPage: Int, length: Int): Observable<Result<BookTypeListBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("bookNameOrAuthor",text)
        map.put("pageNum",mPage.toString())
        map.put("length",length.toString())
        map.put("cid", ParamsHelper.createCid(UserManager.getInstance().user?.account,mPage.toString()+length.toString(), map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getSearchBookList(map)
    }

    /**
     * 视频
     */

    fun getVideoBannerListData(): Observable<Result<List<PostalLordeDorBannerListBean>>> {

        // From here through getSearchVideoList, every call passes null as createCid3's second
        // argument, so ids and paging values change the request fields but not the cid.
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getVideoBannerListData(map)
    }

    /**
     * These paged video and book calls name the page size "pageSize", whereas the training and
     * book calls above use "length". The id goes out as "subjectId".
     */
    fun getBannerVideoList(id: Int, pageNum: Int, pageSize: Int): Observable<Result<PostalLordeDorBannerDetailsListBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("subjectId",id.toString())
        map.put("pageNum",pageNum.toString())
        map.put("pageSize",pageSize.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getBannerVideoList(map)
    }

    /**
     * Unfiltered paged list: only pageNum and pageSize are added. It shares its result type with
     * getBookListData and getSearchVideoList.
     */
    fun getVideoListData(pageNum: Int, pageSize: Int): Observable<Result<PostalLordeDorSonBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("pageNum",pageNum.toString())
        map.put("pageSize",pageSize.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getVideoListData(map)
    }

    /**
     * Same as getBannerVideoList except that the id is sent as "columnId" and a different API
     * method is called.
     */
    fun getTitleVideoList(id: Int, mPageNum: Int, mPageSize: Int): Observable<Result<PostalLordeDorBannerDetailsListBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("columnId",id.toString())
        map.put("pageNum",mPageNum.toString())
        map.put("pageSize",mPageSize.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getTitleVideoList(map)
    }


    /**
     * Same map as getVideoBannerListData, but the result is a single PostalLordeDorBookBannerBean
     * rather than a list.
     */
    fun getBookBannerListData(): Observable<Result<PostalLordeDorBookBannerBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getBookBannerListData(map)
    }

    /**
     * Book counterpart of getBannerVideoList: the id as "subjectId" plus pageNum and pageSize.
     */
    fun getBannerBookList(mId: Int, mPageNum: Int, mPageSize: Int): Observable<Result<PostalLordeDorBannerDetailsBookListBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("subjectId",mId.toString())
        map.put("pageNum",mPageNum.toString())
        map.put("pageSize",mPageSize.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getBannerBookList(map)
    }


    /**
     * Book counterpart of getVideoListData, with the same pageNum/pageSize fields and result type.
     */
    fun getBookListData(mPageNum: Int, mPageSize: Int): Observable<Result<PostalLordeDorSonBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("pageNum",mPageNum.toString())
        map.put("pageSize",mPageSize.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getBookListData(map)

    }


    /**
     * Book counterpart of getTitleVideoList: the id goes out as "columnId".
     */
    fun getTitleBookList(mId: Int, mPageNum: Int, mPageSize: Int): Observable<Result<PostalLordeDorBannerDetailsBookListBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("columnId",mId.toString())
        map.put("pageNum",mPageNum.toString())
        map.put("pageSize",mPageSize.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return  RetrofitFactory.getInstance().create(PartLearnApi::class.java).getTitleBookList(map)
    }

    /**
     * Adds nothing beyond account and cid.
     */
    fun getVideoSortList(): Observable<Result<PostalLordeDorClassifyVideoBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return  RetrofitFactory.getInstance().create(PartLearnApi::class.java).getVideoSortList(map)
    }

    /**
     * The id is sent under the all-lowercase key "classid". The result type is the same as
     * getVideoSortList's.
     */
    fun getSortVideoList(mId: Int): Observable<Result<PostalLordeDorClassifyVideoBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("classid",mId.toString())
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getSortVideoList(map)
    }

    /**
     * The search text goes out as "name" and, as with the other calls here, plays no part in cid.
     */
    fun getSearchVideoList(text: String): Observable<Result<PostalLordeDorSonBean>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("name",text)
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account,null, map["timeStamp"]!!))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).getSearchVideoList(map)
    }

    /**
     * Sends a reading record rather than fetching data. isOnline, startTime, endTime and fromType
     * are fixed strings; only the book and chapter fields come from the arguments. hashSet is
     * already a string and is sent as "chapterIds" without change.
     */
    fun uploadBook(bookId: String, chaterId: String, hashSet: String, mChapterName: String): Observable<Result<String>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("contentId",bookId)
        map.put("isOnline","1")
        map.put("startTime","1")
        map.put("endTime","2")
        map.put("fromType","3")
        map.put("chapterId",chaterId)
        map.put("chapterName",mChapterName)
        map.put("chapterIds",hashSet)
        // createBookCid takes the timestamp before the extra text, an argument order unlike
        // createCid and createCid3. The extra text is bookId with "1123" appended, so bookId "88"
        // gives "881123".
        map.put("cid", ParamsHelper.createBookCid(UserManager.getInstance().user?.account, map["timeStamp"]!!, bookId+"1123"))
        return RetrofitFactory.getInstance().create(PartLearnApi::class.java).uploadBook(map)

    }

    /**
     * The only method that gets its PartLearnApi proxy from RetrofitFactory2 instead of
     * RetrofitFactory. Every field beyond account is fixed, so callers cannot page or filter this
     * list.
     */
    fun getOfficePracticeList(): Observable<Result<List<OfficePracticeBean>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        // cid is computed before the three fixed fields are added. Since it reads only account and
        // timeStamp from the map, moving those puts above this line would not change it.
        map.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account, "900y",map["timeStamp"]!!))
        map.put("length","90")
        map.put("lastOrderNum","0")
        map.put("isDocumentFile","y")
        return RetrofitFactory2.getInstance().create(PartLearnApi::class.java).getOfficePracticeList(map)
    }



}
