package com.rallaria.data.protocol

/**
 * Every field is a String defaulting to empty, so the class gets a no-argument constructor, and
 * scores and times need parsing before use as numbers.
 */
data class CourseDeductTypeDetailBean (
    var type:String="",
    var deductProject:String="",//		扣分项目名称
    var deductReason:String="",//	扣分原因
    var deductScore:String="",//	扣分分数
    var deductTime:String="",
    var deptName:String="",//	单位名称
    var disposeResult:String="",//	处置结果
    var disposeTime:String="",//	处置时长
    var findItem:String="",//	问题项
    var findTime:String="",//	发现时间
    var fourTarget:String="",
    var lampStatus:String="",//	状态灯
    var nodesName:String="",// 节点名称
    var planDoneTime:String="",//		推荐整改完成时长
    var problemItem:String="",//	回显问题项
    var superviseCause:String="",//	回显重要原因
    var superviseTime:String="",//		回显安全经历时长
    var dutyDeptName: String = "",//追责单位名称

    var dutyLeader: String = ""//	追责主管领导

)
