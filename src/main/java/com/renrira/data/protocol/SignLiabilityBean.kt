/*
 * Response that carries only a message string, with no other data.
 */
package com.renrira.data.protocol

data class SignLiabilityBean(
    val msg: String
)
