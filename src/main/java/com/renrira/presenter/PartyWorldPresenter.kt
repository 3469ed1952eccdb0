/*
 * Presenter that loads the feature's main PartyWorldBean and hands it to getPartyWorldDataSuccess.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.PartyWorldBean
import com.renrira.presenter.view.PartyWorldView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class PartyWorldPresenter @Inject
constructor() : BasePresenter<PartyWorldView>() {
  @Inject
  lateinit var service: PartyWorldService

  fun getPartyWorldData() {
    // Returns early when checkNetWork is false. No request is made and the view hears nothing
    // back.
    if (!checkNetWork()) {
      return
    }

    excute(service.getPartyWorldData(), object : BaseSubscriber<PartyWorldBean>(mView) {
      override fun onNext(t: PartyWorldBean) {
        super.onNext(t)
        mView.getPartyWorldDataSuccess(t)
      }

    }, lifecycleProvider)
  }
}
