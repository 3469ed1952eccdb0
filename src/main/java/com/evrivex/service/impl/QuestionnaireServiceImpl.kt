/*
 * Implements the questionnaire service by passing each call's arguments unchanged to an injected
 * QuestionnaireRepository. The repository's Observable then goes through the convert extension, or
 * through convertBoolean for submission. The repository is the only state it holds.
 */
package com.evrivex.service.impl

import com.base.ext.convert
import com.base.ext.convertBoolean
import com.evrivex.data.protocol.QuestionDetailBean
import com.evrivex.data.protocol.Questionnaires
import com.evrivex.data.repository.QuestionnaireRepository
import com.evrivex.service.QuestionnaireService
import javax.inject.Inject
import rx.Observable

class QuestionnaireServiceImpl @Inject constructor() :QuestionnaireService{
    /**
     * Set by field injection after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: QuestionnaireRepository

    /**
     * 获取问卷列表
     */
    override fun questionnaireList(type: String): Observable<List<Questionnaires>> {

        return repository.QuestionnaireList(type).convert()
    }

    /**
     * 获取问卷明细
     */
    override fun questionnaireDetails(
        questionnaireId: String,
        lastTime: String
    ): Observable<QuestionDetailBean> {
        return repository.questionnaireDetails(questionnaireId, lastTime).convert()
    }

    /**
     * 提交问卷
     */
    override fun submitQuestionnaire(
        questionnaireId: String,
        selectedList: String
    ): Observable<Boolean> {
        // Submission uses convertBoolean instead of convert, which gives the Observable of Boolean
        // that the interface declares.
        return repository.submitQuestionnaire(questionnaireId, selectedList).convertBoolean()
    }
}
