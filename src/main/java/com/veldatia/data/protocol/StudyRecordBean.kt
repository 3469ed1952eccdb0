/*
 * Wraps a list of study records that defaults to null rather than to an empty list.
 */
package com.veldatia.data.protocol

import java.util.ArrayList

data class StudyRecordBean(
    var list: ArrayList<StudyRecordListBean>? = null
)
