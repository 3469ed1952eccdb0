/*
 * Read-only activity entry: the status is an Int code, and the begin and end times stay strings.
 */
package com.renrira.data.protocol

data class VoluntaryBeanItem(
    val activityName: String,
    val activityStatus: Int,
    val address: String,
    val beginTime: String,
    val endTime: String,
    val htmlUrl: String,
    val id: Int
)
