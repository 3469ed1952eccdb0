/*
 * Presenter that loads one page of the user's voluntary entries and forwards the VoluntaryBean to
 * getMyVoluntaryListDataSuccess.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.VoluntaryBean
import com.renrira.presenter.view.MyVoluntaryView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class MyVoluntaryPresenter @Inject
constructor() : BasePresenter<MyVoluntaryView>() {
  @Inject
  lateinit var service: PartyWorldService
  // pageNum and pageSize are passed on unchanged. No checkNetWork guard runs before the request.
  fun getMyVoluntaryListData(pageNum: Int, pageSize: Int) {
    excute(service.getMyVoluntaryListData(pageNum, pageSize),
      object : BaseSubscriber<VoluntaryBean>(mView) {
        override fun onNext( t: VoluntaryBean) {
          super.onNext(t)
          mView.getMyVoluntaryListDataSuccess(t)
        }
      },lifecycleProvider)
  }
}
