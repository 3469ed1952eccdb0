/*
 * Holds one points log entry: the source activity name and its score.
 */
package com.veldatia.data.protocol

/**
 * Score defaults to 0.0f when not passed.
 */
class CreditsLogListBean(
    var activityName: String? = null,//	积分来源
    var score: Float = 0.0f//	积分
)
