/*
 * Single callback that receives a String result, matching the Observable<String> of
 * FxTaskService.submitWritten.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView

interface FxTaskMainDepartmentCommentView : BaseView {
    /**
     * 提交书面意见
     */
    fun submitWrittenResult(t: String)
}
