/*
 * Holds one assessment project record, where every field falls back to an empty string or zero
 * when not supplied.
 */
package com.calnotra.fxcadrecenter.data.protocol

/**
 * 考核中心考核项目
 */
data class AssessProject(
    val assessDegree: String = "",
    val assessDescribe: String = "",
    val assessTitle: String = "",
    val assessType: String = "",
    val assessYear: String = "",
    val createTime: String = "",
    val creatorDeptId: Int = 0,
    val creatorId: Int = 0,
    val deadline: String = "",
    val id: Int = 0,
    val isDelete: String = "",
    val submitStatus: String = "",
    val updateTime: String = "",
    val serverUrl: String = ""
) {
    /**
     * A project counts as finished only when submitStatus is exactly "1"; an empty or any other
     * value gives false.
     */
    fun isFinished(): Boolean = submitStatus == "1"
}
