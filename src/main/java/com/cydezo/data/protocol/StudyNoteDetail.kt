/*
 * Holds a single StudyNotes entry together with its replies; fields default to zero, an empty list
 * or an empty StudyNotes.
 */
package com.cydezo.data.protocol

data class StudyNoteDetail(
    var haveLike: Int = 0,
    var replyList: List<Reply> = emptyList(),
    var studyNotesInfo: StudyNotes = StudyNotes()
)
