/*
 * Presenter that fetches banner data through the injected service and passes each result to the
 * view's getBannerDataListSuccess.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.PostalLordeDorBannerBean
import com.renrira.presenter.view.FindView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class FindPresenter @Inject
constructor() : BasePresenter<FindView>() {

  @Inject
  lateinit var service: PartyWorldService

  fun getBannerDataList() {
    // There is no network check before the request. super.onNext runs BaseSubscriber's own
    // handling before the view is told.
    excute(service.getBannerDataList(), object : BaseSubscriber<PostalLordeDorBannerBean>(mView) {
      override fun onNext(t: PostalLordeDorBannerBean) {
        super.onNext(t)
        mView.getBannerDataListSuccess(t)
      }

    }, lifecycleProvider)
  }
}
