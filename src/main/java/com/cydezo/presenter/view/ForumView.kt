/*
 * Callbacks for the forum screen: the topic list, related counts, study note tags and lists, and
 * zan outcomes. onResultDeleteTopic carries a position alongside the Boolean, so the screen gets
 * the affected row with the result.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView
import com.cydezo.data.protocol.AboutMeCount
import com.cydezo.data.protocol.NewInteractionColumn
import com.cydezo.data.protocol.StudyNote
import com.cydezo.data.protocol.StudyNoteData

interface ForumView : BaseView {
    fun onResultTopicList(result: NewInteractionColumn)
    fun onResultRelatedCount(result: AboutMeCount)
    fun onResultDeleteTopic(isDelete: Boolean, position: Int)
    fun onResultStudyNoteTagsAndList(response : StudyNoteData)
    fun onResultStudyNote(response : StudyNote)
    fun onResultStudyNoteZan(isZan : Boolean)
}
