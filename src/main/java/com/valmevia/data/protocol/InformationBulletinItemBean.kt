/*
 * Holds one bulletin entry; its flags hasFile and isTop are strings.
 */
package com.valmevia.data.protocol

data class InformationBulletinItemBean(
    val deptName: String,
    val hasFile: String,
    val htmlUrl: String,
    val id: Long,
    val isTop: String,
    val publishTime: String,
    val pushTime: String,
    val title: String,
    val plainText: String,
    var isStick: Int,
    var pushDeptName: String
)
