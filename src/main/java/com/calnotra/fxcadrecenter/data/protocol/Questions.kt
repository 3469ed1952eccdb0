/*
 * Assessment question with its options, which keeps its submission state as the string "y" or "n".
 */
package com.calnotra.fxcadrecenter.data.protocol

import java.util.ArrayList

data class Questions(
    val assessId: Int = 0,
    val contentTitle: String = "",
    val id: Int = 0,
    /** 用于保存当前试题是否已经提交, "y" 已经提交 "n" 尚未提交 */
    var isSubmit: String = "n",
    val optionDOS: ArrayList<OptionDOS> = arrayListOf()
) {


    /**
     * Only "y" counts as submitted, so any other stored string reads as not submitted.
     */
    fun isSubmitted(): Boolean {
        return isSubmit == "y"
    }


    fun setSubmit(flag: Boolean) {
        this.isSubmit = if (flag) "y" else "n"
    }

    override fun toString(): String {
        return "Questions(assessId=$assessId, contentTitle=$contentTitle, id=$id, isSubmit=$isSubmit, optionDOS=$optionDOS)"
    }
}
