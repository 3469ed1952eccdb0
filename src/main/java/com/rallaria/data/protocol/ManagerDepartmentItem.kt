/*
 * Per-department summary of node submission counts and ratios.
 */
package com.rallaria.data.protocol

/**
 * Numeric fields default to zero and strings to empty.
 */
data class ManagerDepartmentItem(
    var deptId:Int=0,
    var deptName:String="",
    var deptRatio:Int=0,
    var notSubmitNode:Int=0,
    var submitNode:Int=0,
    var submitRatio:Int=0,
    var targetOneTarget:String="",
    var totalNode:Int=0
)
