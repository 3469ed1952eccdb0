/*
 * Carries a page of study notes and its paging object; every field has a default, so it can be
 * constructed with no arguments.
 */
package com.cydezo.data.protocol

import java.util.ArrayList

data class StudyNote(
    var haveLike: Int = 0,
    var isRelease: Int = 0,
    var pageObject: PageObject = PageObject(),
    var studyNotesList: ArrayList<StudyNotes> = ArrayList()
)
