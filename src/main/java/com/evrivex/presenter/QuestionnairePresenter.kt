/*
 * Loads the questionnaire list for QuestionnaireView through QuestionnaireService. The request is
 * skipped when checkNetWork fails, and the subscription is bound to lifecycleProvider through
 * excute.
 */
package com.evrivex.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.evrivex.data.protocol.Questionnaires
import com.evrivex.presenter.view.QuestionnaireView
import com.evrivex.service.QuestionnaireService
import javax.inject.Inject

class QuestionnairePresenter @Inject constructor() : BasePresenter<QuestionnaireView>() {

    @Inject
    lateinit var service: QuestionnaireService

    /**
     * 问卷列表
     */
    fun questionnaireList(type:String) {
        if (!checkNetWork()) return
        excute(service.questionnaireList(type),
                object : BaseSubscriber<List<Questionnaires>>(mView) {
                    override fun onNext(t: List<Questionnaires>) {
                        // super.onNext runs first, so BaseSubscriber handles the value before the
                        // view receives the list.
                        super.onNext(t)
                        mView.onResult(t)
                    }
                }, lifecycleProvider)
    }

}
