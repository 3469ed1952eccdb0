/*
 * Callback through which QuestionnairePresenter delivers the loaded questionnaire list.
 */
package com.evrivex.presenter.view

import com.base.presenter.view.BaseView
import com.evrivex.data.protocol.Questionnaires

interface QuestionnaireView : BaseView {

    fun onResult(questionnaireslist: List<Questionnaires>)

}
