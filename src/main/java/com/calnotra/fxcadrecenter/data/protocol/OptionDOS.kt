/*
 * One answer option of an assessment question, with its score and the JudgeDO entries attached to
 * it.
 */
package com.calnotra.fxcadrecenter.data.protocol

import java.util.ArrayList

data class OptionDOS(
        val assessId: Int = 0,
        val contentId: Int = 0,
        val id: Int = 0,
        val judgeDOList: ArrayList<JudgeDO> = arrayListOf(),
        val optionName: String = "",
        val optionScore: Int = 0) {



    /**
     * Each JudgeDO prints only its candidateId and candidateName here.
     */
    override fun toString(): String {
        return "OptionDOS(assessId=$assessId, contentId=$contentId, id=$id, judgeDOList=$judgeDOList, optionName=$optionName, optionScore=$optionScore)"
    }

}
