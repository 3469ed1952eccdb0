/*
 * Holds one record of name, target, status and time values, all as mutable properties that a
 * caller fills in and reads directly.
 */
package com.rallaria.data.protocol

/**
 * Every property has a default, either an empty string or zero for id, so an instance can be built
 * with no arguments.
 */
data class ManagerDepartmentUnit(
    var createTime: String = "",
    var doneDescription: String = "",
    var enterpriseId: String = "",
    var id: Int = 0,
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
    var workStatus: String = "",
)
