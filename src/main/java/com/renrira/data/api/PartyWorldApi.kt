package com.renrira.data.api

import com.base.data.protocol.Result
import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.data.protocol.OnlineExamBean
import com.renrira.data.protocol.OnlineTestInfoBean
import com.renrira.data.protocol.PartyWorldBean
import com.renrira.data.protocol.PostalLordeDorBannerBean
import com.renrira.data.protocol.QryLiabilityDetailBean
import com.renrira.data.protocol.SignLiabilityBean
import com.renrira.data.protocol.TinyWishBean
import com.renrira.data.protocol.VoluntaryBean
import com.renrira.data.protocol.VoteDetailBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

//党建世界
interface PartyWorldApi {

    //获取轮播的数据
    @FormUrlEncoded
    @POST("hzlqswserver/banner/bannerList.do")
    fun getBannerDataList(@FieldMap params: MutableMap<String, String>): Observable<Result<PostalLordeDorBannerBean>>

    //获取三会一课首页
    @FormUrlEncoded
    @POST("hzlqswserver/schedule/scheduleList.do")
    fun getPartyWorldData(@FieldMap params: MutableMap<String, String>): Observable<Result<PartyWorldBean>>

    //获取信件责任制的数据
    @FormUrlEncoded
    @POST("hzlqswserver/liability/qryLiabilityList.do")
    fun getLetterResponsibilityListData(@FieldMap params: MutableMap<String, String>): Observable<Result<InformationBulletinBean>>

    //签收信件责任制
    @FormUrlEncoded
    @POST("hzlqswserver/liability/signLiability.do")
    fun signLiability(@FieldMap params: MutableMap<String, String>): Observable<Result<SignLiabilityBean>>

    //获取信件责任制的详情
    @FormUrlEncoded
    @POST("hzlqswserver/liability/qryLiabilityDetail.do")
    fun getqryLiabilityDetail(@FieldMap params: MutableMap<String, String>): Observable<Result<QryLiabilityDetailBean>>

    //服务平台->获取公告栏的数据
    @FormUrlEncoded
    @POST("hzlqswserver/infoBulletin/infoBulletinList.do")
    fun getListData(@FieldMap params: MutableMap<String, String>): Observable<Result<InformationBulletinBean>>

    //获取志愿活动列表 全部
    @FormUrlEncoded
    @POST("hzlqswserver/voluntaryActivity/volActList.do")
    fun getVoluntaryListData(@FieldMap params: MutableMap<String, String>): Observable<Result<VoluntaryBean>>

    //获取志愿活动列表 我的
    @FormUrlEncoded
    @POST("hzlqswserver/voluntaryActivity/volActListOfMine.do")
    fun getMyVoluntaryListData(@FieldMap params: MutableMap<String, String>): Observable<Result<VoluntaryBean>>

    //获取小微心愿
    @FormUrlEncoded
    @POST("hzlqswserver/qryWishActivityList.do")
    fun getWishList(@FieldMap params: MutableMap<String, String>): Observable<Result<TinyWishBean>>

    //获取投票列表
    @FormUrlEncoded
    @POST("hzlqswserver/qryVotingList.do")
    fun getOnlineTestList(@FieldMap params: MutableMap<String, String>): Observable<Result<OnlineTestInfoBean>>

    //获取投票详情
    @FormUrlEncoded
    @POST("hzlqswserver/qryVotingInfoById.do")
    fun getOnlineTestDetails(@FieldMap req: MutableMap<String, String>): Observable<Result<List<VoteDetailBean>>>

    //提交投票
    @FormUrlEncoded
    @POST("hzlqswserver/insertVotingByUser.do")
    fun insertVotingByUser(@FieldMap req: MutableMap<String, String>): Observable<Result<String>>

    //获取学习心得列表
    @FormUrlEncoded
    @POST("hzlqswserver//learningExperience/learningExperienceList.do")
    fun getLearningExperienceList(@FieldMap params: MutableMap<String, String>): Observable<Result<InformationBulletinBean>>

    //获取试卷列表
    @FormUrlEncoded
    @POST("hzlqswserver/onlineTest/paperList.do")
    fun getOnlineExam(@FieldMap req: MutableMap<String, String>): Observable<Result<OnlineExamBean>>
}
