/*
 * Computes MD5 digests of strings, either as lowercase hex text or as the raw digest bytes.
 * MD5Encode passes the digest to byteArrayToHexString, which writes each byte as two digits taken
 * from hexDigits. If digesting fails, MD5Encode returns the input string unchanged and
 * MD5Encode2ByteArray returns null.
 */
package com.base.utils

import java.security.MessageDigest

/**
 * Md5加密类
 */
class MD5 {
    companion object {
        private val hexDigits = arrayOf(
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "a",
            "b",
            "c",
            "d",
            "e",
            "f"
        )

        //转换字节数组为16进制字串
        fun byteArrayToHexString(byteArray: ByteArray): String {
            val result = StringBuffer()
            byteArray.forEach {
                result.append(byteToHexString(it))
            }

            return result.toString()
        }

        //转换byte到16进制
        private fun byteToHexString(byte: Byte): String {
            var byteV = byte.toInt()
            // Maps a signed byte to 0..255 so that it can index hexDigits, for example -1 becomes
            // 255, which gives "ff".
            byteV = if (byteV < 0) {
                byteV + 256
            } else {
                byteV
            }
            // The high and low four bits become the two digits, for example 60 gives 3 and 12,
            // which is "3c".
            val d1n = byteV / 16
            val d2n = byteV % 16
            return hexDigits[d1n] + hexDigits[d2n]
        }

        fun MD5Encode(strOrigin: String): String? {
            // Starting from the input means that a failure returns the plain text rather than a
            // hash.
            var result: String? = strOrigin

            try {
                val md = MessageDigest.getInstance("MD5")
                // Kotlin's toByteArray encodes as UTF-8 by default, so non-ASCII text hashes its
                // UTF-8 bytes.
                val byteArray = strOrigin.toByteArray()
                val byteArray1 = md.digest(byteArray)
                result = byteArrayToHexString(byteArray1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }

        fun  MD5Encode2ByteArray(strOrigin: String): ByteArray?{
            var byteArray: ByteArray? = null
           try {
               val md = MessageDigest.getInstance("MD5");
               val byte = strOrigin.toByteArray();
               byteArray = md.digest(byte);
           }catch (e:Exception){
               e.printStackTrace();
           }
            return byteArray;
        }
    }
}
