/*
 * Presenter that signs a liability by id and reports the returned SignLiabilityBean to the view's
 * signLiabilitySuccess.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.SignLiabilityBean
import com.renrira.presenter.view.InformationBulletinDetailView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class InformationBulletinDetailPresenter @Inject
constructor() : BasePresenter<InformationBulletinDetailView>() {
  @Inject
  lateinit var service: PartyWorldService

  // liabilityId may be null and is passed to the service as is. No network check runs first.
  fun signLiability(liabilityId: Long?) {
    excute(service.signLiability(liabilityId), object : BaseSubscriber<SignLiabilityBean>(mView) {
      override fun onNext( t: SignLiabilityBean) {
        super.onNext(t)
        mView.signLiabilitySuccess(t)
      }
    },lifecycleProvider)
  }
}
