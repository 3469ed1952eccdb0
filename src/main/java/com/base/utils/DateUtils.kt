package com.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化工具: the server sends times as "yyyy-MM-dd HH:mm:ss" text.
 */
object DateUtils {

    /** 英文长格式 yyyy-MM-dd HH:mm:ss */
    val FORMAT_LONG = "yyyy-MM-dd HH:mm:ss"

    /** 英文长格式，精确到分 yyyy-MM-dd HH:mm */
    val FORMAT_LONG_NEW = "yyyy-MM-dd HH:mm"

    /** 英文短格式 yyyy-MM-dd */
    val FORMAT_SHORT = "yyyy-MM-dd"

    /** 中文短格式 yyyy年MM月dd日 */
    val FORMAT_SHORT_CN = "yyyy年MM月dd日"

    /**
     * 去掉时分秒: "2019-05-20 10:11:12" gives "2019-05-20"; text without a time is returned as it
     * is, null gives "".
     */
    fun removeHrMinSec(time: String?): String {
        if (time.isNullOrBlank()) return ""
        val trimmed = time.trim()
        val space = trimmed.indexOf(' ')
        return if (space > 0) trimmed.substring(0, space) else trimmed
    }

    /**
     * 去掉秒: "2019-05-20 10:11:12" gives "2019-05-20 10:11"; text without seconds is returned as
     * it is, null gives "".
     */
    fun removeSec(time: String?): String {
        if (time.isNullOrBlank()) return ""
        val trimmed = time.trim()
        val space = trimmed.indexOf(' ')
        if (space < 0) return trimmed
        val clock = trimmed.substring(space + 1)
        if (clock.count { it == ':' } < 2) return trimmed
        return trimmed.substring(0, space + 1) + clock.substring(0, clock.lastIndexOf(':'))
    }

    /**
     * 英文日期转中文短日期: "2019-05-20 10:11:12" or "2019-05-20" gives "2019年05月20日"; text that
     * is not such a date is returned as it is, null gives "".
     */
    fun formatEng2CnShort(time: String?): String {
        if (time.isNullOrBlank()) return ""
        return format(removeHrMinSec(time), FORMAT_SHORT, FORMAT_SHORT_CN)
    }

    /**
     * 时间戳(毫秒)转字符串, e.g. 0 with "yyyy-MM-dd" gives "1970-01-01" (UTC).
     */
    fun convertTimeToString(time: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /**
     * 时间戳(毫秒)转字符串
     */
    fun longToString(time: Long, pattern: String): String {
        return convertTimeToString(time, pattern)
    }

    /**
     * 日期格式转换: parses time with fromPattern and formats it with toPattern. Text that does not
     * parse is returned as it is, null gives "".
     */
    fun format(time: String?, fromPattern: String, toPattern: String): String {
        if (time.isNullOrBlank()) return ""
        return try {
            val date = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time.trim())
            SimpleDateFormat(toPattern, Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            time
        }
    }
}
