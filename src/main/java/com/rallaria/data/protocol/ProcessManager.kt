/*
 * Mutable per-department record of node submission counts and ratios, with target and duty fields.
 * Every field has a default, so it can be built with no arguments. The ratios are Int, so they
 * hold whole numbers only.
 */
package com.rallaria.data.protocol

data class ProcessManager(
    var deptId: String = "",
    var deptName: String = "",
    var deptRatio: Int = 0,
    var notSubmitNode: Int = 0,
    var submitNode: Int = 0,
    var submitRatio: Int = 0,
    var targetOneTarget: String = "",
    var totalNode: Int = 0,
    var dutyDeptName: String = "",
    var dutyLeader: String = ""
)
