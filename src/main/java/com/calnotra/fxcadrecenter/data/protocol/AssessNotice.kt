/*
 * Wraps the text of an assessment notice, empty by default.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class AssessNotice(
        val noticeContent: String = ""
)
