package com.rallaria.data.protocol

/**
 * 年度详情
 */
data class YearGrade(
        var addScore: Double = 0.0,
        var courseManageScore: Double = 0.0,
        var democraticAppraisalScore: Double = 0.0,
        var deptGroupId: String = "",
        var deptId: Int = 0,
        var deptName: String = "",
        var enterpriseId: String = "",
        var finalScore: Double = 0.0,
        var id: Int = 0,
        var isDel: String = "",
        var orderAssess: String = "",
        var status: String = "",
        var subtractScore: Double = 0.0,
        var yearId: String = "",
        var yearTargetScore: Double = 0.0,
        var progress:Int = 0    //进度信息
)
