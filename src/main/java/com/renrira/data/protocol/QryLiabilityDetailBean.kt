/*
 * Response carrying one liability record and a message, both declared non-null.
 */
package com.renrira.data.protocol

data class QryLiabilityDetailBean(
    val liabilityDO: LiabilityDO,
    val msg: String
)
