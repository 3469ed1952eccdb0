/*
 * Holds an apply id, control name and status, flow steps and a reason; numbers default to zero.
 */
package com.veldatia.data.protocol

import java.util.ArrayList

data class PushDataBean
    (
    var applyId: Int = 0,
    var controlName: String? = null,
    var controlStatus: Int = 0,
    var flowInfos: ArrayList<PushDataItemBean>? = null,
    var reason: String? = null

)
