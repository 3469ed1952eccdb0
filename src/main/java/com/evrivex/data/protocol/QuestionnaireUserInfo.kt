package com.evrivex.data.protocol

/**
 * Unlike the option class, this is not Serializable, and isFinish stays a String.
 */
data class QuestionnaireUserInfo(
    val isFinish: String,
)
