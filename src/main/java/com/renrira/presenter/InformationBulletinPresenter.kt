/*
 * Presenter for bulletin-style lists and for a liability's detail. Both list methods deliver an
 * InformationBulletinBean to the same view method, getListData, so a view that uses both cannot
 * tell from the callback which request produced the result. The detail lookup reports through its
 * own callback.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.data.protocol.QryLiabilityDetailBean
import com.renrira.presenter.view.InformationBulletinView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class InformationBulletinPresenter @Inject
constructor() : BasePresenter<InformationBulletinView>() {
  @Inject
  lateinit var service: PartyWorldService

  // pageNum, pageSize and intoType go to the service unchanged. The presenter checks no ranges.
  fun getListData(pageNum: Int, pageSize: Int, intoType: Int) {
    excute(service.getListData(pageNum, pageSize, intoType),
      object : BaseSubscriber<InformationBulletinBean>(mView) {
      override fun onNext( response: InformationBulletinBean) {
        super.onNext(response)
        mView.getListData(response)
      }
    },lifecycleProvider)
  }

  // Reports through the same getListData callback as the typed list, but this request takes no
  // type argument.
  fun getLetterResponsibilityListData(pageNum: Int, pageSize: Int) {
    excute(service.getLetterResponsibilityListData(pageNum, pageSize),
      object : BaseSubscriber<InformationBulletinBean>(mView) {
      override fun onNext( response: InformationBulletinBean) {
        super.onNext(response)
        mView.getListData(response)
      }
    },lifecycleProvider)
  }

  // Takes a non-null id, unlike signLiability in the detail presenter, which accepts Long?.
  fun getqryLiabilityDetail(id: Long) {
    excute(service.getqryLiabilityDetail(id), object : BaseSubscriber<QryLiabilityDetailBean>(mView) {
      override fun onNext( response: QryLiabilityDetailBean) {
        super.onNext(response)
        mView.getqryLiabilityDetailSuccess(response)
      }
    },lifecycleProvider)
  }
}
