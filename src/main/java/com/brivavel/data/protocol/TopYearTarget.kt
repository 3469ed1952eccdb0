/*
 * Holds one yearly target record as an immutable value, with String fields except the Int id, and
 * implements Serializable so instances can pass through Java object serialization.
 */
package com.brivavel.data.protocol

import java.io.Serializable

/**
 * Equality and copy cover every property; dutyDeptName and dutyLeader default to empty strings, so
 * callers may omit them.
 */
data class TopYearTarget(
    val assessDeptId: String,
    val assessDeptName: String,
    val createTime: String,
    val dataSource: String,
    val deptId: String,
    val deptName: String,
    val doneTime: String,
    val dutyLeaderId: String,
    val enterpriseId: String,
    val fiveTarget: String,
    val fourTarget: String,
    val id: Int,
    val isDel: String,
    val oneTarget: String,
    val planPrice: String,
    val pointLast: String,
    val setGist: String,
    val sixTarget: String,
    val sort: String,
    val status: String,
    val targetPrice: String,
    val threeTarget: String,
    val twoTarget: String,
    val updateTime: String,
    val yearId: String,
    val dutyDeptName: String = "",
    val dutyLeader: String = ""
) : Serializable
