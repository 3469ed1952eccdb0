/*
 * Presenter for editing the profile: after a network check it sends a header image string or a
 * JSON string to UserService and reports each result to PersonalDataView through a lifecycle-bound
 * BaseSubscriber.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.PersonalDataView
import com.veldatia.service.UserService

import javax.inject.Inject

class PersonalDataPresenter @Inject constructor() : BasePresenter<PersonalDataView>() {
    @Inject
    lateinit var userService: UserService

    /**
     * 更新头像
     */
    fun updateUserHeaderImage(imageData: String) {
        if (!checkNetWork()) {
            return
        }
        // imageData is passed as given, and the String the service emits goes straight to
        // onResultUploadUserImage.
        userService.updateUserHeaderImage(imageData)
            .excute(object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onResultUploadUserImage(t)
                }
            }, lifecycleProvider)
    }

    fun changeInfo(json: String) {
        if (!checkNetWork()) {
            return
        }
        userService.changeInfo(json).excute(object : BaseSubscriber<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                // Both true and false reach the view.
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }
}
