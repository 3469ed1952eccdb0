/*
 * Declares the questionnaire operations, each returning an RxJava Observable: listing by type,
 * loading one questionnaire's details, and submitting a selection.
 */
package com.evrivex.service

import com.evrivex.data.protocol.QuestionDetailBean
import com.evrivex.data.protocol.Questionnaires
import rx.Observable

/**
 * The selected answers reach submitQuestionnaire as one String, not as a list.
 */
interface QuestionnaireService {
    /**
     * 获取问卷列表
     */
    fun questionnaireList(type: String): Observable<List<Questionnaires>>
    /**
     * 获取问卷明细
     */
    fun questionnaireDetails( questionnaireId: String,  lastTime: String):Observable<QuestionDetailBean>
    /**
     * 提交问卷
     */
    fun submitQuestionnaire(questionnaireId: String,  selectedList: String):Observable<Boolean>
}
