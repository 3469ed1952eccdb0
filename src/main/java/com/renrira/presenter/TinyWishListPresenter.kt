/*
 * Presenter that, after a network check, loads a page of wishes of one type and delivers the
 * TinyWishBean to onResultTinyWishList.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.TinyWishBean
import com.renrira.presenter.view.TinyWishListView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class TinyWishListPresenter @Inject
constructor() : BasePresenter<TinyWishListView>() {
  @Inject
  lateinit var service: PartyWorldService
  fun getWishList(type: String, mPage: Int, mLength: Int) {
    if (!checkNetWork()) {
      return
    }
    excute(service.getWishList(type, mPage, mLength), object : BaseSubscriber<TinyWishBean>(mView) {
      override fun onNext(t: TinyWishBean) {
        // Only the view is called here. BaseSubscriber's onNext is not invoked for this
        // subscriber, unlike in the other presenters.
        mView.onResultTinyWishList(t)
      }
    }, lifecycleProvider)
  }
}
