/*
 * Holds applier contact, content and picUrls, all as nullable strings.
 */
package com.veldatia.data.protocol

data class PushDataChangeBean(
    var applierName: String? = null,
    var applierPhone: String? = null,
    var content: String? = null,
    var picUrls: String? = null
)
