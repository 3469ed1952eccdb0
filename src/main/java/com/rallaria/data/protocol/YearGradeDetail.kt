/*
 * Holds one record as mutable properties that can be filled in after construction.
 */
package com.rallaria.data.protocol

/**
 * Every property has a default, so an instance can be built with no arguments; score starts as the
 * text "0" rather than empty, and id is the only numeric property.
 */
data class YearGradeDetail(
    var assessDeptId: String = "",
    var createTime: String = "",
    var dutyDeptId: String = "",
    var enterpriseId: String = "",
    var id: Int = 0,
    var isAdd: String = "",
    var isValid: String = "",
    var project: String = "",
    var projectId: String = "",
    var reason: String = "",
    var score: String = "0",
    var sourceId: String = "",
    var targetName: String = "",
    var type: String = "",
    var yearId: String = ""
)
