package com.valnoza.utils

import java.nio.charset.Charset

/**
 * 汉字转拼音 for sorting and letter headers: each common hanzi (GB2312 level 1, ordered by pinyin)
 * becomes the capital initial of its pinyin, e.g. "县财政局" gives "XCZJ"; latin letters are
 * capitalised, other hanzi and symbols give "#", digits stay.
 */
object HanYuPinYinUtil {

    private val GBK = Charset.forName("GBK")

    /** First GB2312 code of each initial, from "啊" (A) to "匝" (Z); level 1 ends before 55290. */
    private val BOUNDS = intArrayOf(45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290)
    private const val LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ"

    fun chineseWordToPinyin(word: String): String {
        val out = StringBuilder()
        for (c in word) {
            out.append(initial(c))
        }
        return out.toString()
    }

    private fun initial(c: Char): Char {
        if (c.code < 128) {
            return if (c.isLetter()) c.uppercaseChar() else if (c.isDigit()) c else '#'
        }
        val bytes = c.toString().toByteArray(GBK)
        if (bytes.size != 2) return '#'
        val code = (bytes[0].toInt() and 0xff) * 256 + (bytes[1].toInt() and 0xff)
        for (i in 0 until LETTERS.length) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return LETTERS[i]
        }
        return '#'
    }
}
