package com.calnotra.fxcadrecenter.data.api

import com.base.data.protocol.Result
import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.AssessNotice
import com.calnotra.fxcadrecenter.data.protocol.AssessProjects
import com.calnotra.fxcadrecenter.data.protocol.AssessSpecial
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 干部中心接口类
 */
interface FxCadreApi {

    /**
     * 获取民主测评列表信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/leaderAssess/getAssessLists.do")
    fun getAssessLists(@FieldMap req: Map<String, String>): Observable<Result<AssessAllList>>

    /*获取民主测评项目信息*/
    @FormUrlEncoded
    @POST("hzlqswserver/leaderAssess/getAssessProjects.do")
    fun getAssessProjects(@FieldMap req: Map<String, String>): Observable<Result<AssessProjects>>

    /*提交民主测评答案*/
    @FormUrlEncoded
    @POST("hzlqswserver/leaderAssess/putAssessAnswer.do")
    fun putAssessAnswer(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /*获取民主测评通知*/
    @FormUrlEncoded
    @POST("hzlqswserver/leaderAssess/getAssessNotice.do")
    fun getAssessNotice(@FieldMap req: Map<String, String>): Observable<Result<AssessNotice>>

    /*获取民主测评专属模板链接*/
    @FormUrlEncoded
    @POST("hzlqswserver/leaderAssess/getspecialAssesUrl.do")
    fun getAssessSpecialUrl(@FieldMap req: Map<String, String>): Observable<Result<AssessSpecial>>
}
