/*
 * Mutable record for one department item's targets, node, leaders and times.
 */
package com.rallaria.data.protocol

/**
 * Defaults on all properties give a no-argument constructor.
 */
data class ItemTargetDetail (
    var deptId:Int=0,
    var deptName:String="",
    var fourTarget:String="",
    var nodesName:String="",
    var doneTime:String="",
    var planDoneTime:String="",
    var threeTarget:String="",
    var dutyLeader:String="",
    var dutyDeptName:String=""
)
