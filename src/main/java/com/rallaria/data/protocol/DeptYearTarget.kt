package com.rallaria.data.protocol

/** 部门年度目标数据实体 */
data class DeptYearTarget(
    var assessDeptId: String = "",    // 考核部门ID
    var assessDeptName: String = "",  // 考核部门名称
    var createTime: String = "",      // 创建时间
    var dataSource: String = "",      // 数据来源
    var deptId: String = "",          // 部门ID
    var deptName: String = "",        // 部门名称
    var doneTime: String = "",        // 完成时间
    var dutyLeaderId: String = "",    // 责任领导ID
    var enterpriseId: String = "",    // 企业ID
    var id: String = "",              // ID
    var isDel: String = "",           // 是否删除
    var updateTime: String = "",      // 更新时间
    var yearId: String = "",          // 年度ID
    var targetPrice: String = "",   // 总目标值
    var status: String = "",          // 状态
    var sort: String = "",            // 排序
    var sixTarget: String = "",
    var setGist: String = "",         // 制定依据
    var pointLast: String = "",    // 最后考核值
    var planPrice: String = "",     // 定编初值
    var oneTarget: String = "",  //年度目标值（一季度）
    var twoTarget: String = "",  //年度目标值（二季度）
    var threeTarget: String = "",  //年度目标值（三季度）
    var fourTarget: String = "",  //年度目标值（四季度）
    var fiveTarget: String = "",  //年度目标值（全年目标值）
    var dutyDeptName: String = "",
    var dutyLeader: String = "",
)
