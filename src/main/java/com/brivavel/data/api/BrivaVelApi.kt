package com.brivavel.data.api

import com.base.data.protocol.Result
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.CommentBean
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.data.protocol.TopYearTarget

import java.util.ArrayList

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

/**
 * Every call is a form-encoded POST, so each map entry is sent as one string form field. Paths
 * have no leading slash, so they resolve against the Retrofit base URL. Retrofit's Rx adapter
 * sends nothing until the Observable is subscribed, and each new subscription sends the request
 * again. Moving from queryTopYearTargetList to queryLeadershipList also changes the payload from a
 * TopYearTarget list to BrivaVelInformationBean, so callers must change how they read the
 * result.
 */
interface BrivaVelApi {

    /**
     * 查询轮播图列表(已废弃)
     */
    @FormUrlEncoded
    @POST("hzlqswserver/banner/bannerList.do")
    @Deprecated("使用 getBannerHeaderLine 代替")
    fun getBannerDataList(@FieldMap req: MutableMap<String, String>): Observable<Result<PostalLordeDorBannerBean>>

    /**
     * 邮动学习 顶部头条 条目
     */
    @FormUrlEncoded
    @POST("hzlqswserver//headline/headlineList.do")
    fun getBannerHeaderLine(@FieldMap req: MutableMap<String, String>): Observable<Result<BannerHeaderLine>>

    /**
     * 查询信息类型
     */
    @FormUrlEncoded
    @POST("hzlqswserver/news/newstype.do")
    fun getInformationListData(@FieldMap req: MutableMap<String, String>): Observable<Result<BrivaVelInformationBean>>

    /**
     * 查询信息列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/news/newsList.do")
    fun getInformationDetails(@FieldMap req: MutableMap<String, String>): Observable<Result<BrivaVelInformationBean>>

    /**
     * 查询信息列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/news/fxNewsList.do")
    fun getInformationDetailFX(@FieldMap req: MutableMap<String, String>): Observable<Result<BrivaVelInformationBean>>

    /**
     * 查询信息详情
     */
    @FormUrlEncoded
    @POST("hzlqswserver/news/newsbyid.do")
    fun getInformationDetailsData(@FieldMap req: MutableMap<String, String>): Observable<Result<BrivaVelBean>>

    /**
     * 读书评论查询
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCommentList.do")
    fun getBookComment(@FieldMap req: MutableMap<String, String>): Observable<Result<MutableList<CommentBean>>>

    /**
     * 查询消息提醒
     */
    @FormUrlEncoded
    @POST("hzlqswserver/bubbleMsg/bubbleMsgList.do")
    fun getMessageNotification(@FieldMap req: MutableMap<String, String>): Observable<Result<PostalLordeDorMessageNotificationBean>>

    /**
     * 查询领导排行列表(已废弃)
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearTarget/queryTopYearTargetList.do")
    @Deprecated("use '/yearTarget/queryLeadershipList.do' instead")
    fun queryTopYearTargetList(@FieldMap req: MutableMap<String, String>): Observable<Result<ArrayList<TopYearTarget>>>

    /**
     * 查询领导排行列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver//yearTarget/queryLeadershipList.do")
    fun queryLeadershipList(@FieldMap req: MutableMap<String, String>): Observable<Result<BrivaVelInformationBean>>
}
