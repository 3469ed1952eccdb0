/*
 * Callbacks receiving a study note's detail, the Boolean outcome of a zan request, and an
 * argument-less notice for comments.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView
import com.cydezo.data.protocol.StudyNoteDetail

interface ForumDetailView : BaseView {
    fun onResultStudyNoteZan(isZan : Boolean)
    fun onResultStudyNoteDetail(response : StudyNoteDetail)
    fun onResultStudyNoteComment()
}
