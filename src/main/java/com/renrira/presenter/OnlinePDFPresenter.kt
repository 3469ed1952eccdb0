/*
 * Presenter for the PDF view. It only holds an injected PartyWorldService and defines no requests
 * of its own.
 */
package com.renrira.presenter

import com.base.presenter.BasePresenter
import com.renrira.presenter.view.OnlinePDFView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class OnlinePDFPresenter @Inject constructor() :BasePresenter<OnlinePDFView>(){
  @Inject
  lateinit var service : PartyWorldService
}
