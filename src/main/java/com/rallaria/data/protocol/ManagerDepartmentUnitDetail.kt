/*
 * Holds fifteen mutable text fields, each defaulting to an empty string, so an instance can be
 * built with no arguments and filled in later.
 */
package com.rallaria.data.protocol

data class ManagerDepartmentUnitDetail(
    var createTime: String = "",
    var doneDescription: String = "",
    var enterpriseId: String = "",
    var id: String = "",
    var isDel: String = "",
    var lampStatus: String = "",
    var nodesName: String = "",
    var planDoneTime: String = "",
    var realityDoneTime: String = "",
    var sort: String = "",
    var submitStatus: String = "",
    var targetId: String = "",
    var targetName: String = "",
    var updateTime: String = "",
    var workStatus: String = ""
)
