/*
 * A single exam entry with display text, timing and score fields, each mutable and defaulting to
 * zero or null.
 */
package com.lordedor.data.protocol

/**
 * Because every parameter has a default, Kotlin also emits a no-argument JVM constructor for this
 * class.
 */
data class TrainExamListBean (var evaluationId: Int = 0,
                              var examRepeatFlag: String? = null,
                              var title: String? = null,
                              var coverImg: String? = null,
                              var examItemNum: Int = 0,
                              var limitTime: Long = 0,
                              var shortIntro: String? = null,
                              var handPaperTime: Long = 0,
                              var rightNum: Int = 0,
                              var userScore: Int = 0,
                              var usedTime: Int = 0,
                              var score: Int = 0,
                              var userNum: Int = 0)
