/*
 * Submits a written instruction, made up of a file path, content, department ids and unit names,
 * through the injected service and passes the String result to the view. The request runs through
 * excute, bound to lifecycleProvider.
 */
package com.valnoza.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valnoza.presenter.view.FXHomeDirectorSubmitInstructionView
import com.valnoza.service.FXHomeService
import javax.inject.Inject

class FXHomeDirectorSubmitInstructionPresenter @Inject constructor() : BasePresenter<FXHomeDirectorSubmitInstructionView>() {
    @Inject
    lateinit var service: FXHomeService

    fun submitWritten(
        file: String,
        content: String,
        deptIds: String,
        unitNames: String,
    ) {
        excute(
            service.submitWritten(file, content, deptIds, unitNames), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // super.onNext runs before the view callback, so BaseSubscriber handles each
                    // emission ahead of submitWrittenResult.
                    super.onNext(t)
                    mView.submitWrittenResult(t)
                }
            }, lifecycleProvider
        )

    }
}
