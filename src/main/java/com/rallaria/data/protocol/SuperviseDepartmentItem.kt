/*
 * Holds one department's supervision counts and ratios, plus the dispose and rectify details of a
 * supervision record, as mutable properties.
 */
package com.rallaria.data.protocol

/**
 * Every property has a default, so an empty instance can be built. The dept-prefixed counts are
 * Ints, while notFeedbackNum, outTimeNum and superviseTotalNum are Strings.
 */
data class SuperviseDepartmentItem(
    var deptId: Int = 0,
    var deptName: String = "",
    var deptNotDoneRatio: Int = 0,
    var deptNotFeedbackNum: Int = 0,
    var deptOutTimeNum: Int = 0,
    var deptSuperviseTotalNum: Int = 0,
    var disposeEndTime: String = "",
    var disposeResult: String = "",
    var disposeStartTime: String = "",
    var disposeTime: String = "",
    var notDoneRatio: Int = 0,
    var notFeedbackNum: String = "",
    var outTimeNum: String = "",
    var rectifyIdea: String = "",
    var superviseCause: String = "",
    var superviseTime: String = "",
    var superviseTotalNum: String = ""
)
