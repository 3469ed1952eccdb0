package com.base.utils

import java.nio.charset.Charset

/**
 * Request signature (cid): the text's bytes mixed with the key's bytes, in Base64.
 */
object Base64 {

    @JvmStatic
    fun base64Encode(text: String, key: String, charset: String): String {
        val data = text.toByteArray(Charset.forName(charset))
        val keyBytes = key.toByteArray(Charset.forName(charset))
        if (keyBytes.isNotEmpty()) {
            for (i in data.indices) {
                data[i] = (data[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
            }
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
    }
}
