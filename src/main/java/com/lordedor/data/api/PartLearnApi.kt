/*
 * Declares the HTTP endpoints a learning client uses for training modules, study records and
 * exams, and for books and videos with their categories, banners and searches. For each call the
 * caller builds a map of string fields, Retrofit form-encodes it into the POST body, and the
 * converter decodes the reply into the bean type named in the return type. That bean is wrapped in
 * Result and emitted by the Observable. The interface keeps no state, so no call here depends on
 * another's result. The return type alone picks the decoding target, so several replies share one
 * bean. TrainCourseWareBean serves four calls, BookTypeListBean three, PostalLordeDorSonBean
 * three, and PostalLordeDorClassifyVideoBean, PostalLordeDorBannerDetailsBookListBean and
 * PostalLordeDorBannerDetailsListBean two each.
 */
package com.lordedor.data.api

import com.base.data.protocol.Book
import com.base.data.protocol.Result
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

import rx.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service. Every call is a form-encoded POST whose fields are the caller's map, sent as
 * given. Each call returns an rx Observable of Result, and the request is sent on subscription,
 * not when the method is called. Paths are relative, so both the "lqsw_website/" and the
 * "hzlqswserver/" paths resolve against the one Retrofit base URL. queryExamList.do is bound
 * twice: qryExamList decodes it into TrainCourseWareBean, and getMoreDataList decodes it into
 * TrainExamBean. A change to that response's shape therefore affects both callers. Likewise,
 * bookColumnList.do and choicecourseList.do both return PostalLordeDorSonBean.
 */
interface PartLearnApi {

    /**
     * 首页模块列表
     */
    @FormUrlEncoded
    @POST("lqsw_website/trainIndexForClient.do")
    fun getModuleList(@FieldMap req : Map<String, String>): Observable<Result<TrainIndexBean>>

    /**
     * 获取书的分类
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryBookSortList.do")
    fun bookSortList(@FieldMap req: Map<String, String>): Observable<Result<List<Book>>>

    /**
     * 获取书列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryBooksList.do")
    fun bookList(@FieldMap req: Map<String, String>): Observable<Result<List<Book>>>

    /**
     * 获取具体书的Url地址
     */
    @FormUrlEncoded
    @POST("hzlqswserver/addReadBook.do")
    fun uploadBook(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 获取专题信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qrySpecialInfoList.do")
    fun getSpecialInfoList(@FieldMap req: Map<String, String>): Observable<Result<List<SpecialInfo>>>

    /**
     * Returns the training banners as a plain list of BannerInfo, with no wrapper bean around it.
     * Each entry carries a bookId, a trainId and a voteId together with isTrain and isVote, so a
     * single list can hold banners that lead to a book, a training or a vote. Telling them apart
     * is left to whoever reads the entries.
     */
    @FormUrlEncoded
    @POST("lqsw_website/queryTrainBannerList.do")
    fun getBannerList(@FieldMap req: Map<String, String>): Observable<Result<List<BannerInfo>>>

    /**
     * 获取学习模块列表
     */
    @FormUrlEncoded
    @POST("lqsw_website/qryTrainList.do")
    fun getTrainList(@FieldMap req: Map<String, String>) : Observable<Result<TrainCourseWareBean>>


    /**
     * Shares TrainCourseWareBean with getTrainList, qryExamList and queryMyExamList. Adding or
     * renaming a field in that bean for the study-record reply therefore changes how all four
     * replies are decoded. The request carries only what the caller puts in the map, since nothing
     * is added here.
     */
    @FormUrlEncoded
    @POST("lqsw_website/queryUserStudyRecord.do")
    fun qryUserStudyRecord(@FieldMap req: Map<String, String>) : Observable<Result<TrainCourseWareBean>>


    /**
     * 查询考试列表
     */
    @FormUrlEncoded
    @POST("lqsw_website/queryExamList.do")
    fun qryExamList(@FieldMap req: Map<String, String>) : Observable<Result<TrainCourseWareBean>>

    /**
     *   政治学习模块查询更多
     */
    @FormUrlEncoded
    @POST("lqsw_website/qryTrainSearchList.do")
    fun getSearchData(@FieldMap req: Map<String, String>) : Observable<Result<TrainCoursewareBean2>>

    /**
     *   我的考试    /queryMyExamList.do
     */
    @FormUrlEncoded
    @POST("lqsw_website/queryMyExamList.do")
    fun queryMyExamList(@FieldMap req: Map<String, String>) : Observable<Result<TrainCourseWareBean>>

    /**
     *   查询考试    /queryExamList.do
     */
    @FormUrlEncoded
    @POST("lqsw_website/queryExamList.do")
    fun getMoreDataList(@FieldMap req: Map<String, String>) : Observable<Result<TrainExamBean>>

    /**
     * 获取轮播图的书籍列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/bookSubject/bookSubject.do")
    fun getBannerBookList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorBannerDetailsBookListBean>>

    /**
     * 获取邮政党建书籍的分类
     */
    @FormUrlEncoded
    @POST("hzlqswserver/bookColumn/bookColumnList.do")
    fun getBookListData(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorSonBean>>

    /**
     * 获取邮政公文写作的分类
     */
    @FormUrlEncoded
    @POST("lqsw_website/qryKnowledgeDocumentList.do")
    fun getOfficePracticeList(@FieldMap req: Map<String, String>) : Observable<Result<List<OfficePracticeBean>>>

    /**
     * 获取邮政党建的标题列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/bookColumn/enterColumn.do")
    fun getTitleBookList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorBannerDetailsBookListBean>>

    /**
     * 获取邮政党建书籍分类的具体分类
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryBooksByColumnId.do")
    fun getBookList(@FieldMap req: Map<String, String>) : Observable<Result<BookTypeListBean>>

    /**
     * 获取邮政党建书籍分类的列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryBookListBySort.do")
    fun getSelectList(@FieldMap req: Map<String, String>) : Observable<Result<BookTypeListBean>>

    /**
     * 搜索书籍
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryBooksByNameOrAuthur.do")
    fun getSearchBookList(@FieldMap req: Map<String, String>) : Observable<Result<BookTypeListBean>>

    /**
     * 获取邮政党建视频的分类
     */
    @FormUrlEncoded
    @POST("hzlqswserver/course/courseTypeList.do")
    fun getVideoSortList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorClassifyVideoBean>>

    /**
     * 获取邮政党建视频的最小分类
     */
    @FormUrlEncoded
    @POST("hzlqswserver/course/courseByMinId.do")
    fun getSortVideoList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorClassifyVideoBean>>

    /**
     * 获取邮政党建视频的列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/course/choicecourseList.do")
    fun getVideoListData(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorSonBean>>

    /**
     * 获取邮政党建的轮播列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/course/subjectcourseList.do")
    fun getVideoBannerListData(@FieldMap req: Map<String, String>) : Observable<Result<List<PostalLordeDorBannerListBean>>>

    /**
     * 获取轮播图的视频列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/course/courseListbysubject.do")
    fun getBannerVideoList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorBannerDetailsListBean>>

    /**
     * 获取标题的视频列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/course/courseListbycolumnt.do")
    fun getTitleVideoList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorBannerDetailsListBean>>

    /**
     * 获取书籍轮播列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/bookSubject/bookSubjectList.do")
    fun getBookBannerListData(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorBookBannerBean>>

    /**
     * 获取邮政党建视频的搜索列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/sectioncourse/sectionCourseByNameOrLet.do")
    fun getSearchVideoList(@FieldMap req: Map<String, String>) : Observable<Result<PostalLordeDorSonBean>>
}
