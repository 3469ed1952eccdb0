/*
 * Holds one department's task-submission counts and task details as a mutable data class; every
 * field defaults to zero or an empty string, so an instance can be built with no arguments and
 * filled in afterwards.
 */
package com.rallaria.data.protocol

/**
 * submitRatio is stored as given and is not computed from submitNode and totalSubmitNode.
 */
data class Bean(var deptId: Int = 0,           //公司ID
                var deptName: String = "",     // 公司名称
                var doneStatus: String = "",   // 任务状态
                var fourTarget: String = "",  // 是否是四个硬核指标
                var nodeId: String = "",        // 流程ID
                var planDoneTime: String = "",  // 计划提交时间
                var nodesName: String = "",      // 任务名称
                var notSubmitNode: Int = 0,       // 未提交事项任务数量
                var redLampNum: Int = 0,   // 逾期数量
                var submitNode: Int = 0,   // 已提交事项任务数量
                var totalSubmitNode: Int = 0,   // 总事项任务数量
                var threeTarget: String = "",   // 是否是三个硬核指标
                var submitRatio: Double = 0.0,  // 提交比例
                var dutyDeptName: String = "",  // 牵头部门
                var dutyLeader: String = ""     // 牵头领导
                )
