/*
 * Presenter with two independent loads: the online-test info, and a page of exams filtered by
 * state. Each result goes to its own view callback.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.OnlineExamBean
import com.renrira.data.protocol.OnlineTestInfoBean
import com.renrira.presenter.view.OnlineTestView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class OnlineTestPresenter @Inject
constructor() : BasePresenter<OnlineTestView>() {
  @Inject
  lateinit var service: PartyWorldService
  fun getOnlineTestList() {
    excute(service.getOnlineTestList(), object : BaseSubscriber<OnlineTestInfoBean>(mView) {
      override fun onNext(t: OnlineTestInfoBean) {
        super.onNext(t)
        mView.getOnlineTestListSuccess(t)
      }

    }, lifecycleProvider)
  }

  // All three arguments are Strings, so the caller converts paging values first, for example "1"
  // and "10" rather than 1 and 10. They reach the service unchanged.
  fun getOnlineExam(state: String, pageNum: String, pageSize: String) {
    excute(service.getOnlineExam(state, pageNum, pageSize), object : BaseSubscriber<OnlineExamBean>(mView) {
      override fun onNext(t: OnlineExamBean) {
        super.onNext(t)
        mView.getOnlineExamSuccess(t)
      }
    }, lifecycleProvider)
  }
}
