/*
 * Declares the Retrofit endpoints for questionnaires: listing them, loading one questionnaire's
 * details, and submitting answers. Each call posts its map as form-encoded fields. It returns an
 * RxJava Observable that emits a Result wrapping the response type, and the request is sent only
 * once it is subscribed.
 */
package com.evrivex.data.api

import com.base.data.protocol.Result
import com.evrivex.data.protocol.QuestionDetailBean
import com.evrivex.data.protocol.Questionnaires
import com.evrivex.data.protocol.SubmitResult
import java.util.WeakHashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface QuestionnaireApi {
    //问卷列表
    @FormUrlEncoded
    @POST("hzlqswserver/qryQuestionnaireList.do")
    fun QuestionnaireList(@FieldMap params: WeakHashMap<String, String>): Observable<Result<List<Questionnaires>>>
    //问卷详情获取
    @FormUrlEncoded
    @POST("hzlqswserver/intoQuestionnaire.do")
    fun questionnaireDetails(@FieldMap req: Map<String, String>): Observable<Result<QuestionDetailBean>>

    //提交问卷
    @FormUrlEncoded
    @POST("hzlqswserver/finishQuetionnaire.do")
    fun submitQuestionnaire(@FieldMap req: Map<String, String>): Observable<Result<SubmitResult>>
}
