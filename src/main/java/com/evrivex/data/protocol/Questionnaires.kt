/*
 * Describes one questionnaire with its price, schedule and display fields; the nested item and
 * child questionnaire data stay as raw Strings, and only questionnaireUserInfo is a typed object.
 */
package com.evrivex.data.protocol

/**
 * This class does not implement Serializable, unlike the QuestionnaireUserInfo it holds.
 */
data class Questionnaires(
    val childQuestionnaires: String,
    val crowdInfo: String,
    val id: String,
    val imgUrl: String,
    val introduction: String,
    val isBuy: String,
    val isExperience: String,
    val parentId: Int,
    val price: Int,
    val questionnaireItemInfo: String,
    val questionnaireItemInfos: String,
    val questionnaireUserInfo: QuestionnaireUserInfo,
    val sortNum: Int,
    val status: String,
    val tagId: Int,
    val title: String,
    val type: Int,
    val beginTime: String,
    val endTime: String,

)  {

}
