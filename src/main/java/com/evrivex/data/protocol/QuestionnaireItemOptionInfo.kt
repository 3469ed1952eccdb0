/*
 * Holds one answer option with its score and sort order; isSelect defaults to false, so every new
 * option starts unselected.
 */
package com.evrivex.data.protocol

import java.io.Serializable

data class QuestionnaireItemOptionInfo(
    val id: String,
    var option_content: String,
    var score: Int,
    var sortNum: Int,
    var isSelect: Boolean = false
) : Serializable {

}
