/*
 * Loads one page of written instructions and hands the Writtens result to the view, running the
 * request through excute bound to lifecycleProvider.
 */
package com.valnoza.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valnoza.data.protocol.Writtens
import com.valnoza.presenter.view.FXHomeDirectorInstructionsView
import com.valnoza.service.FXHomeService
import javax.inject.Inject

class FXHomeDirectorInstructionsPresenter @Inject constructor():BasePresenter<FXHomeDirectorInstructionsView>() {
    @Inject
    lateinit var service: FXHomeService

    /**
     * type is passed unchanged to the service, and pageNum and pageSize stay strings.
     */
    fun getWrittens(pageNum: String,pageSize: String,type : Int) {
        excute(service.getWrittens(pageNum, pageSize, type), object : BaseSubscriber<Writtens>(mView){
            override fun onNext(t: Writtens) {
                mView.ongetWrittensResult(t)
            }
        }, lifecycleProvider)
    }
}
