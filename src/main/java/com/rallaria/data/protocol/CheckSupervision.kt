/*
 * Holds one supervision record: department identity, dispose and rectify text, time strings, and
 * counts and ratios of not-done, not-fed-back, overdue and total supervised items.
 */
package com.rallaria.data.protocol

/**
 * Every property defaults to an empty string or zero, so a no-argument constructor exists;
 * department-level counts are strings while overall counts are Int.
 */
data class CheckSupervision(
        var deptId:String="",
        var deptName:String="",
        var deptNotDoneRatio:Int=0,
        var deptNotFeedBackNum:String="",
        var deptOutTimeNum:String="",
        var deptSuperviseTotalNum:String="",
        var disposeEndTime:String="",
        var disposeResult:String="",
        var disposeStartTime:String="",
        var disposeTime:String="",
        var notDoneRatio:Int=0,
        var notFeedbackNum:Int=0,
        var outTimeNum:Int=0,
        var rectifyIdea:String="",
        var superviseCause:String="",
        var superviseTime:String="",
        var superviseTotalNum:Int=0

)
