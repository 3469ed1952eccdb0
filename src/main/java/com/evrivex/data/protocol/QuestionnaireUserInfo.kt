package com.evrivex.data.protocol

import java.io.Serializable

/**
 * Serializable, like the option class, as QuestInfo holds it; isFinish stays a String.
 */
data class QuestionnaireUserInfo(
    val isFinish: String,
) : Serializable
