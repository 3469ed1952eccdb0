/*
 * Pairs a tag list with a note page; neither field has a default, so both must be passed.
 */
package com.cydezo.data.protocol

data class StudyNoteData(
        var studyNoteTags: StudyNoteTags,
        var studyNote: StudyNote
)
