package com.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 字符串校验工具
 */
object StringUtils {

    /** 18 位身份证前 17 位的加权因子 */
    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /** 校验码: index is the weighted sum mod 11 */
    private const val ID_CHECK_CODES = "10X98765432"

    private val MOBILE_REGEX = Regex("^1[3-9]\\d{9}$")

    /**
     * 是否为手机号: 11 digits starting with 13..19, e.g. "13812345678".
     */
    fun isMobilePhone(phone: String?): Boolean {
        if (phone == null) return false
        return MOBILE_REGEX.matches(phone.trim())
    }

    /**
     * 是否为身份证号:
     * - 18 位: 17 digits, then a digit or X (either case); the birth date (digits 7-14) must be a
     *   real date and the last character must equal the check code of the first 17 digits.
     * - 15 位 (old form): 15 digits with a real birth date 19yyMMdd in digits 7-12.
     * The first digit (province) may not be 0.
     */
    fun isCardId(cardId: String?): Boolean {
        if (cardId == null) return false
        val id = cardId.trim().toUpperCase(Locale.ROOT)
        return when (id.length) {
            18 -> isCardId18(id)
            15 -> isCardId15(id)
            else -> false
        }
    }

    private fun isCardId18(id: String): Boolean {
        if (!id.substring(0, 17).all { it in '0'..'9' }) return false
        if (id[0] == '0') return false
        if (!isDate(id.substring(6, 14))) return false
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * ID_WEIGHTS[i]
        }
        return ID_CHECK_CODES[sum % 11] == id[17]
    }

    private fun isCardId15(id: String): Boolean {
        if (!id.all { it in '0'..'9' }) return false
        if (id[0] == '0') return false
        return isDate("19" + id.substring(6, 12))
    }

    /** yyyyMMdd that names a real calendar day */
    private fun isDate(yyyyMMdd: String): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        format.isLenient = false
        return try {
            format.parse(yyyyMMdd)
            true
        } catch (e: ParseException) {
            false
        }
    }
}
