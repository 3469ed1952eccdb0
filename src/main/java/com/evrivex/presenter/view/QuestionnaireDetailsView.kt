/*
 * Callbacks the details presenter uses to deliver a loaded questionnaire and the submit outcome.
 */
package com.evrivex.presenter.view

import com.base.presenter.view.BaseView
import com.evrivex.data.protocol.QuestionDetailBean

interface QuestionnaireDetailsView : BaseView {

    fun onResultQuestionnaireDetails(questionList: QuestionDetailBean)

    fun onResultSubmit(result: Boolean)

}
