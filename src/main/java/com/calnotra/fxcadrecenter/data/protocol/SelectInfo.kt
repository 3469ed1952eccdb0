/*
 * Holds assessment, content and option ids together with a list of JudgeDO persons.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class SelectInfo(
        val assessId:String,
        val contentId:String,
        val optionId:String,
        val persons: ArrayList<JudgeDO>
)
