/*
 * Locates a question by its part and its position in that part, along with that part's question
 * count.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class QuestionIndexInfo(
        /** 第几部分  */
        val testIndex: Int,
        /** 部分下的第几题  */
        var questionIndex: Int,
        /** 各部分的总题目数  */
        val questionSize: Int
) {
    override fun toString(): String {
        return "testIndex=$testIndex  questionIndex=$questionIndex  questionSize=$questionSize \n\n"
    }
}
