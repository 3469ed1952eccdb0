/*
 * Defines one mutable record whose every field has a default, so a call with no arguments builds a
 * filled sample.
 */
package com.rallaria.data.protocol

/**
 * Dates and the score are plain strings, not parsed; only the last field is an Int.
 */
data class TestBean (
    var id:String = "1",
    var 类型:String = "1",
    var 单位名称: String = "测试单位名称",
    var 四级任务:String = "四级任务,内容是什么",
    var 节点内容:String = "第二季度完成26箱",
    var 计划时间:String = "2019-4-4",
    var 督办对象:String = "样例单位",
    var 督办原因:String = "工作严重滞后受到上级单位挂牌督办",
    var 督办时间:String = "2019-6-30",
    var 处理时限:String = "2019-7-30",
    var 处理结果:String = "已按照要求整改",
    var 发现问题事项:String = "工作严重滞后受到上级单位挂牌督办工作严重滞后受到上级单位挂牌督办",
    var 发现时间:String = "2019-6-30",
    var 扣分事项:String = "违反纪律了-6-30",
    var 扣分分数:String = "-20",
    var 扣分时间:String = "2019-6-30",
    var 完成状态:Int = 0
)
