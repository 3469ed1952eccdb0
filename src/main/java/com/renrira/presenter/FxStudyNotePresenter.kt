/*
 * Presenter that loads the learning-experience list, typed as InformationBulletinBean, and
 * forwards it to getLearnExperienceListSuccess.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.presenter.view.FxStudyNoteView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class FxStudyNotePresenter @Inject
constructor() : BasePresenter<FxStudyNoteView>() {
  @Inject
  lateinit var service: PartyWorldService

  fun getLearnExperienceList() {
    // When checkNetWork returns false, nothing is requested and the view gets no callback at all.
    // Callers should not wait on one.
    if (checkNetWork()) {
      excute(service.getLearnExperienceList(), object : BaseSubscriber<InformationBulletinBean>(mView) {
        override fun onNext(response: InformationBulletinBean) {
          super.onNext(response)
          mView.getLearnExperienceListSuccess(response)
        }
      },lifecycleProvider)
    }
  }
}
