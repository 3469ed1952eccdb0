/*
 * Connects the questionnaire details screen to QuestionnaireService. Each method checks the
 * network, runs the service Observable through excute bound to lifecycleProvider, and forwards the
 * emitted value to the matching QuestionnaireDetailsView callback.
 */
package com.evrivex.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.evrivex.data.protocol.QuestionDetailBean
import com.evrivex.presenter.view.QuestionnaireDetailsView
import com.evrivex.service.QuestionnaireService
import javax.inject.Inject

class QuestionnaireDetailsPresenter @Inject constructor() :
        BasePresenter<QuestionnaireDetailsView>() {

    /**
     * Set by Dagger field injection; calling either method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: QuestionnaireService

    /**
     * 问卷详情
     */
    fun questionnaireDetails(questionnaireId: String, lastTime: String) {
        // With no network the method returns at once, so no request is made and the view gets no
        // callback.
        if (!checkNetWork()) return
        excute(service.questionnaireDetails(questionnaireId, lastTime),
                object : BaseSubscriber<QuestionDetailBean>(mView) {
                    override fun onNext(t: QuestionDetailBean) {
                        mView.onResultQuestionnaireDetails(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * 提交问卷
     */
    fun submitQuestionnaire(questionnaireId: String,selectedList:String) {
        if (!checkNetWork()) return
        excute(service.submitQuestionnaire(questionnaireId,selectedList),
                object : BaseSubscriber<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView.onResultSubmit(t)
                    }
                }, lifecycleProvider)
    }

}
