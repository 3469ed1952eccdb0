/*
 * Submits a written comment built from file, content, deptId, unitName and nodeId through
 * FxTaskService.submitWritten, and reports the returned string to FxTaskMainDepartmentCommentView.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.presenter.view.FxTaskMainDepartmentCommentView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskMainDepartmentCommentPresenter @Inject constructor() : BasePresenter<FxTaskMainDepartmentCommentView>() {

    @Inject
    lateinit var service: FxTaskService

    fun submitWritten(file: String, content: String, deptId: String, unitName: String, nodeId: String) {
        // No checkNetWork() guard is applied here, so the request is always issued.
        excute(service.submitWritten(file, content, deptId, unitName, nodeId),
            object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // super.onNext runs first, so BaseSubscriber's own handling of the value comes
                    // before the view callback.
                    super.onNext(t)
                    mView.submitWrittenResult(t)
                }
            }, lifecycleProvider)
    }
}
