/*
 * Holds one bulletin entry, where only id, isStick and infoType are non-null, and the last four
 * fields can still be changed after construction.
 */
package com.renrira.data.protocol

data class InformationBulletinItemBean(
    val deptName: String?,
    val hasFile: String?,
    val htmlUrl: String?,
    val id: Long,
    val isTop: String?,
    val publishTime: String?,
    val pushTime: String?,
    val title: String?,
    var isStick:Int,
    var pushDeptName:String?,  //推送部门名称
    var staffName:String?, //推送人名称
    var infoType:Int
)
