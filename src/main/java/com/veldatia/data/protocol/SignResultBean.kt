/*
 * Mutable holder for a sign result text, an integer status and a user name.
 */
package com.veldatia.data.protocol

data class SignResultBean(
    var sign_rst: String? = null,
    var sign_status: Int = 0,
    var userName: String? = null
)
