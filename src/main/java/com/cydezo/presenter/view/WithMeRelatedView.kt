/*
 * Callbacks for comments relating to the user; the only view interface here with its own error
 * callback, which takes a nullable Throwable.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView
import com.cydezo.ui.weight.MeCommentBean

interface WithMeRelatedView : BaseView {
    fun onResultAddComment(result: String)
    fun qryCommentRelateMeListSuccess(result : List<MeCommentBean>)
    fun qryCommentRelateMeListError(error : Throwable?)
}
