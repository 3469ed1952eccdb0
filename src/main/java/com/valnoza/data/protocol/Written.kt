/*
 * Holds one written record; voiceUrl may be null, and Serializable allows whole-object passing.
 */
package com.valnoza.data.protocol

import java.io.Serializable

data class Written(
    var voiceUrl: String?,
    var id: String,
    var unitNames: String,
    var content: String,
    var createTime: String
):Serializable
