/*
 * Carries an assessment description and its creation time, both empty by default.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class AssessDescribe(
        val assessDescribe: String = "",
        val createTime: String = ""
)
