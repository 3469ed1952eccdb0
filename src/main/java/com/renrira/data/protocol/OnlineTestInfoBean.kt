/*
 * Wraps a required, non-null mutable list of detail records.
 */
package com.renrira.data.protocol

import java.util.ArrayList

data class OnlineTestInfoBean(
    var activityVoting: ArrayList<OnlineTestDetailBean>
)
