/*
 * Groups assessment, content and option ids with a JudgeDO list, all empty by default.
 */
package com.calnotra.fxcadrecenter.data.protocol

import java.util.ArrayList

/**
 * 考核中心请求实体
 */
data class AssessSubmitRequest(
    val assessId: String = "",
    val contentId: String = "",
    val optionId: String = "",
    val candidateDTOS: List<JudgeDO> = ArrayList<JudgeDO>()
) {

    /**
     * Labels the list judgeDOList rather than candidateDTOS and ends with two newlines.
     */
    override fun toString(): String {
        return "assessId=$assessId  contentId=$contentId  optionId=$optionId  \n" +
                "judgeDOList=$candidateDTOS\n\n"
    }
}
