/*
 * Holds one exam entry, and since every field has a default value, the class can be built with no
 * arguments.
 */
package com.renrira.data.protocol

data class OnlineExamInfoBean(
    var beginTime: String? = null,
    var endTime: String? = null,
    var examUrl: String? = null,
    var id: Int = 0,
    var isSubmit: Int = 0,
    var paperStatus: Int = 0,
    var score: Double = 0.0,
    var title: String? = null
)
