/*
 * Presenter that requests the PersonalInformationBean from UserService and delivers it to
 * PersonalInformationView, with the subscription bound to lifecycleProvider.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.PersonalInformationBean
import com.veldatia.presenter.view.PersonalInformationView
import com.veldatia.service.UserService

import javax.inject.Inject

class PersonalInformationPresenter @Inject constructor(): BasePresenter<PersonalInformationView>() {
    @Inject
    lateinit var userService: UserService
    fun getPersonalInformationData() {
        // The request is made without a checkNetWork gate.
        userService.getPersonalInformationData().excute(object : BaseSubscriber<PersonalInformationBean>(mView) {
            override fun onNext(t: PersonalInformationBean) {
                // The base onNext runs before the view callback.
                super.onNext(t)
                mView.getPersonalInformationDataSuccess(t)
            }
        }, lifecycleProvider)
    }
}
